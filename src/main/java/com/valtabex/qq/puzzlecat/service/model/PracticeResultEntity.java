/*
 * Result pair of a correct flag and a question id, set by the constructor and exposed through
 * getters only.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class PracticeResultEntity {
    private boolean correct;
    private int questionId;

    public PracticeResultEntity(boolean correct, int questionId) {
        this.correct = correct;
        this.questionId = questionId;
    }

    public boolean isCorrect() {
        return correct;
    }

    public int getQuestionId() {
        return questionId;
    }
}
