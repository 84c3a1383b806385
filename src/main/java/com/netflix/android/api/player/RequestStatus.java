/*
 * Whole-request outcome of getPlayerIdentities, separate from each id's PlayerIdentityStatus.
 */
package com.netflix.android.api.player;

public enum RequestStatus {
   OK,
   ERROR_UNKNOWN,
   ERROR_NETWORK,
   ERROR_LIMIT_EXCEEDED
}
