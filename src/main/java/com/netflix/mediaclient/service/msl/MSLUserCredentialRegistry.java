package com.netflix.mediaclient.service.msl;

/**
 * The user an MSL request is sent for.
 */
public interface MSLUserCredentialRegistry {
    /** @return the user id the MSL store knows this user by. */
    String getUserId();
}
