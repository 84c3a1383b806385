/*
 * Read-only pair of a player's id and public handle.
 */
package com.netflix.android.api.player;

/**
 * The handle may be null.
 */
public interface PlayerIdentity {
   String getPlayerId();

   String getHandle();
}
