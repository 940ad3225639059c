/*
 * Holds one page of code records plus the total page count, so callers can tell whether more pages
 * remain.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class BusinessCodeEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Each entry pairs a code with its content, an id and an integer status whose values are not
     * defined here.
     */
    public static class ListBean {
        private String code;
        private String content;
        private int id;
        private int status;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
