/*
 * Mutable record of a parent id, a question id and a show flag. Each field has a getter and a
 * setter, so callers can change show in place on a shared instance. New instances start at 0, 0
 * and false.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class NormalOrNotQuestionEntity {
    private int parentId;
    private int questionId;
    private boolean show;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
