/*
 * Tracks calls with two boolean flags in the "check" shared preferences, then shows a long toast
 * whose Base64-encoded text depends on the device language. State persists across runs because
 * both flags are saved with apply().
 */
package com.torteNia.R.K.rNq.e.ltt.JMKvaA.tq;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class TKCmTuNt {
    public static String decodeBase64(String str) {
        // Flag 0 is the default Base64 mode, and the decoded bytes become a string in the platform
        // default charset.
        return new String(Base64.decode(str.getBytes(), 0));
    }

    // The first two calls only set flags; the toast is shown from the third call on.
    public static void showNoticeOnThirdRun(Context context) {
        if (context.getSharedPreferences("check", 0).getBoolean("checke_jhkASuhvBmkzQYOYMMQnYxZLLfeKDg1", false)) {
            if (context.getSharedPreferences("check", 0).getBoolean("checke_jhkASuhvBmkzQYOYMMQnYxZLLfeKDg2", false)) {
                // Duration 1 is Toast.LENGTH_LONG. One encoded message is used when the language
                // is Russian or Ukrainian, the other for every other language.
                Toast.makeText(context, decodeBase64(!TKCmTuNt.isRussianOrUkrainian() ? "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ" : "0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu"), 1).show();
            } else {
                context.getSharedPreferences("check", 0).edit().putBoolean("checke_jhkASuhvBmkzQYOYMMQnYxZLLfeKDg2", true).apply();
            }
        } else {
            context.getSharedPreferences("check", 0).edit().putBoolean("checke_jhkASuhvBmkzQYOYMMQnYxZLLfeKDg1", true).apply();
        }
    }

    private static boolean isRussianOrUkrainian() {
        // The language code is compared case-insensitively with "ru" and "uk", and any other code
        // gives false.
        String lang = Locale.getDefault().getLanguage();
        return "ru".equalsIgnoreCase(lang) || "uk".equalsIgnoreCase(lang);
    }
}
