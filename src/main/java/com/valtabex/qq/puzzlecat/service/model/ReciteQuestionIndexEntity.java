/*
 * Pairs a question id with a current index, both set by the constructor and changeable later
 * through setters.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class ReciteQuestionIndexEntity {
    private int questionId;//题目id
    private int currentIndex;//当前题目索引

    /**
     * Only constructor, so each instance starts with both values supplied; neither is
     * range-checked.
     */
    public ReciteQuestionIndexEntity(int questionId, int currentIndex) {
        this.questionId = questionId;
        this.currentIndex = currentIndex;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
