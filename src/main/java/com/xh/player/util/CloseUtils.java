/*
 * Closes any Closeable and accepts null; closeIO prints a failed close, while closeIOQuietly drops
 * it.
 */
package com.xh.player.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams.
 */
public class CloseUtils {

    /** Closes and prints what fails. */
    public static void closeIO(Closeable closeable) {
        // Null returns at once, so a finally block can pass a stream that was never opened, as
        // FileUtils does.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Closes and ignores what fails. */
    public static void closeIOQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
