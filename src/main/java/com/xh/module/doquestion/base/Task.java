/*
 * Process-wide single instance, built eagerly when the class loads, that runs submitted work on a
 * fixed pool of ten threads; tasks beyond ten running at once wait in the pool's unbounded queue.
 */
package com.xh.module.doquestion.base;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Task {

    private static final Task instance;
    private final ExecutorService service;

    static {
        AppMethodBeat.i(77690);
        instance = new Task();
        AppMethodBeat.o(77690);
    }

    public static Task getInstance() {
        return instance;
    }

    private Task() {
        AppMethodBeat.i(77686);
        service = Executors.newFixedThreadPool(10);
        AppMethodBeat.o(77686);
    }

    /**
     * @param runnable 需要在子线程中执行的任务
     */
    public void executor(Runnable runnable) {
        AppMethodBeat.i(77688);
        // Returns at once; the runnable then runs later on a pool thread, not on the caller's
        // thread.
        service.execute(runnable);
        AppMethodBeat.o(77688);
    }
}
