package com.netflix.mediaclient.net;

/**
 * The kinds of requests the SDK sends to its servers.
 */
public enum valueOf {
    LOGOUT,
    REFRESH_ACCOUNT,
    REGISTER_PUSH,
    REVOKE_PUSH,
    BROWSE,
    SESSION
}
