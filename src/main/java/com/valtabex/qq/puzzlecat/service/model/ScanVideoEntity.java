package com.valtabex.qq.puzzlecat.service.model;

/** The video a scanned code names (question/getQuestionVideoDetail). */
public class ScanVideoEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
