package com.xh.questiontype.utils;

import java.util.regex.Pattern;

/**
 * File helpers of the question library.
 */
public final class QTFileUtils {

    /**
     * A whole http, https or ftp address whose host has a dot.
     */
    private static final Pattern URL = Pattern.compile(
            "((http|ftp|https)://[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?)");

    private QTFileUtils() {
    }

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url).matches();
    }
}
