/*
 * Read-only course summary with two remark strings, study and validity times as text, and a list
 * of teachers, each given by name and icon.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class CourseListEntity {
    private String courseRemark1;
    private String courseRemark2;
    private int id;
    private String name;
    private String studyTime;
    /**
     * Returned by reference, and null if never populated, so check before iterating.
     */
    private List<TeachersBean> teachers;
    private String validateTime;

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public String getCourseRemark2() {
        return courseRemark2;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public String getValidateTime() {
        return validateTime;
    }

    /**
     * Teacher entries hold only an icon string and a name, both null until populated.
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
