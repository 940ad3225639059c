/*
 * Read-only holder for one wechat string; it has no setter.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class OfficialWXEntity {
    private String wechat;

    public String getWechat() {
        return wechat;
    }
}
