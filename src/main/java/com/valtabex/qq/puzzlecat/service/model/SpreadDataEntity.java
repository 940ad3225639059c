/*
 * Holds only a url String, null when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class SpreadDataEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
