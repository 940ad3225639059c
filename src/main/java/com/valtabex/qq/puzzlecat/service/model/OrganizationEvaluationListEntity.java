/*
 * Page of evaluation entries plus a page count. Each entry carries user details, content, a float
 * score, a single images string, a nested list of named content parts and a nested list of
 * second-level comments. Only the thumb-up count and flag, at both levels, have setters; every
 * other field is read-only and stays at its default until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class OrganizationEvaluationListEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One evaluation entry. thumbUp and isThumbUp are separate fields; changing one never updates
     * the other.
     */
    public static class ListBean {
        private String address;
        private String content;
        private List<ContentJsonBean> contentJson;
        private String createTime;
        private int id;
        /**
         * One string rather than a list; the class does not split it.
         */
        private String images;
        /**
         * A float, so a value such as 4.1 is stored approximately.
         */
        private float score;
        private String storeComment;
        private int thumbUp;
        private List<TwoCommentsBeanX> twoComments;
        private String userIcon;
        private String userName;
        /**
         * Because the field name already starts with is, the getter and setter are named
         * isIsThumbUp and setIsThumbUp.
         */
        private boolean isThumbUp;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public List<ContentJsonBean> getContentJson() {
            return contentJson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public float getScore() {
            return score;
        }

        public String getStoreComment() {
            return storeComment;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        /**
         * Sets only the count. A caller recording a like should also call setIsThumbUp(true), for
         * example moving 4 to 5 while the flag goes from false to true, or the two values
         * disagree.
         */
        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        public List<TwoCommentsBeanX> getTwoComments() {
            return twoComments;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isIsThumbUp() {
            return isThumbUp;
        }

        /**
         * Sets only the flag; the count must be changed separately with setThumbUp.
         */
        public void setIsThumbUp(boolean isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        /**
         * Name and content pair for one part of the entry's contentJson list.
         */
        public static class ContentJsonBean {
            private String content;
            private String name;

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Second-level comment under an entry. It has its own id, enroll date and thumb-up fields,
         * which change independently of the parent's.
         */
        public static class TwoCommentsBeanX {
            private String address;
            private String content;
            private String enrollDate;
            private int id;
            private int thumbUp;
            private String userIcon;
            private String userName;
            private boolean isThumbUp;

            public String getAddress() {
                return address;
            }

            public String getContent() {
                return content;
            }

            public String getEnrollDate() {
                return enrollDate;
            }

            public int getId() {
                return id;
            }

            public int getThumbUp() {
                return thumbUp;
            }

            /**
             * Changes this comment's count only; neither the parent entry nor sibling comments are
             * touched.
             */
            public void setThumbUp(int thumbUp) {
                this.thumbUp = thumbUp;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserName() {
                return userName;
            }

            public boolean isIsThumbUp() {
                return isThumbUp;
            }

            /**
             * Flag for this comment alone; keep it consistent with its own thumbUp.
             */
            public void setIsThumbUp(boolean isThumbUp) {
                this.isThumbUp = isThumbUp;
            }
        }
    }
}
