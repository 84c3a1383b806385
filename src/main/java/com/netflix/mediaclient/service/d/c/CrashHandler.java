/*
 * Receives the uncaught exception together with the handler that was in place before, so an
 * implementation can chain to it.
 */
package com.netflix.mediaclient.service.d.c;

/**
 * Handles an uncaught exception, then hands it to the handler that was installed before.
 */
public interface CrashHandler {
    void onUncaughtException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler defaultHandler);
}
