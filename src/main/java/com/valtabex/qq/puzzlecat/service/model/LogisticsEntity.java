package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class LogisticsEntity {
    private String expressName;
    private String expressNo;
    /** The steps of the delivery, latest first; empty while the order is not shipped. */
    private List<ListBean> list;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
