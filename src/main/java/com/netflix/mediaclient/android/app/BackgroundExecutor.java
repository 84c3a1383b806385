/*
 * Hands each task to one static cached thread pool, so all instances share threads that are made
 * on demand and reused when idle.
 */
package com.netflix.mediaclient.android.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the calling thread, on a pool shared by every instance.
 */
public final class BackgroundExecutor {
    private static final AtomicInteger threadCount = new AtomicInteger(1);
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "nf_background #" + threadCount.getAndIncrement());
        // Daemon threads do not keep the JVM alive, so queued or running work can be cut off when
        // the process exits.
        thread.setDaemon(true);
        return thread;
    });

    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
