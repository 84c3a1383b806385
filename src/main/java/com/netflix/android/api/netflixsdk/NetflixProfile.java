/*
 * Holds a profile's access token, ids and locale, and renders them as a JSON object string in
 * toString.
 */
package com.netflix.android.api.netflixsdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetflixProfile {
   public String netflixAccessToken;
   public String gamerProfileId;
   public String loggingId;
   public Locale locale;

   public String toString() {
      JSONObject obj = new JSONObject();

      try {
         obj.put("gamerProfileId", this.gamerProfileId);
         obj.put("loggingId", this.loggingId);
         // The locale is optional, so its key is left out when it is null instead of calling
         // toString on it.
         if (this.locale != null) {
            obj.put("locale", this.locale.toString());
         }

         obj.put("netflixAccessToken", this.netflixAccessToken);
         return obj.toString();
      } catch (JSONException e) {
         return "NetflixProfile";
      }
   }
}
