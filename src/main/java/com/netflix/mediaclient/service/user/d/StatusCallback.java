/*
 * Receives the status a step reports when it finishes.
 */
package com.netflix.mediaclient.service.user.d;

import com.netflix.mediaclient.android.app.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
