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
  Context JSONException();
  // Unique game id
  String NetworkError();
  // SDK UI
  SdkUiApi Request();
  // Shared Gson instance
  Gson valueOf();
  // Creation time in milliseconds
  long values();
}
