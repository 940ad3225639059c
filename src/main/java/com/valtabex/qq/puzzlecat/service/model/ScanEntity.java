/*
 * Read-only record whose id and type are Strings rather than ints, plus a mock title and a vip
 * flag that reads false when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class ScanEntity {
    private String id;
    private String mockTitle;
    private String type;
    private boolean vip;

    public String getId() {
        return id;
    }

    public String getMockTitle() {
        return mockTitle;
    }

    public String getType() {
        return type;
    }

    public boolean isVip() {
        return vip;
    }
}
