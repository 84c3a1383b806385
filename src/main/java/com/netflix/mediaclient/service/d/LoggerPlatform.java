package com.netflix.mediaclient.service.d;

/**
 * The logger platform: handed to the event logger when a logging session starts, and kept by the
 * logging agent, which refuses to start without it.
 */
public final class LoggerPlatform {
}
