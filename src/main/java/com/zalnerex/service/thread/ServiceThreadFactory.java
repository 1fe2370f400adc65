package com.zalnerex.service.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the platform service threads and keeps them from holding the process open.
 */
public class ServiceThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "zalnerex-service-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
