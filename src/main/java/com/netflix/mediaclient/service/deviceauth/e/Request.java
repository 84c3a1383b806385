package com.netflix.mediaclient.service.deviceauth.e;

/**
 * The DRM security level a crypto provider runs at.
 */
public enum Request {
    WIDEVINE_L3
}
