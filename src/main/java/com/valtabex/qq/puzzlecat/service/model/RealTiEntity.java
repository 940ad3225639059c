/*
 * Holds one page of ListBean rows together with the total page count, both read-only through
 * getters. Nothing here sets the fields, so getList can return null rather than an empty list, and
 * callers must check before iterating.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class RealTiEntity {
    private List<ListBean> list;
    /**
     * Reads 0 when unset, so a loop such as page < totalPage runs no pages unless a value was
     * supplied.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One row of the page: ids and counts as ints, names as Strings, and a flag read through
     * isHasChild; unset fields read 0, null or false.
     */
    public static class ListBean {
        private int buyType;
        private int id;
        private String labelName;
        private String name;
        private int questionCount;
        private int totalPeople;
        /**
         * List of image strings kept in the order it was filled; null when unset, so check before
         * calling size or get.
         */
        private List<String> userHeadImasges;
        private boolean hasChild;

        public int getBuyType() {
            return buyType;
        }

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public List<String> getUserHeadImasges() {
            return userHeadImasges;
        }

        public boolean isHasChild() {
            return hasChild;
        }
    }
}
