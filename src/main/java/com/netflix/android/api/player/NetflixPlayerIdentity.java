/*
 * Batched lookup of public player identities. One request takes a list of player ids, and one
 * callback receives a result holding an overall RequestStatus plus, for each id, a
 * PlayerIdentityResult with its own PlayerIdentityStatus.
 */
package com.netflix.android.api.player;

import java.util.List;
import java.util.Map;

public interface NetflixPlayerIdentity {
   void getPlayerIdentities(List<String> playerIds, NetflixPlayerIdentity.GetPlayerIdentitiesCallback callback);

   public interface GetPlayerIdentitiesCallback {
      void onResult(NetflixPlayerIdentity.GetPlayerIdentitiesResult result);
   }

   /**
    * status is for the call as a whole; identities maps each player id asked for to its own result.
    */
   public static class GetPlayerIdentitiesResult {
      public RequestStatus status;
      public Map<String, NetflixPlayerIdentity.PlayerIdentityResult> identities;
      public String description;
   }

   /**
    * playerIdentity is null unless status is OK.
    */
   public static class PlayerIdentityResult {
      public PlayerIdentityStatus status;
      /**
       * An identity's getHandle may still return null even when status is OK.
       */
      public PlayerIdentity playerIdentity;
   }
}
