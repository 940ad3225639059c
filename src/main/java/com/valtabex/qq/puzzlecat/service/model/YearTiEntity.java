/*
 * Read-only pair of two Strings, text and value, both null when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class YearTiEntity {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
