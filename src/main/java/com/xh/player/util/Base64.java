package com.xh.player.util;

/** Base64 of the pictures embedded in a lecture's course file. */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
