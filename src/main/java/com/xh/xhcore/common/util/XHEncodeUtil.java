/*
 * Decodes URL-encoded text as UTF-8; null gives null, and when decoding throws, e.g. on "%zz", the
 * input comes back unchanged.
 */
package com.xh.xhcore.common.util;

import java.net.URLDecoder;

/**
 * URL encoding.
 */
public class XHEncodeUtil {

    public static String urlDecode(String input) {
        if (input == null) {
            return null;
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (Exception e) {
            return input;
        }
    }
}
