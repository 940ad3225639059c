/*
 * Holds a list of ListBean entries, each with ids, counts, an image and a name; the list reads
 * null when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class SpecialQuestionNewEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entry whose childCount is stored as given and is not tied to any list in this class.
     */
    public static class ListBean {
        private int childCount;
        private int id;
        private String img;
        private String name;
        private int questionCount;

        public int getChildCount() {
            return childCount;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
