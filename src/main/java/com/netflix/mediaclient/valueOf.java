package com.netflix.mediaclient;

/**
 * Holds the tag a component logs under.
 */
public class valueOf {
    private final String logTag;

    public valueOf(String logTag) {
        this.logTag = logTag;
    }

    public final String getLogTag() {
        return logTag;
    }
}
