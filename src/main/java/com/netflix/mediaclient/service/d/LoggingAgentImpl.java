/*
 * Logging agent that, on init, creates a state handler and one single-threaded scheduler. That
 * scheduler runs a state check every 60 seconds, a one-time timeout after 30 seconds, and whatever
 * the handler schedules on it. Flush, release and stop are forwarded to the handler. A failure
 * counter drives a linear backoff, and init fails unless a logger platform was supplied.
 */
package com.netflix.mediaclient.service.d;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 日志代理实现
 */
public final class LoggingAgentImpl extends com.netflix.mediaclient.service.BaseAgent implements LoggingAgent {
    private final LoggerPlatform loggerPlatform;

    /**
     * 线程工厂
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Static, so thread numbers keep rising across all instances: LoggingAgent #1, #2 and so
        // on.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "LoggingAgent #" + this.threadCount.getAndIncrement());
        }
    };

    /**
     * 失败次数计数
     */
    private final AtomicInteger failureCount = new AtomicInteger();
    private final com.netflix.mediaclient.service.deviceauth.SharedStorageUtils errorLogger;
    private LoggingStateHandler stateHandler;
    private ScheduledExecutorService executor;

    /**
     * 记录超时
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);

    /**
     * 状态检查任务
     */
    private Runnable stateCheckTask = new Runnable() {
        @Override
        public void run() {
            com.netflix.mediaclient.NetflixLog.debug("nf_log", "Running state check...");
            LoggingAgentImpl.this.stateHandler.checkState();
            com.netflix.mediaclient.NetflixLog.debug("nf_log", "Running state check done.");
        }
    };

    public LoggingAgentImpl(PlatformClientContext context, LoggerPlatform platform, String[] dependencies) {
        super(context, dependencies);
        this.loggerPlatform = platform;
        this.errorLogger = new com.netflix.mediaclient.service.deviceauth.SharedStorageUtils();
    }

    /**
     * The check and set happen under one lock so onTimeout runs at most once even if called
     * concurrently.
     */
    private void handleTimeout() {
        synchronized(this.timedOut) {
            if (this.timedOut.get()) {
                return;
            }

            this.timedOut.set(true);
        }

        this.stateHandler.onTimeout();
    }

    @Override
    public final String getAgentName() {
        return "log";
    }

    @Override
    public final void resetFailureCount() {
        this.failureCount.set(0);
    }

    @Override
    public final void flush() {
        this.stateHandler.flushLogs();
    }

    @Override
    public final void release() {
        this.stateHandler.release();
    }

    @Override
    protected final void onInit() {
        this.stateHandler = new LoggingStateHandlerImpl(this.clientContext, this.serviceProvider);
        this.executor = Executors.newSingleThreadScheduledExecutor(THREAD_FACTORY);
        // Fixed delay: the next check starts 60000 ms after the previous one ends, with the first
        // after 60000 ms.
        this.executor.scheduleWithFixedDelay(this.stateCheckTask, 60000L, 60000L, TimeUnit.MILLISECONDS);
        this.executor.schedule(() -> {
            this.handleTimeout();
        }, 30L, TimeUnit.SECONDS);
        // The handler gets the same single-threaded executor, so its tasks never run at the same
        // time as the state check or timeout.
        this.stateHandler.start(this.executor);
        // Status becomes OK only with a logger platform; without one init throws.
        if (this.loggerPlatform != null) {
            this.setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
        } else {
            throw new IllegalStateException("SDK logger platform is not initialized!");
        }
    }

    @Override
    public final void stop() {
        // Does nothing if onInit has not created the handler yet.
        if (this.stateHandler != null) {
            this.stateHandler.stop();
        }

    }

    @Override
    public final com.netflix.mediaclient.service.deviceauth.SharedStorageUtils getErrorLogger() {
        return this.errorLogger;
    }

    @Override
    public final long nextBackoffMillis() {
        // Increments first, so successive calls give 60000, 120000, 180000 ms; after
        // resetFailureCount the next call gives 60000 again.
        return (long)(this.failureCount.incrementAndGet() * 60000);
    }
}
