/*
 * Lists the sources an error can be reported under; msl is the only one.
 */
package com.netflix.mediaclient.service.error.c;

/**
 * Source of a reported error; the device-auth agent reports its DRM failures under msl.
 */
public enum ErrorSource {
    msl
}
