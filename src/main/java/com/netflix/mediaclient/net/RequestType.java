/*
 * Enumerates the request kinds sent to the servers, from logout and push registration to browse
 * and session calls.
 */
package com.netflix.mediaclient.net;

/**
 * The kinds of requests the SDK sends to its servers.
 */
public enum RequestType {
    LOGOUT,
    REFRESH_ACCOUNT,
    REGISTER_PUSH,
    REVOKE_PUSH,
    BROWSE,
    SESSION
}
