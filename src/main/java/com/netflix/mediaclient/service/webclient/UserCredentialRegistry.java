/*
 * Credential accessors that CachedUserCredentialRegistry either snapshots or forwards.
 */
package com.netflix.mediaclient.service.webclient;

import com.netflix.mediaclient.service.user.UserAgentHelper;

public interface UserCredentialRegistry {
    boolean isValid(UserAgentHelper userAccountData);

    String getAccountId();

    String getDeviceId();

    String getProfileName();

    String getToken();

    String getUserGuid();
}
