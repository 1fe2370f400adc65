/*
 * Parses multi-line log text made of key=value lines into a map. A line without "=" extends the
 * previous value. Malformed text, or any exception, collapses the result to one entry that holds
 * the whole original text under the caller's key.
 */
package com.xh.logutils;

import android.text.TextUtils;

import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.HashMap;

public class LogConverter {

    /**
     * Empty input yields an empty map, and blank lines are skipped.
     */
    static HashMap<String, Object> convertLogInfoToMap(String logInfo, String key) {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            if (TextUtils.isEmpty(logInfo))
                return hashMap;

            String[] strings = logInfo.split("\n");
            if (strings.length == 0)
                return hashMap;

            boolean isError = false;
            String lastKey = null;
            StringBuilder values = new StringBuilder();
            for (String str : strings) {

                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                if (!str.contains("=")) {
                    // 不含"="的行视为上一个值的续行
                    if (hashMap.size() > 0) {
                        // For "msg=hi" followed by "there", msg becomes "hi\nthere"; the builder
                        // keeps growing across further continuation lines.
                        values.append("\n");
                        values.append(str);
                        hashMap.put(lastKey, values.toString());
                        continue;
                    }
                    // A line without "=" that arrives before any entry exists marks the whole text
                    // as malformed.
                    isError = true;
                    break;
                } else if (str.startsWith("=")) {
                    // A line with an empty key is malformed.
                    isError = true;
                    break;
                } else if (str.endsWith("=")) {
                    // Only the first "=" splits the line: "k=" stores an empty value, and "a=b="
                    // stores "b=" under "a".
                    int position = str.indexOf("=");
                    lastKey = str.substring(0, position);
                    values = new StringBuilder(str.substring(position + 1));
                    hashMap.put(lastKey, values.toString());
                } else {
                    String[] split = str.split("=");
                    if (split.length == 2) {
                        if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {
                            continue;
                        }
                        hashMap.put(split[0], split[1]);
                        lastKey = split[0];

                        values = new StringBuilder(split[1]);
                    } else {
                        // For "a=b=c" the split gives three parts, so the key is "a" and the value
                        // is "b=c".
                        int position = str.indexOf("=");
                        lastKey = str.substring(0, position);
                        values = new StringBuilder(str.substring(position + 1));
                        hashMap.put(lastKey, values.toString());
                    }
                }
            }

            if (!isError) {
                return hashMap;
            } else {
                // An anonymous HashMap subclass with a single entry mapping the caller's key to
                // the unparsed text.
                return new HashMap<String, Object>() {{
                    put(key, logInfo);
                }};
            }
        } catch (Throwable throwable) {
            // Parsing failures are logged, then handled like malformed input.
            LogUtils.e(LogUtils.getStackTraceString(throwable));
            return new HashMap<String, Object>() {{
                put(key, logInfo);
            }};
        }

    }

}
