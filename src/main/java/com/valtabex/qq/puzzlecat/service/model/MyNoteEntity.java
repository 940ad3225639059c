/*
 * Read-only list of notes, each with a title, content and creation time. The list is null until
 * filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class MyNoteEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One note; createTime is a plain string with no parsing.
     */
    public static class ListBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
