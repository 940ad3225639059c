/*
 * Read-only page of organization entries plus a page count. Each entry holds counts, labels,
 * contact details, a float score, a distance string and training details. No setters exist, so the
 * list is null and the ints 0 until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class OrganizationListEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One organization entry. All of its fields are read-only.
     */
    public static class ListBean {
        /**
         * authenWrit and organWrit are ints while lableWrit and writLabel are strings, so the
         * similar names must not be mixed up.
         */
        private int authenWrit;
        private int browsNum;
        private int commentNums;
        /**
         * Held as a string, so sorting by it is lexical: "10" orders before "9".
         */
        private String distance;
        private int id;
        private String lableWrit;
        private String oneComment;
        private String organImg;
        private String organName;
        private int organWrit;
        private String phone;
        /**
         * A float, so decimal scores are stored approximately.
         */
        private float score;
        private String trainAddress;
        /**
         * A string, so any arithmetic on it needs parsing first.
         */
        private String trainYear;
        private String writLabel;

        public int getAuthenWrit() {
            return authenWrit;
        }

        public int getBrowsNum() {
            return browsNum;
        }

        public int getCommentNums() {
            return commentNums;
        }

        public String getDistance() {
            return distance;
        }

        public int getId() {
            return id;
        }

        public String getLableWrit() {
            return lableWrit;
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

        public String getPhone() {
            return phone;
        }

        public float getScore() {
            return score;
        }

        public String getTrainAddress() {
            return trainAddress;
        }

        public String getTrainYear() {
            return trainYear;
        }

        public String getWritLabel() {
            return writLabel;
        }
    }
}
