package com.valtabex.qq.puzzlecat.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and clipboard helpers.
 */
public class KeyboardUtils {

    /** Hides the soft keyboard opened for the window the view is in. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Puts text on the clipboard; callers say what was copied. */
    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Copies an organization's WeChat id. */
    public static void copyTextOne(String weChat, Activity activity) {
        copyText(weChat, activity);
        ToastUtil.showToast("微信号已复制，请前往微信添加");
    }

    /** Copies the customer-service WeChat id. */
    public static void copyTextTwo(String weChat, Activity activity) {
        copyText(weChat, activity);
        ToastUtil.showToast("客服微信号已复制，请前往微信添加");
    }
}
