/*
 * Hashes text with MD5 into hex; MMKVUtil uses it to turn a path into a preference file name.
 */
package com.xh.xhcore.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests.
 */
public class XHEncryptUtil {

    /** Upper-case hex MD5 of the UTF-8 bytes; "" for null. */
    public static String encryptMD5ToString(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes gives two upper-case digits, negative bytes
                // included, so the result always has 32 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
