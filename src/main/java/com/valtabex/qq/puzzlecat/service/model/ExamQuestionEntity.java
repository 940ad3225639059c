/*
 * Models one exam question with its text, images, options, answer, explanation, knowledge point,
 * type and several display switches, plus the user's answer. The class and its three nested types
 * implement Serializable, so a question can be written out whole. Every object reachable from it,
 * including the list instances, must be serializable too. Only userAnswer, collect and an option's
 * selectAnswer have setters, so those are the values client code changes while working through a
 * question. Everything else is read-only.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionEntity implements Serializable {
    private int accurate;
    private String answer;
    /**
     * These image lists are returned by reference and are null when absent, so callers check
     * before iterating.
     */
    private List<String> contentImages;
    private String examPaperName;
    private int id;
    /**
     * Named index1 and exposed as getIndex1. Whether it is zero- or one-based is not defined here.
     */
    private int index1;
    /**
     * An int, not a boolean, despite the is prefix, and the getter returns the raw value.
     */
    private int isCommentOpen;
    private List<OptionListBean> optionList;
    private int optionType;
    private int parentCount;
    /**
     * parentId, parentTitle and parentCount are plain values, and this class keeps no reference to
     * a parent object.
     */
    private int parentId;
    private String parentTitle;
    private String pdfUrl;
    private QuestionPointsBean questionPoints;
    private String questionSource;
    private String textExplain;
    private String title;
    private List<String> titleImages;
    private TypeBean type;
    private String typeName;
    /**
     * The only String field with a setter, so it is the one text value that changes after
     * population.
     */
    private String userAnswer;
    private boolean collect;
    private boolean emptyVideoSwitch;
    private boolean showCorrecting;
    private boolean subjective;
    private boolean videoSwitch;

    public int getAccurate() {
        return accurate;
    }

    public String getAnswer() {
        return answer;
    }

    public List<String> getContentImages() {
        return contentImages;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public int getId() {
        return id;
    }

    public int getIndex1() {
        return index1;
    }

    public int getIsCommentOpen() {
        return isCommentOpen;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public int getOptionType() {
        return optionType;
    }

    public int getParentCount() {
        return parentCount;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public QuestionPointsBean getQuestionPoints() {
        return questionPoints;
    }

    public String getQuestionSource() {
        return questionSource;
    }

    public String getTextExplain() {
        return textExplain;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTitleImages() {
        return titleImages;
    }

    public TypeBean getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Overwrites the stored answer, and null is accepted and stored as is.
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * Changes only the local collect flag; nothing here reports the change elsewhere.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isEmptyVideoSwitch() {
        return emptyVideoSwitch;
    }

    public boolean isShowCorrecting() {
        return showCorrecting;
    }

    public boolean isSubjective() {
        return subjective;
    }

    public boolean isVideoSwitch() {
        return videoSwitch;
    }

    /**
     * An option with its text, title, correctness flag, checked flag and an int selectAnswer that
     * is the only settable field.
     */
    public static class OptionListBean implements Serializable {
        /**
         * Because the field starts with "is", its getter is named isIsCorrect.
         */
        private boolean isCorrect;
        private String content;
        private boolean ischecked;
        private int selectAnswer;
        private String title;

        public boolean isIsCorrect() {
            return isCorrect;
        }

        public String getContent() {
            return content;
        }

        /**
         * Unlike the other booleans here, this getter uses the get prefix, so it reads as
         * getIschecked rather than isIschecked.
         */
        public boolean getIschecked() {
            return ischecked;
        }

        public int getSelectAnswer() {
            return selectAnswer;
        }

        /**
         * The int is stored without range checks, so any value, including negatives, is kept.
         */
        public void setSelectAnswer(int selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Holds knowledge-point data as three strings, read-only and null until populated.
     */
    public static class QuestionPointsBean implements Serializable {
        private String content;
        private String key;
        private String title;

        public String getContent() {
            return content;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Holds a type as a name plus an int value, and the meaning of each value is not given here.
     */
    public static class TypeBean implements Serializable {
        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
