/*
 * Carries the settings for a front page in one read-only object: an advert, titles and images,
 * province and city names and codes, service contact fields, several id strings and a list of mall
 * adverts. Every field has only a getter, so nothing in this class changes the object after it is
 * populated. The two nested types hold the per-advert data and are also read-only.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class FirstPageParamEntity {
    /**
     * Null when no advert was populated, so callers check before reading its fields.
     */
    private AdvertiseBean advertise;
    private String chapterTitle;
    /**
     * Both city and cityName exist, and this class does not relate the two.
     */
    private String city;
    private String cityName;
    private String headImage;
    /**
     * Returned by reference and null when absent, so check before iterating.
     */
    private List<MallAdvertisesBean> mallAdvertises;
    /**
     * The ids here (mockId, studyPhaseId, subjectId, targetId) are strings rather than ints, so
     * they are compared with equals, not ==.
     */
    private String mockId;
    private String mokaoImage;
    private String mokaoTitle;
    private String province;
    /**
     * The province code is a string alongside the province name, and neither is validated here.
     */
    private String provinceCode;
    private String servicePhone;
    private String serviceTitle;
    private String serviceWx;
    private String studyPhaseId;
    private String subjectId;
    private String targetId;
    private String title;
    /**
     * A single flag that is false when not populated.
     */
    private boolean androidOnline;

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<MallAdvertisesBean> getMallAdvertises() {
        return mallAdvertises;
    }

    public String getMockId() {
        return mockId;
    }

    public String getMokaoImage() {
        return mokaoImage;
    }

    public String getMokaoTitle() {
        return mokaoTitle;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getServiceWx() {
        return serviceWx;
    }

    public String getStudyPhaseId() {
        return studyPhaseId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAndroidOnline() {
        return androidOnline;
    }

    /**
     * A mall advert entry with location names, text, image, label, an object id, a price, a sales
     * count and an int type.
     */
    public static class MallAdvertisesBean {
        private String cityName;
        private String description;
        private String image;
        private String labelName;
        /**
         * objectId is a string paired with an int type, and this class does not tie them to other
         * models.
         */
        private String objectId;
        /**
         * Price is a double, so a decimal amount is a binary approximation and needs formatting
         * for display.
         */
        private double price;
        private String provinceName;
        /**
         * Sales count is an int, which is zero when not populated.
         */
        private int salesCount;
        private String title;
        private int type;

        public String getCityName() {
            return cityName;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getObjectId() {
            return objectId;
        }

        public double getPrice() {
            return price;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Has the same shape as CommentEntity.AdvertiseBean but is a separate type, so values cannot
     * be assigned across without copying.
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
