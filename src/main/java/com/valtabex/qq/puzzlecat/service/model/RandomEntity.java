/*
 * Read-only trio of int values read through getters; the class never assigns them, so each reads 0
 * by default.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class RandomEntity {
    private int mode;
    private int randomCount;
    private int type;

    public int getMode() {
        return mode;
    }

    public int getRandomCount() {
        return randomCount;
    }

    public int getType() {
        return type;
    }
}
