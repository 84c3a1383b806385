/*
 * Per-id lookup outcome stored in each PlayerIdentityResult; only OK carries an identity.
 */
package com.netflix.android.api.player;

public enum PlayerIdentityStatus {
   OK,
   NOT_FOUND,
   UNAVAILABLE
}
