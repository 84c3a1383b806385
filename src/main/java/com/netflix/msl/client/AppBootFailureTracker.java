/*
 * Collects boot failures in a list guarded by the instance lock, so record and hasFailure can be
 * called from different threads. hasFailure turns true after the first record and stays true,
 * because nothing removes entries.
 */
package com.netflix.msl.client;

import java.util.ArrayList;
import java.util.List;

/** Records app boot failures; once one is recorded the fallback key is used. */
public final class AppBootFailureTracker {
    /** One failure and whether reporting was on. */
    public static final class Failure {
        private final Throwable cause;
        private final boolean reportingEnabled;

        public Failure(final Throwable cause, final boolean reportingEnabled) {
            this.cause = cause;
            this.reportingEnabled = reportingEnabled;
        }
    }

    private final List<Failure> failures = new ArrayList<>();

    /** Records a failure. */
    public synchronized void record(final Failure failure) {
        failures.add(failure);
    }

    /** @return true once a failure has been recorded. */
    public synchronized boolean hasFailure() {
        return !failures.isEmpty();
    }
}
