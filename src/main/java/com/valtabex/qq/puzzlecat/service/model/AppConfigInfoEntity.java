/*
 * Two read-only feature flags, both false when not populated.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class AppConfigInfoEntity {
    private boolean serviceOpen;
    private boolean uploadExampaperOpen;

    public boolean isServiceOpen() {
        return serviceOpen;
    }

    public boolean isUploadExampaperOpen() {
        return uploadExampaperOpen;
    }
}
