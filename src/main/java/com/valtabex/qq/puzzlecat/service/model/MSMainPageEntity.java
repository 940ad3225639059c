/*
 * Read-only holder for three counts, an index, a head image, a url and a user name. The ints
 * default to 0 and the strings to null when nothing fills them, because the class never assigns
 * any field.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class MSMainPageEntity {
    private int allNum;
    private int answerNum;
    private int errorNum;
    private String headImage;
    private int index;
    private String url;
    private String userName;

    public int getAllNum() {
        return allNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }
}
