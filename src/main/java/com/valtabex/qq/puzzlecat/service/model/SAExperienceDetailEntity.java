/*
 * Read-only detail record that groups flat text and count fields with two nested records,
 * OrganBean and ProductBean, each reached through its own getter. None of the three classes
 * assigns its fields, so nested records can be null and callers must check getOrgan and getProduct
 * before reading through them. Counts read 0 and flags read false when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class SAExperienceDetailEntity {
    private String address;
    private String appidName;
    private String comment;
    private String headImage;
    private String img;
    /**
     * Null when unset; read its fields only after a null check.
     */
    private OrganBean organ;
    /**
     * Null when unset, like organ.
     */
    private ProductBean product;
    private String releaseCity;
    private int shareNum;
    private String sourceName;
    /**
     * An int count, distinct from the boolean isThumbUp below; getThumbUp returns this number and
     * isThumbUp returns the flag.
     */
    private int thumbUp;
    private String titleName;
    private String userName;
    /**
     * Boolean flag read by isThumbUp; it shares its stem with the int thumbUp, so the two getters
     * differ only in prefix and return type.
     */
    private boolean isThumbUp;

    public String getAddress() {
        return address;
    }

    public String getAppidName() {
        return appidName;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getImg() {
        return img;
    }

    public OrganBean getOrgan() {
        return organ;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getReleaseCity() {
        return releaseCity;
    }

    public int getShareNum() {
        return shareNum;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isThumbUp() {
        return isThumbUp;
    }

    /**
     * Nested record of organ text, counts and a score, all read-only.
     */
    public static class OrganBean {
        private int commentNum;
        private String oneComment;
        private String organImg;
        private String organName;
        private int organWrit;
        /**
         * A float, so it can hold fractional values such as 4.5; unset it reads 0.0f.
         */
        private float score;
        private String trainYear;
        private String writLabel;

        public int getCommentNum() {
            return commentNum;
        }

        public String getOneComment() {
            return oneComment;
        }

        public String getOrganImg() {
            return organImg;
        }

        public String getOrganName() {
            return organName;
        }

        public int getOrganWrit() {
            return organWrit;
        }

        public float getScore() {
            return score;
        }

        public String getTrainYear() {
            return trainYear;
        }

        public String getWritLabel() {
            return writLabel;
        }
    }

    /**
     * Nested record of a product's text, ids and counts, read-only like OrganBean.
     */
    public static class ProductBean {
        private String cityName;
        private int id;
        private String name;
        private String oneComment;
        private String organImg;
        private int payNums;
        /**
         * A double; when unset it reads 0.0, which a screen cannot tell apart from a real zero
         * price.
         */
        private double price;

        public String getCityName() {
            return cityName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOneComment() {
            return oneComment;
        }

        public String getOrganImg() {
            return organImg;
        }

        public int getPayNums() {
            return payNums;
        }

        public double getPrice() {
            return price;
        }
    }
}
