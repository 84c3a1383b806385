package com.netflix.msl.e;

/**
 * A source of this device's identity.
 */
public interface AuthFailureError {
    /** The device's unique id, the same on every call and every start. */
    String AuthFailureError();
}
