/*
 * Read-only article detail with title, category name, creation time and content. The creation time
 * is a string that is never parsed here.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class ArticleDetailEntity {
    private String title;
    private String categoryName;
    private String createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
