/*
 * Holds one read-only integer index, which is zero until populated.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class DayPracticeRecordEntity {
    private int index;

    public int getIndex() {
        return index;
    }
}
