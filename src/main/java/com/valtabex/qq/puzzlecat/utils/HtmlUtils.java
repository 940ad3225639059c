/*
 * Reduces an HTML string to plain text with three regular expressions applied in order.
 */
package com.valtabex.qq.puzzlecat.utils;

import java.util.regex.Pattern;

public class HtmlUtils {

    /**
     * Script and style blocks go first: the tag pattern alone would remove their tags but leave
     * their code in the text.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /** The text of an HTML fragment: scripts, styles and tags removed, entities for spaces undone. */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        String text = SCRIPT.matcher(html).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        // Other entities, such as &amp;, stay as they are.
        return text.replace("&nbsp;", " ").trim();
    }
}
