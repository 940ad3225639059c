/*
 * Name and content string pair, fixed by the constructor; the class has no method that changes
 * them.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class NameContentEntity {
    private String name;
    private String content;

    public NameContentEntity(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
