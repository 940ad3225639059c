/*
 * Read-only page of news items plus a page count. Each item holds a category, content, creation
 * time, id, image list, read count, summary, title and type. No setters exist, so the list is null
 * and the count 0 until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class NewsListEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One news item. Its type is a bare int whose values the class does not define.
     */
    public static class ListBean {
        private String categoryName;
        private String content;
        private String createTime;
        private int id;
        /**
         * A nested list of image strings that may be null separately from the outer list, so check
         * both before iterating.
         */
        private List<String> imageList;
        private int readNum;
        private String summary;
        private String title;
        private int type;

        public String getCategoryName() {
            return categoryName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
