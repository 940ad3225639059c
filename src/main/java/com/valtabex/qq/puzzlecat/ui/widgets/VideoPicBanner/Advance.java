package com.valtabex.qq.puzzlecat.ui.widgets.VideoPicBanner;

/**
 * One item of an AdvanceView: a video (type 1) or a picture (type 2) at path.
 */
public class Advance {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PICTURE = 2;

    public final String path;
    public final int type;

    public Advance(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
