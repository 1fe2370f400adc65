/*
 * Treats null and zero-length text alike as empty.
 */
package com.xh.xhcore.common.util;

/**
 * String checks.
 */
public class XHStringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
