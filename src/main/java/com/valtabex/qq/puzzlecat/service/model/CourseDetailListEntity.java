/*
 * Holds a course's lessons as a list of entries, each with an id, name and video URL. getLessons
 * returns the stored list itself, so changes to it alter this entity.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class CourseDetailListEntity {
    private List<LessonsBean> lessons;

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public static class LessonsBean {
        private int id;
        private String name;
        private String videoUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
