/*
 * Read-only list of goods entries. Each entry holds an id, name, price, two remarks and its own
 * nested list of teachers, giving three levels of nesting. No level has setters, so any list may
 * be null when unfilled and must be checked before iterating.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class MallGoodsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods entry. Its price is a double, so totals built from it carry binary rounding.
     */
    public static class ListBean {
        private int id;
        private String name;
        private double price;
        private String remark1;
        private String remark2;
        /**
         * Null when unfilled, so check it before iterating; it is separate from the outer list.
         */
        private List<TeachersBean> teachers;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        /**
         * Icon and name of one teacher, with no setters.
         */
        public static class TeachersBean {
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
