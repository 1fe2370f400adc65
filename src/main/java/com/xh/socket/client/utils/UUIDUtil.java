package com.xh.socket.client.utils;

import java.util.UUID;

/**
 * Short message ids for socket frames.
 */
public class UUIDUtil {

    private static final char[] CHARS =
            "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Eight characters from a random UUID: each 4 hex digits of it give one character.
     */
    public static String generate8uuid() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        StringBuilder shortId = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            int value = Integer.parseInt(uuid.substring(i * 4, i * 4 + 4), 16);
            shortId.append(CHARS[value % CHARS.length]);
        }
        return shortId.toString();
    }
}
