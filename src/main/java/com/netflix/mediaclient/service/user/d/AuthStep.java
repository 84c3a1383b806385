/*
 * Contract for one user-initialization step, started by handing it a callback.
 */
package com.netflix.mediaclient.service.user.d;

public interface AuthStep {
    void setCallback(StatusCallback callback);
}
