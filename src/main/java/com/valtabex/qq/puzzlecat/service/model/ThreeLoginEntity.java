/*
 * Read-only answer with an int status, a token String and a setSubject flag; status values are not
 * checked in this class.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class ThreeLoginEntity {
    private int status;
    private String token;
    private boolean setSubject;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public boolean isSetSubject() {
        return setSubject;
    }
}
