/*
 * Enumerates the debug report kinds, each sent under its own constant name.
 */
package com.netflix.mediaclient.service;

/**
 * The kinds of debug reports the SDK sends.
 */
public enum DebugReportType {
    SdkInit,
    Logout;

    /** @return the type a report of this kind is sent as. */
    public final String getTypeName() {
        // The constant name itself, so SdkInit is sent as "SdkInit".
        return name();
    }
}
