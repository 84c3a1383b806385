package com.netflix.msl.client.d;

import android.content.Context;

public interface NetworkRequest {
  Context getContext();
  String getTitle();
  String getMessage();
  String getBody();
  String getName();
  byte[] getData();
  boolean isEnabled();
  void setUrl(String url);
  void setTag(String tag);
  com.netflix.msl.e.AuthFailureError getError();
  NetworkErrorPair getPair();
}
