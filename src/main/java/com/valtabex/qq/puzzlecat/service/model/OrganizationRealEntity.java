/*
 * Read-only list of entries, each a labelName and name string pair, with no setters.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class OrganizationRealEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String labelName;
        private String name;

        public String getLabelName() {
            return labelName;
        }

        public String getName() {
            return name;
        }
    }
}
