/*
 * Read-only view of the signed-in user's guid and profile name.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * The signed-in account's user.
 */
public interface User {
    String getUserGuid();

    String getProfileName();
}
