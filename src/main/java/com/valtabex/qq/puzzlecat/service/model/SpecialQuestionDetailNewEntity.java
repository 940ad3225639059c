/*
 * Read-only detail record that nests three levels of children (ChildrenBeanXX holding
 * ChildrenBeanX), plus comments, labels and two discount records. Every list and nested record
 * reads null when unset, so each needs a check before use. The one mutable value is the show flag
 * on ChildrenBeanXX, which its setter lets the caller flip, for example to expand or collapse a
 * group; all other fields are only read. Prices are doubles and endTimeLong is a long, so they
 * default to 0.0 and 0.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class SpecialQuestionDetailNewEntity {
    /**
     * An int count held apart from childs; the class does not keep it equal to childs.size().
     */
    private int childCount;
    /**
     * First level of the children tree; each element holds its own list of ChildrenBeanX.
     */
    private List<ChildrenBeanXX> childs;
    private int commentNums;
    private String commentStr;
    private List<CommentsBean> comments;
    private String description;
    /**
     * A long, so it can hold values past the int range; unset it reads 0.
     */
    private long endTimeLong;
    private String img;
    private List<LabelsBean> labels;
    private String name;
    /**
     * Kept apart from price; the class derives neither from the other, so any discount shown is up
     * to the caller.
     */
    private double originalPrice;
    /**
     * Discount record shaped like PreferentiaBean; null when unset.
     */
    private PreferentiaBean preferentia;
    private double price;
    private int questionCount;
    private int saleNums;
    private String serveCommit;
    private String specialCommon;
    private String specialShow;
    private String tags;
    /**
     * Separate discount record whose preferentiaId is a String, while PreferentiaBean has no such
     * field.
     */
    private UserPreferentiaBean userPreferentia;

    public int getChildCount() {
        return childCount;
    }

    public List<ChildrenBeanXX> getChilds() {
        return childs;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public String getCommentStr() {
        return commentStr;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public String getImg() {
        return img;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public PreferentiaBean getPreferentia() {
        return preferentia;
    }

    public double getPrice() {
        return price;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getSaleNums() {
        return saleNums;
    }

    public String getServeCommit() {
        return serveCommit;
    }

    public String getSpecialCommon() {
        return specialCommon;
    }

    public String getSpecialShow() {
        return specialShow;
    }

    public String getTags() {
        return tags;
    }

    public UserPreferentiaBean getUserPreferentia() {
        return userPreferentia;
    }

    /**
     * Group node holding a name, a question count, its own child list and a show flag.
     */
    public static class ChildrenBeanXX {
        private List<ChildrenBeanX> childs;
        private String name;
        private int questionCount;
        private boolean show;

        public List<ChildrenBeanX> getChilds() {
            return childs;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public boolean isShow() {
            return show;
        }

        /**
         * The only setter in the tree; it changes nothing but this group's flag, so its children
         * are left as they are.
         */
        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Leaf node: name and question count, no further children.
         */
        public static class ChildrenBeanX {
            private String name;
            private int questionCount;

            public String getName() {
                return name;
            }

            public int getQuestionCount() {
                return questionCount;
            }
        }
    }

    /**
     * Comment entry whose images, userIcon and userName are all plain Strings.
     */
    public static class CommentsBean {
        private String content;
        private String images;
        private String userIcon;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * Label with a name and an int comment count.
     */
    public static class LabelsBean {
        private int commentCount;
        private String name;

        public int getCommentCount() {
            return commentCount;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Discount with an int id, a double money amount and a name.
     */
    public static class PreferentiaBean {
        private int id;
        private double money;
        private String name;

        public int getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Like PreferentiaBean but also carrying preferentiaId as a String, next to the int id.
     */
    public static class UserPreferentiaBean {
        private int id;
        private double money;
        private String name;
        private String preferentiaId;

        public int getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getPreferentiaId() {
            return preferentiaId;
        }
    }
}
