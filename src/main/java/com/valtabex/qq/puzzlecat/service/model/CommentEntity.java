/*
 * Models one comment with its author's name, icon and province, a like count, an optional attached
 * advert and a list of replies. Most fields are read-only. Only the advert and the showAllReply
 * flag have setters, so client code can attach or swap an advert and toggle whether all replies
 * are shown without touching the rest. Replies and the advert are nested static classes with their
 * own read-only fields.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class CommentEntity {
    /**
     * Null until set. setAdvertise stores the given reference as is, so later changes to that
     * object show here.
     */
    private AdvertiseBean advertise;
    private String content;
    private String createTime;
    private int id;
    /**
     * Returned by reference from getReplyList, and null when no replies were populated, so check
     * before iterating.
     */
    private List<ReplyListBean> replyList;
    private int thumbUp;
    private String userIcon;
    private String userName;
    private String userProvince;
    /**
     * The field name already starts with "is", so its getter below becomes isIsUserComment.
     */
    private boolean isUserComment;
    /**
     * A view-state flag held on the model. It defaults to false and changes only through
     * setShowAllReply.
     */
    private boolean showAllReply;
    private boolean thumbUpEd;

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseBean advertise) {
        this.advertise = advertise;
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

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProvince() {
        return userProvince;
    }

    /**
     * The doubled prefix follows the field name. The JavaBeans introspector would report this as a
     * boolean property named isUserComment.
     */
    public boolean isIsUserComment() {
        return isUserComment;
    }

    public boolean isShowAllReply() {
        return showAllReply;
    }

    public void setShowAllReply(boolean showAllReply) {
        this.showAllReply = showAllReply;
    }

    public boolean isThumbUpEd() {
        return thumbUpEd;
    }

    /**
     * Each reply carries its own text, time, like count, author details and two flags, but has no
     * nested replies and no setters.
     */
    public static class ReplyListBean {
        private String content;
        private String createTime;
        private int id;
        private int thumbUp;
        private String userIcon;
        private String userName;
        private String userProvince;
        private boolean thumbUpEd;
        /**
         * Replies name this flag userComment, without the is prefix used by the parent comment, so
         * code reading both must call different getters.
         */
        private boolean userComment;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProvince() {
            return userProvince;
        }

        public boolean isThumbUpEd() {
            return thumbUpEd;
        }

        public boolean isUserComment() {
            return userComment;
        }
    }

    /**
     * Has the same five fields as FirstPageParamEntity.AdvertiseBean but is a separate type, so
     * values cannot be passed between the two without copying.
     */
    public static class AdvertiseBean {
        private String content;
        private String image;
        private int linkTo;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getLinkTo() {
            return linkTo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
