/*
 * Lazily creates one shared cached thread pool using double-checked locking. The volatile field
 * makes the published executor visible to all threads, and execute runs each Runnable on it. The
 * private constructor blocks instances, and nothing here shuts the pool down.
 */
package com.xh.questiontype.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理类
 */

public class ThreadPoolUtils {

    private static volatile ExecutorService sCachedExecutor;

    private static ExecutorService getCachedExecutor() {
        if (sCachedExecutor == null) {
            synchronized (ThreadPoolUtils.class) {
                if (sCachedExecutor == null) {
                    sCachedExecutor = Executors.newCachedThreadPool();
                }
            }
        }
        return sCachedExecutor;
    }

    public static void execute(Runnable runnable) {
        getCachedExecutor().execute(runnable);
    }

    private ThreadPoolUtils() { }


}
