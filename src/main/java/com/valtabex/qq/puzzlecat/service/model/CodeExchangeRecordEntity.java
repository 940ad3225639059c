/*
 * Holds a paged list of records, each with a date string and a title, plus the total page count.
 * All of it is read-only.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class CodeExchangeRecordEntity {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {
        private String date;
        private String title;

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }
    }
}
