/*
 * Read-only page of notice entries plus a page count. Each entry carries an apply status, id,
 * publish date, read count, title, a summaryShow flag and its own nested summary list. No setters
 * exist, so the lists are null and the ints 0 until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class NoticeEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One notice entry; applyStatus is a bare int with no values defined here.
     */
    public static class ListBean {
        private int applyStatus;
        private int id;
        private String publishDate;
        private int readNum;
        private List<SummaryListBean> summaryList;
        private String title;
        /**
         * Read-only with no setter, so this flag cannot be toggled on the entry itself.
         */
        private boolean summaryShow;

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getId() {
            return id;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public int getReadNum() {
            return readNum;
        }

        public List<SummaryListBean> getSummaryList() {
            return summaryList;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSummaryShow() {
            return summaryShow;
        }

        /**
         * Same fields as NoticeDetailEntity.SummaryListBean but a separate type, so the two are
         * not interchangeable in typed code.
         */
        public static class SummaryListBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
