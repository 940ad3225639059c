/*
 * Read-only pair of code and token strings; neither has a setter, so both stay null unless set
 * reflectively.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class LocationOneLoginEntity {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
