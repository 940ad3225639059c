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
     * The JSON part of a scanned text. Scanned codes may put a link in front of the object
     * ("link?{...}"): what follows the first "?" is taken when that "?" comes before the first
     * "{", else the whole text. Example: "a?{"type":"exam"}" gives {"type":"exam"}.
     */
    public static String scanJson(String str) {
        int q = str.indexOf("?");
        int b = str.indexOf("{");
        return b >= 0 && q > b ? str : str.substring(q + 1);
    }

    /** Whether a scanned text carries a JSON object in its JSON part (scanJson). */
    public static boolean isJSON(String str) {
        if (str == null) {
            return false;
        }
        String json = scanJson(str).trim();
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
