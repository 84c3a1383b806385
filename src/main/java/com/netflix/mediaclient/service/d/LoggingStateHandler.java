/*
 * Lifecycle driven by LoggingAgentImpl: start with its executor, periodic state checks, a one-time
 * timeout, flush, release, stop.
 */
package com.netflix.mediaclient.service.d;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 日志状态处理器
 */
public interface LoggingStateHandler {
    void start(ScheduledExecutorService executor);

    void onTimeout();

    void checkState();

    void flushLogs();

    void release();

    void stop();
}
