/*
 * Wraps string preferences under a fixed prefix, so a caller's key such as a profile guid maps to
 * the prefix plus that key. It also builds the UserAuth holder that pairs a user id with its MSL
 * authentication data.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * The user store's token store: values kept per key (a profile's token under its guid) in the
 * SDK's preferences.
 */
public final class TokenStore {
    /**
     * Keeps these entries apart from the other useragent_ preferences; for example, guid G is
     * stored as useragent_token_G.
     */
    private static final String PREFIX = "useragent_token_";

    private final Context context;

    TokenStore(Context context) {
        this.context = context;
    }

    /** @return the value kept under the key, or null. */
    String get(String key) {
        // A key with nothing stored gives the null default.
        return PreferenceUtils.getStringPref(context, PREFIX + key, null);
    }

    /** Keeps the value under the key; a null value removes it. */
    void put(String key, String value) {
        PreferenceUtils.putStringPref(context, PREFIX + key, value);
    }

    /**
     * @return the user a request is sent for when that user is signed in again with its saved
     * credentials rather than known to MSL.
     */
    public static MSLUserCredentialRegistry createUserAuth(String userId, com.netflix.msl.j.UserAuthData userAuthData,
            ProfileHelper profileHelper) {
        // A new holder is built on each call.
        return new UserAuth(userId, userAuthData);
    }

    /** A user with the authentication data it signs in with. */
    static final class UserAuth implements MSLUserCredentialRegistry {
        private final String userId;
        private final com.netflix.msl.j.UserAuthData userAuthData;

        UserAuth(String userId, com.netflix.msl.j.UserAuthData userAuthData) {
            this.userId = userId;
            this.userAuthData = userAuthData;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        /**
         * Not part of the registry interface, so callers need the UserAuth type to read it.
         */
        com.netflix.msl.j.UserAuthData getUserAuthData() {
            return userAuthData;
        }
    }
}
