package com.netflix.mediaclient.d;

import android.content.Context;

import com.netflix.mediaclient.util.canSendEvent;

import java.util.Locale;

/**
 * The app's language: the signed-in profile's primary language, kept in preferences, else the device's.
 */
public final class valueOf {
    private static final String PREF_APP_LANGUAGE = "nf_app_language";
    private static valueOf instance;
    private final Context context;

    private valueOf(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized valueOf JSONException(Context context) {
        if (instance == null) {
            instance = new valueOf(context);
        }
        return instance;
    }

    /** Forgets the profile's language. */
    public void valueOf() {
        canSendEvent.valueOf(context, PREF_APP_LANGUAGE);
    }

    /** Takes the profile's language tag; a blank one is ignored. */
    public void values(String languageTag) {
        if (languageTag != null && !languageTag.trim().isEmpty()) {
            canSendEvent.values(context, PREF_APP_LANGUAGE, languageTag);
        }
    }

    public Language JSONException() {
        String tag = canSendEvent.JSONException(context, PREF_APP_LANGUAGE, null);
        return new Language(tag != null ? tag : Locale.getDefault().toLanguageTag());
    }

    /** A language tag and its locale. */
    public static final class Language {
        private final String tag;

        Language(String tag) {
            this.tag = tag;
        }

        public Locale valueOf() {
            return Locale.forLanguageTag(tag.replace('_', '-'));
        }

        public String JSONException() {
            return tag;
        }
    }
}
