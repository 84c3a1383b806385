/*
 * Contract for the logging agent: failure counting with growing backoff, flushing and releasing
 * logs, stopping, and access to an error logger.
 */
package com.netflix.mediaclient.service.d;

import com.netflix.mediaclient.service.Agent;

/**
 * LoggingAgent接口
 */
public interface LoggingAgent extends Agent {
    /**
     * 重置失败次数
     */
    void resetFailureCount();


    void flush();

    void release();

    void stop();

    /**
     * 获取错误日志记录器
     */
    com.netflix.mediaclient.service.deviceauth.SharedStorageUtils getErrorLogger();

    /**
     * 递增失败次数并返回对应的等待毫秒数
     */
    long nextBackoffMillis();
}
