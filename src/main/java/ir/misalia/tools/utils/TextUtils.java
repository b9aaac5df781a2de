/*
 * Display helpers for text: Persian digit conversion, which is handed straight to Convert, and
 * colouring each match of a search term with spans.
 */
package ir.misalia.tools.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import ir.misalia.tools.Convert;

public class TextUtils {
    public static String toPersianNumeric(String text) {
        return Convert.toPersianNumeric(text);
    }

    public static String toPersianNumeric(int number) {
        return Convert.toPersianNumeric(number);
    }

    /**
     * Colours every occurrence of query in text (case-sensitive). An empty query or null text gives
     * text unchanged.
     */
    public static CharSequence highlight(String query, String text, int color) {
        // The empty-query check also keeps the loop below from running forever, since indexOf("")
        // would return the same index every time.
        if (text == null || query == null || query.isEmpty())
            return text;
        SpannableString result = new SpannableString(text);
        // The search resumes after the end of the previous match, so matches never overlap: "aa"
        // in "aaaa" colours 0-2 and 2-4, never 1-3.
        for (int i = text.indexOf(query); i >= 0; i = text.indexOf(query, i + query.length()))
            result.setSpan(new ForegroundColorSpan(color), i, i + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
