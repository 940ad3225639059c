/*
 * Read-only pair of int counts, correctCount and incorrectCount, each 0 until set; neither getter
 * derives anything, so totals or ratios are left to the caller.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class RightOrWrongNumEntity {
    private int correctCount;
    private int incorrectCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }
}
