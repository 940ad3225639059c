/*
 * Read-only banner data, with content, image, title, URL and an int linkTo whose values are not
 * defined in this class.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class FirstBannerEntity {
    private String content;
    private String image;
    private int linkTo;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
