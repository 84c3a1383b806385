/*
 * Builds the next NetflixSdkState from the user agent. The current profile is filled in from the
 * agent's profile: its gamer profile id, logging id, gamer access token and a Locale parsed from
 * the app language tag. The previous profile is copied from the state being replaced. Chinese and
 * Cantonese languages also get a script suffix chosen by the country.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.android.api.netflixsdk.Locale;
import com.netflix.android.api.netflixsdk.NetflixProfile;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

final class SdkStateBuilder {

  /**
   * Builds a new state from the user agent's current profile and the previous state's current
   * profile. The new profile stays null when no one is logged in.
   */
  static NetflixSdkState build(UserAgent userAgent, NetflixSdkState currentState) {

    // A null profile means no one is logged in. The returned state then has a null current profile
    // but still carries the old current profile as the previous one.
    UserProfile internalProfile = userAgent.getCurrentProfile();
    NetflixProfile profile = null;

    if (internalProfile != null) {
      // User is logged in
      profile = new NetflixProfile();

      profile.gamerProfileId = internalProfile.getGamerProfileId();

      profile.loggingId = internalProfile.getLoggingId();

      profile.netflixAccessToken = internalProfile.getGamerAccessToken();

      String languageAndCountry = userAgent.getCurrentAppLanguage();
      Locale locale = new Locale();
      // Worked example: "en-US" splits into ["en", "US"], giving language "en" and country "US".
      // split drops trailing empty parts, so "en-" gives only language "en".
      if (languageAndCountry != null) {
        // Hyphen separated language, optionally followed by country and variant
        String[] strings = languageAndCountry.split("-");
        // A tag with more than three parts leaves language, country and variant unset.
        if (strings.length == 1) {
          // language only
          locale.language = strings[0];
        } else if (strings.length == 2) {
          // language and country
          locale.language = strings[0];
          // For "zh-TW", language is "zh" and country is "TW", which the switch below turns into
          // "zh-Hant". "zh-CN" becomes "zh-Hans".
          locale.country = strings[1];
        } else if (strings.length == 3) {
          // language, country, and variant
          locale.language = strings[0];
          locale.country = strings[1];
          // A tag such as "zh-Hant-TW" is read positionally, so "Hant" becomes the country and
          // "TW" becomes the variant.
          locale.variant = strings[2];
        }
      }

      // The language match ignores case, and the country is uppercased before the switch, so "tw"
      // matches "TW". A tag without a country gives Simplified Chinese.
      if ((locale.language != null) && (locale.language.equalsIgnoreCase("zh") || locale.language.equalsIgnoreCase("yue"))) {
        // Chinese or Cantonese locale has been selected. Select Traditional Chinese if country
        // is matching the conditions, otherwise Simplified Chinese.
        switch (locale.country == null ? "" : locale.country.toUpperCase()) {
          case "AU":
          case "BN":
          case "HK":
          case "ID":
          case "MO":
          case "TW":
          case "US":
          case "VN":
            // Chinese with country above is Traditional Chinese (Hant).
            locale.language += "-Hant";
            break;
          default:
            // Chinese with country other than above is Simplified Chinese (Hans).
            locale.language += "-Hans";
            break;
        }
      }

      // A logged-in profile always gets a Locale object, even when the tag was null and no field
      // was set.
      profile.locale = locale;
    }

    // The earlier state's current profile is passed along with the newly built one.
    return new NetflixSdkState(profile, currentState.currentProfile);
  }
}
