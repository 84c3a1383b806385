/*
 * Reports a device-auth outcome: failure without data, or success carrying result bytes.
 */
package com.netflix.mediaclient.service.deviceauth.e;

public interface DeviceAuthCallback {
    void onFailure();

    void onSuccess(byte[] data);
}
