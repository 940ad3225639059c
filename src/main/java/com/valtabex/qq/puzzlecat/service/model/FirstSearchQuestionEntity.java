/*
 * Holds one page of question search results and the total page count. Each result is a ListBean
 * carrying a question's text, images, options, answer, explanation, knowledge point, type, video
 * id and flags. It is much like ExamQuestionEntity but uses its own set of nested classes. Every
 * type here implements Serializable, so a page or a single result can be written out whole, as
 * long as each list inside is a serializable implementation. Only a result's advert and that
 * advert's own fields are writable; the rest is read-only.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * totalPage tells callers when to stop requesting pages. list is returned by reference and may be
 * null when absent.
 */
public class FirstSearchQuestionEntity implements Serializable {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * A result shares many field names with ExamQuestionEntity. It lacks parentId, parentCount,
     * index1, collect and the video switches, and adds videoId, vip and an advert.
     */
    public static class ListBean implements Serializable {
        private int accurate;
        /**
         * Null until set through setAdvertise, so reading code checks before use.
         */
        private AdvertiseBean advertise;
        private String answer;
        private List<String> contentImages;
        private int id;
        /**
         * An int despite the is prefix, and it is returned raw.
         */
        private int isCommentOpen;
        private List<OptionListBean> optionList;
        private int optionType;
        private String parentTitle;
        private QuestionPointsBean questionPoints;
        private String questionSource;
        private String textExplain;
        private String title;
        private List<String> titleImages;
        private TypeBean type;
        private String typeName;
        /**
         * Read-only here, unlike ExamQuestionEntity, whose userAnswer has a setter.
         */
        private String userAnswer;
        /**
         * videoId is a string, and this class holds no video URL of its own.
         */
        private String videoId;
        private boolean showCorrecting;
        private boolean subjective;
        /**
         * A plain flag, false when not populated, with no setter.
         */
        private boolean vip;

        public int getAccurate() {
            return accurate;
        }

        public AdvertiseBean getAdvertise() {
            return advertise;
        }

        /**
         * Attaches or replaces the advert on this result, and passing null clears it.
         */
        public void setAdvertise(AdvertiseBean advertise) {
            this.advertise = advertise;
        }

        public String getAnswer() {
            return answer;
        }

        public List<String> getContentImages() {
            return contentImages;
        }

        public int getId() {
            return id;
        }

        public int getIsCommentOpen() {
            return isCommentOpen;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public int getOptionType() {
            return optionType;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public QuestionPointsBean getQuestionPoints() {
            return questionPoints;
        }

        public String getQuestionSource() {
            return questionSource;
        }

        public String getTextExplain() {
            return textExplain;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTitleImages() {
            return titleImages;
        }

        public TypeBean getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public String getVideoId() {
            return videoId;
        }

        public boolean isShowCorrecting() {
            return showCorrecting;
        }

        public boolean isSubjective() {
            return subjective;
        }

        public boolean isVip() {
            return vip;
        }

        /**
         * Unlike the other nested types, every field here has a setter, so an advert can be built
         * or edited field by field before being attached with setAdvertise. It adds description,
         * icon, id, publisher, sort, status and type to the fields of the other advert types.
         */
        public static class AdvertiseBean implements Serializable {
            private String content;
            private String description;
            private String icon;
            private int id;
            private String image;
            private int linkTo;
            private String publisher;
            private int sort;
            private int status;
            private String title;
            private int type;
            private String url;

            public String getContent() {
                return content;
            }

            /**
             * Each setter stores its value directly with no checks, so null strings are kept as
             * given.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getId() {
                return id;
            }

            /**
             * Int setters such as setId, setSort and setStatus accept any value, including zero
             * and negatives.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getLinkTo() {
                return linkTo;
            }

            /**
             * linkTo is an int whose values are not defined in this class.
             */
            public void setLinkTo(int linkTo) {
                this.linkTo = linkTo;
            }

            public String getPublisher() {
                return publisher;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Lighter than ExamQuestionEntity's option, with only content, title and an ischecked flag
         * and no correctness or selection fields.
         */
        public static class OptionListBean implements Serializable {
            private String content;
            private String title;
            private boolean ischecked;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            /**
             * This getter uses the is prefix, whereas the matching option in ExamQuestionEntity
             * uses getIschecked, so code handling both calls different names.
             */
            public boolean isIschecked() {
                return ischecked;
            }
        }

        /**
         * Has the same three strings as ExamQuestionEntity.QuestionPointsBean but is a distinct
         * class, so objects cannot be shared between the two.
         */
        public static class QuestionPointsBean implements Serializable {
            private String content;
            private String key;
            private String title;

            public String getContent() {
                return content;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Holds a name plus an int value, mirroring ExamQuestionEntity.TypeBean as a separate
         * type.
         */
        public static class TypeBean implements Serializable {
            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
