package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * Provides common access to platform services and information available to modular platform components.
 * This interface is the intended subset of GameAppContext.
 */

public interface PlatformClientContext {

  // Application context
  Context getAppContext();
  // Unique game id
  String getUniqueId();
  // SDK UI
  SdkUiApi getSdkUi();
  // Shared Gson instance
  Gson getGson();
  // Creation time in milliseconds
  long getCreationTimeMillis();
}
