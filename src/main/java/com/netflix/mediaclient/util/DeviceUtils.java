/*
 * Classifies the device from Android system services and Build fields, caching slow answers in
 * static fields. isTablet reports true when the org.chromium.arc feature is present, the UI mode
 * is television, no default display exists, or isSmartDisplay holds; otherwise it measures the
 * screen's smallest width in dp. isSmartDisplay in turn needs an Amazon manufacturer, a listed
 * model and desk UI mode.
 */
package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class DeviceUtils {
  private static DeviceType cachedDeviceType;
  /**
   * Tri-state cache for isTablet: -1 means not yet computed, 0 false, 1 true; cachedSmartDisplay
   * uses the same encoding.
   */
  private static int cachedTablet = -1;
  private static int cachedSmartDisplay = -1;
  /**
   * Holds total memory in bytes; -1 marks it as not yet read.
   */
  private static AtomicLong cachedTotalMemory = new AtomicLong(-1);

  public static String getApiPath() {
    return "/android/7.64/api";
  }

  public static boolean isAmazonDevice() {
    // Case-insensitive substring match, so any manufacturer containing amazon in any case counts,
    // unlike the exact "Amazon" check in isAmazonTelevision.
    return Build.MANUFACTURER.toLowerCase(Locale.US).contains("amazon");
  }

  private static boolean isKnownAmazonModel() {
    switch (Build.MODEL != null ? Build.MODEL : "") {
      case "AEOBP":
      case "AEOCH":
      case "AEOCW":
      case "AEOKN":
      case "AEOTA":
        return true;
      default:
        return false;
    }
  }

  public static boolean isEnabled() {
    return true;
  }

  public static long getTotalMemoryMb(Context context) {
    if (cachedTotalMemory.get() == -1) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
      am.getMemoryInfo(mi);
      cachedTotalMemory.set(mi.totalMem);
    }
    // Integer division truncates bytes to whole mebibytes, e.g. 4294967296 bytes gives 4096 and
    // 3000000000 gives 2861.
    return cachedTotalMemory.get() / (1024 * 1024);
  }

  public static boolean hasChromiumArc(Context context) {
    PackageManager packageManager = context.getPackageManager();
    return packageManager != null && packageManager.hasSystemFeature("org.chromium.arc");
  }

  public static boolean hasNoDefaultDisplay(Context context) {
    DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    return displayManager.getDisplay(Display.DEFAULT_DISPLAY) == null;
  }

  public static boolean isTablet(Context context) {
    if (cachedDeviceType != null) {
      if (cachedDeviceType == DeviceType.TABLET) {
        cachedTablet = 1;
      } else {
        cachedTablet = 0;
      }

      return cachedTablet == 1;
    }

    if (cachedTablet < 0) {
      PackageManager packageManager = context.getPackageManager();
      boolean hasNoArc = packageManager == null || !packageManager.hasSystemFeature("org.chromium.arc");

      // !hasNoArc is true when the org.chromium.arc feature is present; any of these four
      // conditions marks the device as a tablet without measuring the screen.
      if (!hasNoArc
              || isTelevisionMode(context)
              || hasNoDefaultDisplay(context)
              || isSmartDisplay(context)) {
        cachedTablet = 1;
      } else {
        boolean isLargeDevice = false;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
          Display display = wm.getDefaultDisplay();
          if (display != null) {
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            // Uses full physical pixels and the shorter side in dp, so orientation does not
            // matter: 1200x1920 px at density 2.0 is 600x960 dp, a tablet; 720x1280 px gives 360
            // dp, not one.
            isLargeDevice = Math.min(widthDp, heightDp) >= 600;
          }
        }
        if (isLargeDevice) {
          cachedTablet = 1;
        } else {
          cachedTablet = 0;
        }
      }
    }
    return cachedTablet == 1;
  }

  public static boolean isTelevisionMode(Context context) {
    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
  }

  public static boolean isSmartDisplay(Context context) {
    if (cachedDeviceType != null) {
      cachedSmartDisplay = cachedDeviceType == DeviceType.SMART_DISPLAY ? 1 : 0;
    } else if (cachedSmartDisplay < 0) {
      cachedSmartDisplay = isAmazonTelevision(context) ? 1 : 0;
    }
    return cachedSmartDisplay == 1;
  }

  private static boolean isAmazonTelevision(Context context) {
    // The exact, case-sensitive manufacturer match and the fixed model list must both hold before
    // the UI mode is consulted; a null uiModeManager gives false.
    if ("Amazon".equals(Build.MANUFACTURER) && isKnownAmazonModel()) {
      UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
      if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK) {
        return true;
      }
    }
    return false;
  }
}
