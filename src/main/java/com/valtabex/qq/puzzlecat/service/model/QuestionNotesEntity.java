/*
 * Read-only holder of a note's content, numeric id and images text; nothing in the class assigns
 * the fields, so unset ones read null or 0.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class QuestionNotesEntity {
    private String content;
    private int id;
    private String images;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }
}
