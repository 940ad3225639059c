/*
 * Renders what an ImageView currently shows into an ARGB bitmap and writes it as a PNG file in the
 * app's own pictures directory, telling the user the path or the failure by toast.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveLocalPicUtils {

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** Saves what the ImageView shows as a PNG in the app's pictures folder and says where. */
    public static void saveImage(Activity activity, ImageView imageView) {
        // A view that is not laid out has zero size, and createBitmap would throw for a zero width
        // or height.
        if (imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            ToastUtil.showToast("图片保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // The result of mkdirs is ignored: if the folder can't be made, the FileOutputStream
        // throws and the catch reports the failure.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            ToastUtil.showToast("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("图片保存失败");
        }
    }
}
