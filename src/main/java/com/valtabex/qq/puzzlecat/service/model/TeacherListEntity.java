/*
 * Page of teacher ListBean rows with a total page count, read-only through getters. Nothing
 * assigns the fields here, so the list can be null and the page count 0.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class TeacherListEntity {
    private List<ListBean> list;
    /**
     * An int that reads 0 when unset, which a paging loop would take as no pages.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Row of text profile fields, an int id, status and trueNum, and a like flag read through
     * isLike.
     */
    public static class ListBean {
        private String education;
        private String graduateSchool;
        private int id;
        private String lecturerComment;
        private String lecturerImg;
        private String name;
        private String phone;
        /**
         * An int whose values are not checked or named in this class.
         */
        private int status;
        private String teachMini;
        private String teachYear;
        private int trueNum;
        /**
         * Read through isLike; false when unset.
         */
        private boolean like;

        public String getEducation() {
            return education;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public int getId() {
            return id;
        }

        public String getLecturerComment() {
            return lecturerComment;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public String getTeachMini() {
            return teachMini;
        }

        public String getTeachYear() {
            return teachYear;
        }

        public int getTrueNum() {
            return trueNum;
        }

        public boolean isLike() {
            return like;
        }
    }
}
