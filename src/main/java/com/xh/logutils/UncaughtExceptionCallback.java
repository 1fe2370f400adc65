package com.xh.logutils;

/**
 * Told of an uncaught exception before the default handler runs.
 */
public abstract class UncaughtExceptionCallback {

    public abstract void onCallback(Thread thread, Throwable ex);
}
