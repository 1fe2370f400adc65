/*
 * Keeps one shared thread pool for the service layer, created on the first call to getInstance and
 * handed back on every later call. The pool keeps no core threads, has no practical thread limit,
 * and gives each task straight to an idle worker through a SynchronousQueue, or starts a new
 * worker when none is idle. A worker that stays idle for 60 seconds ends, so the pool shrinks to
 * zero threads when unused. Every constructor is private, so getInstance is the only way to get a
 * pool, and its threads come from ServiceThreadFactory.
 */
package com.zalnerex.service.thread;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Set only inside the synchronized getInstance, which keeps two threads from each building a
     * pool on the first call.
     */
    private static ServiceThreadPoolExecutor INSTANCE;

    private ServiceThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    private ServiceThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    private ServiceThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    private ServiceThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * Synchronized on the class, so the check and the assignment happen as one step and every
     * caller sees the same pool.
     */
    public static synchronized ServiceThreadPoolExecutor getInstance(){
        AppMethodBeat.i(67927);
        if(INSTANCE == null){
            // With core 0 and a SynchronousQueue, a submit with no idle worker always starts a new
            // thread, so a burst of 50 tasks can run on up to 50 threads.
            INSTANCE = new ServiceThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),new ServiceThreadFactory());
        }
        ServiceThreadPoolExecutor serviceThreadPoolExecutor = INSTANCE;
        AppMethodBeat.o(67927);
        return serviceThreadPoolExecutor;
    }

}
