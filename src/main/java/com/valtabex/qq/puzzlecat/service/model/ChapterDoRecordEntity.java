/*
 * Read-only summary with answered, incorrect and unanswered counts, a question index, and a user
 * name and icon.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class ChapterDoRecordEntity {
    private int answerCount;
    private int incorrectCount;
    private int noAnswerCount;
    /**
     * Holds a plain int. Whether it counts from zero or one is not fixed by this class.
     */
    private int questionIndex;
    private String userIcon;
    private String userName;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getNoAnswerCount() {
        return noAnswerCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
