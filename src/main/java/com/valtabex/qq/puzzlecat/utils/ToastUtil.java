/*
 * Shows short toasts through the application context from any thread. The main thread shows them
 * directly; other threads post them to a Handler on the main looper.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valtabex.qq.puzzlecat.constants.MyApplication;

public class ToastUtil {

    /** Shows a short toast; from another thread it is posted to the main thread. */
    public static void showToast(final String message) {
        // Only the main thread's looper equals the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
