/*
 * A mutable language, country and variant triple passed to NetflixSdk.setLocale; toString renders
 * it as JSON.
 */
package com.netflix.android.api.netflixsdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Any part may be null.
 */
public final class Locale {
   public String language;
   public String country;
   public String variant;

   public String toString() {
      JSONObject obj = new JSONObject();

      try {
         // put with a null value drops the key, so a Locale with only language "en" prints
         // {"language":"en"}.
         obj.put("language", this.language);
         obj.put("country", this.country);
         obj.put("variant", this.variant);
         return obj.toString();
      } catch (JSONException e) {
         return "Locale";
      }
   }
}
