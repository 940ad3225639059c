/*
 * Wraps a single integer status, which is zero when never populated.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class CommentStatusEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
