/*
 * Process-wide holder over the SDK preferences. setProfileLanguage and clearProfileLanguage write
 * one preference, and getLanguage reads it again on every call, falling back to Locale.getDefault
 * when it is absent. Because nothing is cached, the answer follows later preference writes and
 * device locale changes.
 */
package com.netflix.mediaclient.d;

import android.content.Context;
import android.text.TextUtils;

import com.netflix.mediaclient.util.PreferenceUtils;

import java.util.Locale;

/**
 * The app's language: the current profile's primary language while a profile is selected, else the
 * device's locale. The profile language is kept in the SDK's preferences.
 */
public final class LanguageManager {
    private static final String PREF_PROFILE_LANGUAGE = "nf_profile_language";
    /**
     * Created on the first getInstance call; the context passed then is the one kept, and contexts
     * passed later are ignored.
     */
    private static LanguageManager instance;

    private final Context context;

    private LanguageManager(Context context) {
        this.context = context;
    }

    /** @return the app's language holder. */
    public static synchronized LanguageManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context avoids holding an Activity; a null context throws
            // NullPointerException here.
            instance = new LanguageManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Takes the profile's primary language (a hyphen-separated tag); an empty one is ignored. */
    public void setProfileLanguage(String languageTag) {
        // TextUtils.isEmpty is also true for null, so both null and "" leave the stored tag
        // unchanged.
        if (!TextUtils.isEmpty(languageTag)) {
            PreferenceUtils.putStringPref(context, PREF_PROFILE_LANGUAGE, languageTag);
        }
    }

    /** Drops the profile's language: the device's locale applies again. */
    public void clearProfileLanguage() {
        PreferenceUtils.putStringPref(context, PREF_PROFILE_LANGUAGE, null);
    }

    /** @return the language the app shows. */
    public Language getLanguage() {
        String tag = PreferenceUtils.getStringPref(context, PREF_PROFILE_LANGUAGE, null);
        // Example: a stored "fr-CA" gives Language("fr-CA"); with nothing stored, a device set to
        // English (US) gives "en-US".
        return new Language(tag != null ? tag : Locale.getDefault().toLanguageTag());
    }

    /** A language by its tag. */
    public static final class Language {
        private final String tag;

        Language(String tag) {
            this.tag = tag;
        }

        /** @return the hyphen-separated tag. */
        public String getTag() {
            return tag;
        }

        /** @return the locale of the tag. */
        public Locale getLocale() {
            // Parses on every call; forLanguageTag turns "fr-CA" into language fr and country CA.
            return Locale.forLanguageTag(tag);
        }
    }
}
