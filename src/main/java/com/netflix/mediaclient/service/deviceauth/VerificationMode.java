package com.netflix.mediaclient.service.deviceauth;

/**
 * When the device's identity is verified.
 */
public enum VerificationMode {
    DELAYED_VERIFY
}
