/*
 * Holds one advertisement record as read-only data, with a nested record for the organisation it
 * points to. Both classes implement Serializable and declare no setters or constructors. Their
 * private fields therefore keep Java defaults (null, 0, 0f) unless something writes them
 * reflectively. Callers only read values through the getters.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.io.Serializable;

public class AdvertiseEntity implements Serializable {
    private String content;
    private String description;
    private String icon;
    private int id;
    private String image;
    private int linkTo;
    private int organId;
    /**
     * Holds nested organisation data. It must itself be Serializable, or serializing an
     * AdvertiseEntity whose value here is non-null throws NotSerializableException.
     */
    private OrganMessageBean organMessage;
    private String publisher;
    private int sort;
    private int status;
    private String title;
    private int type;
    private String url;

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public int getOrganId() {
        return organId;
    }

    public OrganMessageBean getOrganMessage() {
        return organMessage;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing AdvertiseEntity
     * instance.
     */
    public static class OrganMessageBean implements Serializable {
        private int collectNum;
        /**
         * Distance is kept as text, so any unit or formatting arrives as given and is never parsed
         * here.
         */
        private String distance;
        private String organName;
        /**
         * Score is a float, while collectNum is an int count.
         */
        private float score;
        private String trainAddress;

        public int getCollectNum() {
            return collectNum;
        }

        public String getDistance() {
            return distance;
        }

        public String getOrganName() {
            return organName;
        }

        public float getScore() {
            return score;
        }

        public String getTrainAddress() {
            return trainAddress;
        }
    }
}
