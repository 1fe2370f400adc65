/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale, building a new
 * formatter on each call.
 */
package com.xh.module.doquestion.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
