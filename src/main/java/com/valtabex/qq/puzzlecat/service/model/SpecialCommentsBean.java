/*
 * Holds a list of ListBean comments, each a user name and content string; the list reads null when
 * unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class SpecialCommentsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userName;
        private String content;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
