/*
 * Read-only holder for a title string and a hot flag; nothing in the class assigns either field.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class HotWordEntity {
    private String title;
    private boolean hot;

    public String getTitle() {
        return title;
    }

    public boolean isHot() {
        return hot;
    }
}
