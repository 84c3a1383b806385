/*
 * Immutable wrapper around one log tag string, fixed at construction.
 */
package com.netflix.mediaclient;

/**
 * Holds the tag a component logs under.
 */
public class LogTag {
    private final String logTag;

    public LogTag(String logTag) {
        this.logTag = logTag;
    }

    public final String getLogTag() {
        return logTag;
    }
}
