package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * Holds the application context and the per-session properties (creation time, unique id, Gson and SDK UI)
 * shared with platform components.
 */

public class GameAppContext implements PlatformClientContext {

  private final Context appContext;
  private final long creationTimeMillis;
  private final String uniqueId;
  private final Gson gson;

  private final SdkUiImpl sdkUi;

  public GameAppContext(Context appContext, Gson gson) {

    this.appContext = appContext;

    // A null context is rejected here, so nothing below runs without a context.
    if (appContext == null) {
      throw new IllegalArgumentException("appContext can't be null");
    }

    // Wall-clock time taken once; getCreationTimeMillis() returns this same value for the object's lifetime.
    this.creationTimeMillis = System.currentTimeMillis();

    AppContextHolder.setApplicationContext(appContext);

    // The id source class is resolved through the obfuscated string table and created reflectively
    final com.netflix.msl.e.DeviceIdentitySource idSource;
    try {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int capsMode = TextUtils.getCapsMode("", 0, 0);
      double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      // Each argument is the sign (-1, 0 or 1) of a runtime value plus a constant. The class
      // returned is asked for a static no-argument method, which is invoked with no receiver.
      idSource = (com.netflix.msl.e.DeviceIdentitySource) ((Class<?>) com.netflix.mediaclient.e.Request.values(
          (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 104,
          capsMode + 40,
          (char) ((quartSecDegrees > 0.0 ? 1 : (quartSecDegrees == 0.0 ? 0 : -1)) + 3551)))
          .getMethod("JSONException").invoke(null);
    } catch (Throwable throwable) {
      // Reflection wraps the invoked method's own exception, so its cause is rethrown to surface
      // the original.
      Throwable cause = throwable.getCause();
      if (cause != null) {
        throw rethrow(cause);
      }
      throw rethrow(throwable);
    }

    this.uniqueId = idSource.getId();

    final String uniqueIdKey = "nf_game_unique_id";

    // This must follow the id lookup; the stored value is the id just read.
    PreferenceUtils.putStringPref(appContext, uniqueIdKey, uniqueId);

    this.gson = gson;
    // This is created last because it receives this object, so every other field is already set.
    this.sdkUi = new SdkUiImpl(this);
  }

  public final String getPackageName() {
    return appContext.getPackageName();
  }

  @Override
  public final Context getAppContext() {
    return appContext;
  }

  @Override
  public final String getUniqueId() {
    return uniqueId;
  }

  @Override
  public final SdkUiApi getSdkUi() {
    return sdkUi;
  }

  @Override
  public final Gson getGson() {
    return gson;
  }

  @Override
  public final long getCreationTimeMillis() {
    return creationTimeMillis;
  }

  // Rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the throwable propagates as is. Writing "throw rethrow(...)" tells
    // the compiler the catch never completes, which keeps idSource definitely assigned.
    throw (T) thrown;
  }
}
