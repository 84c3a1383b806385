/*
 * Two constants, PROD and TEST, that select which server environment the device works against.
 */
package com.netflix.mediaclient.service.deviceauth;

/**
 * The server environment the device talks to.
 */
public enum ServerEnvironment {
    PROD,
    TEST
}
