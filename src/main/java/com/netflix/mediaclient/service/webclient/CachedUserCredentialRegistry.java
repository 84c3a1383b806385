/*
 * Wraps another credential registry and copies its user GUID, token and profile name once, at
 * construction, so later reads of those three return that snapshot. Validity, account ID and
 * device ID are still asked of the wrapped registry on every call.
 */
package com.netflix.mediaclient.service.webclient;

import com.netflix.mediaclient.service.user.UserAgentHelper;

public final class CachedUserCredentialRegistry implements UserCredentialRegistry {

    private UserCredentialRegistry registry;
    private String userGuid;
    private String token;
    private String profileName;

    public CachedUserCredentialRegistry(final UserCredentialRegistry registry) {
        this.registry = registry;
        // With a null registry nothing is copied, so the three cached getters return null.
        if (registry != null) {
            this.userGuid = registry.getUserGuid();
            this.token = registry.getToken();
            this.profileName = registry.getProfileName();
        }
    }

    public final String getProfileName() {
        return profileName;
    }

    public final String getUserGuid() {
        return userGuid;
    }

    public final boolean isValid(UserAgentHelper userAccountData) {
        // Forwarded each time, so the result follows the wrapped registry's current state rather
        // than the snapshot.
        return registry.isValid(userAccountData);
    }

    public final String getAccountId() {
        return registry.getAccountId();
    }

    public final String getToken() {
        return token;
    }

    public final String getDeviceId() {
        return registry.getDeviceId();
    }
}
