/*
 * Read-only pair of a tag name and its integer count.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class EvaluationTagsNumEntity {
    private String name;
    private int nums;

    public String getName() {
        return name;
    }

    public int getNums() {
        return nums;
    }
}
