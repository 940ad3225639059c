/*
 * Holds a paged list of comment entries with the total page count. Each entry carries content, a
 * myComment text, a like count, a type code, a time string, and a user name and icon. All of it is
 * read-only.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class CommentMeEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {
        private String content;
        private String createTime;
        private String myComment;
        private int thumbUp;
        /**
         * Type is a bare int, and the values it may take are not defined in this class.
         */
        private int type;
        private String userIcon;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMyComment() {
            return myComment;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public int getType() {
            return type;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }
    }
}
