/*
 * Read-only list of short notice entries with an apply status, id, title and summaryShow flag. The
 * list is null until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class OrganizationNoticeEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One short entry, a subset of the fields in NoticeEntity.ListBean but a distinct type.
     */
    public static class ListBean {
        private int applyStatus;
        private int id;
        private String title;
        private boolean summaryShow;

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSummaryShow() {
            return summaryShow;
        }
    }
}
