/*
 * Read-only video data: thumbnail and url strings, and a buy flag read through isIsBuy that is
 * false when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class VideoTeachEntity {
    private String thumbnail;
    private String url;
    private boolean isBuy;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIsBuy() {
        return isBuy;
    }
}
