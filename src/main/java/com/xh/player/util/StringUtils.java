package com.xh.player.util;

/**
 * Text helpers of the player.
 */
public class StringUtils {

    public interface SplitCallback {
        void onItem(int index, String item);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Hands each non-empty piece of text between separators to the callback, with its index among
     * the pieces handed on.
     */
    public static void splitString(String text, String separator, SplitCallback callback) {
        if (isEmpty(text)) {
            return;
        }
        int index = 0;
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            if (end > start) {
                callback.onItem(index++, text.substring(start, end));
            }
            start = end + separator.length();
        }
    }
}
