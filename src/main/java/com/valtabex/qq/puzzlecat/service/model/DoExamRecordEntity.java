/*
 * Read-only exam result counts. Accuracy is its own int field and is not computed here from
 * correctCount and totalCount.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class DoExamRecordEntity {
    private int accuracy;
    private int correctCount;
    private int totalCount;

    public int getAccuracy() {
        return accuracy;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
