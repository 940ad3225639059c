/*
 * Page of ListBean rows with a total page count, all read-only through getters. The outer class,
 * ListBean and the inner OrganBean each implement Serializable, which Java serialization needs for
 * every object in the graph; a nested type without it would make writing the page throw
 * NotSerializableException. The list field is declared as the List interface, so whether the whole
 * page serializes also depends on the concrete list placed there.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.io.Serializable;
import java.util.List;

public class SAExperienceEntity implements Serializable {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One row: text fields, int ids and status values, a nested OrganBean and a boolean read
     * through isIsRelease; unset values read null, 0 or false.
     */
    public static class ListBean implements Serializable {
        private String comment;
        private String headImage;
        private int id;
        private String img;
        /**
         * Null when unset, so check before calling getOrganName on it.
         */
        private OrganBean organ;
        private String sourceName;
        private int sourceStatus;
        private int status;
        private int thumbUp;
        private String titleName;
        private String userName;
        /**
         * Read through the getter named isIsRelease, which returns this field unchanged.
         */
        private boolean isRelease;

        public String getComment() {
            return comment;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public OrganBean getOrgan() {
            return organ;
        }

        public String getSourceName() {
            return sourceName;
        }

        public int getSourceStatus() {
            return sourceStatus;
        }

        public int getStatus() {
            return status;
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

        public boolean isIsRelease() {
            return isRelease;
        }

        /**
         * Minimal organ reference holding only an int id and a name; it must stay Serializable for
         * the enclosing row to serialize.
         */
        public static class OrganBean implements Serializable {
            private int id;
            private String organName;

            public int getId() {
                return id;
            }

            public String getOrganName() {
                return organName;
            }
        }
    }
}
