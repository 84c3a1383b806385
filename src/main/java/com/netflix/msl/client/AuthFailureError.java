package com.netflix.msl.client;

import java.util.ArrayList;
import java.util.List;

/** Records app boot failures; once one is recorded the fallback key is used. */
public final class AuthFailureError {
    /** One failure and whether reporting was on. */
    public static final class NetworkError {
        private final Throwable cause;
        private final boolean reportingEnabled;

        public NetworkError(final Throwable cause, final boolean reportingEnabled) {
            this.cause = cause;
            this.reportingEnabled = reportingEnabled;
        }
    }

    private final List<NetworkError> failures = new ArrayList<>();

    /** Records a failure. */
    public synchronized void valueOf(final NetworkError failure) {
        failures.add(failure);
    }

    /** @return true once a failure has been recorded. */
    public synchronized boolean AuthFailureError() {
        return !failures.isEmpty();
    }
}
