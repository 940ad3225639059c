/*
 * Read-only pair of an int id and a name.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class SubjectEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
