/*
 * Colors each occurrence of a keyword in a string with spans.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class RichTextUtils {

    /** text with every occurrence of keyword drawn in color. */
    public static SpannableString getColorSpannableString(String text, String keyword, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // A null text gives an empty string, and a null or empty keyword returns the text
        // uncolored; an empty keyword would otherwise loop forever at index 0.
        if (text == null || keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the last match, so overlapping hits are skipped:
            // "aa" in "aaa" colors only 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }
}
