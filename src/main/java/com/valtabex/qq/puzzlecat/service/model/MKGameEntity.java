/*
 * Read-only page of list entries plus a page count. Neither has a setter, so both are filled only
 * by reflection; until then the list is null and the count is 0.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class MKGameEntity {
    private List<ListBean> list;
    /**
     * Stays 0 when unset, so a loop bounded by page < totalPage runs no pages on an unfilled
     * instance.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One entry in the list, with id, counts, status, url and a joinIn flag. Its fields have no
     * setters.
     */
    public static class ListBean {
        private String examTime;
        private int id;
        private int maxScore;
        private String mockName;
        private int peopleNum;
        private int status;
        private String url;
        private boolean joinIn;

        public String getExamTime() {
            return examTime;
        }

        public int getId() {
            return id;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public String getMockName() {
            return mockName;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public boolean isJoinIn() {
            return joinIn;
        }
    }
}
