/*
 * Read-only page of one ExamPaperBean header and a list of ExamQuestionTypesBean sections. Both
 * top-level fields can be null when unset. Each section carries its own questionCount and
 * totalScore, and the header carries whole-paper totals; the class does not compute or check that
 * the sections add up to the header values.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class ShiJuanPageEntity {
    private ExamPaperBean examPaper;
    /**
     * Null when unset; check before iterating.
     */
    private List<ExamQuestionTypesBean> examQuestionTypes;

    public ExamPaperBean getExamPaper() {
        return examPaper;
    }

    public List<ExamQuestionTypesBean> getExamQuestionTypes() {
        return examQuestionTypes;
    }

    /**
     * One section with a title, its question count and its total score, both ints that read 0 when
     * unset.
     */
    public static class ExamQuestionTypesBean {
        private int questionCount;
        private String title;
        private int totalScore;

        public int getQuestionCount() {
            return questionCount;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalScore() {
            return totalScore;
        }
    }

    /**
     * Paper header: description, id, name, whole-paper counts and a url string.
     */
    public static class ExamPaperBean {
        private String description;
        private int id;
        private String name;
        private int questionCount;
        private int totalScore;
        private String url;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public String getUrl() {
            return url;
        }
    }
}
