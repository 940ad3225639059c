/*
 * The upload runs on a new background thread as a blocking OkHttp call, and the raw response body
 * is posted back to the main thread. On an IOException or a non-2xx answer, the listener is not
 * called; the error is logged and a toast is shown instead.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Text recognition of a photo. The photo goes as a multipart POST (field "image") to the OCR
 * service at System property "puzzlecat.ocr", else http://127.0.0.1:8089/ocr; its JSON answer
 * ({"words_result":[{"words":"..."}]}) is handed to the listener on the main thread.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    private static final String DEFAULT_URL = "http://127.0.0.1:8089/ocr";

    public static void recGeneralBasic(Context context, final String filePath, final ServiceListener listener) {
        // The handler is made on the calling thread but bound to the main looper, so results reach
        // the listener on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                        .build();
                // The property is read on each call, so the service address can change at run
                // time.
                Request request = new Request.Builder().url(System.getProperty("puzzlecat.ocr", DEFAULT_URL)).post(body).build();
                try {
                    Response response = new OkHttpClient().newCall(request).execute();
                    try {
                        // A non-2xx status is turned into an IOException, so it takes the same
                        // logging and toast path as a network failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("OCR answered " + response.code());
                        }
                        // The body is read here, before close() in the finally block releases the
                        // connection.
                        final String result = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(result);
                            }
                        });
                    } finally {
                        response.close();
                    }
                } catch (IOException e) {
                    Log.e("RecognizeService", "recognition failed", e);
                    ToastUtil.showToast("图片识别失败，请重试");
                }
            }
        }).start();
    }
}
