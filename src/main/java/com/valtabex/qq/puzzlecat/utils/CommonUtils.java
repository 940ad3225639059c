package com.valtabex.qq.puzzlecat.utils;

import android.os.SystemClock;

public class CommonUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * True when the previous call came less than 500 ms earlier (SystemClock.elapsedRealtime), so
     * a quick second tap opens nothing twice. The first call, and a call at the very same clock
     * reading, are not double clicks.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        boolean fast = lastClickTime >= 0 && interval > 0 && interval < MIN_CLICK_INTERVAL;
        lastClickTime = time;
        return fast;
    }
}
