package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.valtabex.qq.puzzlecat.constants.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Device facts sent with sign-in: the phone model and a key that identifies this device, kept in a
 * file of the app's storage.
 */
public class EquipmentInfoTools {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The stored device key, or "" when none has been saved yet. */
    public static String readKey() throws IOException {
        File file = keyFile();
        if (!file.exists()) {
            return "";
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            return new String(bytes, 0, read, UTF_8).trim();
        } finally {
            in.close();
        }
    }

    /** Saves a new device key (derived from ANDROID_ID when there is one) for readKey to find. */
    public static void saveBitmap() throws IOException {
        Context context = MyApplication.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String key = androidId == null || androidId.isEmpty()
                ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(androidId.getBytes(UTF_8)).toString();
        OutputStream out = new FileOutputStream(keyFile());
        try {
            out.write(key.getBytes(UTF_8));
        } finally {
            out.close();
        }
    }

    private static File keyFile() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "device_key");
    }
}
