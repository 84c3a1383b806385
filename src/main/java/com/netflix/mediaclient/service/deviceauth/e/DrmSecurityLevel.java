package com.netflix.mediaclient.service.deviceauth.e;

/**
 * The DRM security level a crypto provider runs at.
 */
public enum DrmSecurityLevel {
    WIDEVINE_L3
}
