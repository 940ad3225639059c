package com.valtabex.qq.puzzlecat.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists travel to and from the server as comma-separated strings ("A,B,C").
 */
public class StringToListUtil {

    /** "a,b,c" → [a, b, c]; null or empty → an empty list. */
    public static List<String> strToList(String str) {
        List<String> list = new ArrayList<>();
        if (str == null || str.isEmpty()) {
            return list;
        }
        list.addAll(Arrays.asList(str.split(",")));
        return list;
    }

    /** [a, b, c] → "a,b,c"; null or empty → "". */
    public static String listToStr(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /** Sorts the options of an answer: "C,A" → "A,C". */
    public static String letterSort(String str) {
        List<String> list = strToList(str);
        Collections.sort(list);
        return listToStr(list);
    }

    /**
     * Whether a scanned text carries a JSON object. Scanned codes may put a link in front of the
     * object ("link?{...}"), and callers parse what follows the first "?" when it comes before the
     * first "{" (else the whole text), so that part is checked.
     */
    public static boolean isJSON(String str) {
        if (str == null) {
            return false;
        }
        int q = str.indexOf("?");
        int b = str.indexOf("{");
        String json = (b >= 0 && q > b ? str : str.substring(q + 1)).trim();
        if (!json.startsWith("{")) {
            return false;
        }
        try {
            return JsonParser.parseString(json) instanceof JsonObject;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String getAppName(Activity activity) {
        ApplicationInfo info = activity.getApplicationInfo();
        return activity.getPackageManager().getApplicationLabel(info).toString();
    }

    /** Copies text to the clipboard and says so. */
    public static void CopyText(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showToast("复制成功");
    }
}
