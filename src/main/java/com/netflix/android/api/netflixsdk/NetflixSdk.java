/*
 * Core SDK surface returned by NetflixSdkComponents.getNetflixSdk. The show and hide calls act on
 * the Activity passed in, while the other calls report breadcrumbs, handled exceptions and named
 * events, or set the locale.
 */
package com.netflix.android.api.netflixsdk;

import android.app.Activity;

import com.netflix.android.api.common.CrashReporterConfig;

public interface NetflixSdk {
   void checkUserAuth(Activity activity);

   CrashReporterConfig getCrashReporterConfig();

   String getSdkVersion();

   void hideNetflixAccessButton(Activity activity);

   void hideNetflixMenu(Activity activity);

   void leaveBreadcrumb(String breadcrumb);

   void logHandledException(Throwable throwable);

   void sendCLEvent(String name, String data);

   void setLocale(Locale locale);

   void showNetflixAccessButton(Activity activity);

   void showNetflixMenu(Activity activity, int position);
}
