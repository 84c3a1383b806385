package com.netflix.mediaclient.service;

/**
 * The kinds of debug reports the SDK sends.
 */
public enum Request {
    SdkInit,
    Logout;

    /** @return the type a report of this kind is sent as. */
    public final String AuthFailureError() {
        return name();
    }
}
