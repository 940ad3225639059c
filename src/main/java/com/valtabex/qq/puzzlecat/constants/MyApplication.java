package com.valtabex.qq.puzzlecat.constants;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that has no context of its own.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static int getPxFromDp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
