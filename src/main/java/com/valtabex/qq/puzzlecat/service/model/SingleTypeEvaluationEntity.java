/*
 * Evaluation record built through its constructor; id and name are fixed after construction, while
 * content alone can be replaced through setContent.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class SingleTypeEvaluationEntity {
    private String content;
    private int id;
    private String name;

    /**
     * Assigns all three fields; null name or content is stored as given, since nothing is checked.
     */
    public SingleTypeEvaluationEntity(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * The only setter, so content is the one value that changes after construction.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
