package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** The file the camera writes the photo for text recognition to. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
