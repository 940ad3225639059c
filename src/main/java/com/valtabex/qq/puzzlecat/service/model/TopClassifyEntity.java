/*
 * Read-only entry holding an icon string, a name and an int type.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class TopClassifyEntity {
    private String icon;
    private String name;
    private int type;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
