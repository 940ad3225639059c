/*
 * Two-level list node: the outer class holds progress values and a list of ChildsBeanX with the
 * same progress fields, without childs or show, so the tree stops at two levels. show is the only
 * mutable field, flipped through setShow.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class SpecialSecondListEntity {
    /**
     * A String rather than a number, so it is shown as given.
     */
    private String accuracy;
    private int answerCount;
    private List<ChildsBeanX> childs;
    private int examId;
    private int id;
    private String name;
    private int questionCount;
    /**
     * Read through the getter named isIsContinue, which returns it unchanged.
     */
    private boolean isContinue;
    /**
     * Reads false until setShow is called.
     */
    private boolean show;

    public String getAccuracy() {
        return accuracy;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public int getExamId() {
        return examId;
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

    public boolean isIsContinue() {
        return isContinue;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Child node repeating the parent's progress fields but with no childs or show of its own.
     */
    public static class ChildsBeanX {
        private String accuracy;
        private int answerCount;
        private int examId;
        private int id;
        private String name;
        private int questionCount;
        private boolean isContinue;

        public String getAccuracy() {
            return accuracy;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getExamId() {
            return examId;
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

        public boolean isIsContinue() {
            return isContinue;
        }
    }
}
