/*
 * Receives the platform's single init outcome: NetflixPlatformImpl calls exactly one of these
 * methods once per registered listener.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

/**
 * Told once whether the platform initialised: with the user agent, or with the failure status.
 */
public interface PlatformInitListener {
    void onInitialized(UserAgent userAgent);

    void onInitFailed(Status status);
}
