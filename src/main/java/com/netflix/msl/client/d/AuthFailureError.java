package com.netflix.msl.client.d;

import android.content.Context;

public interface AuthFailureError {
  Context NetworkError();
  String NoConnectionError();
  String ParseError();
  String valueOf();
  String values();
  byte[] Request$ResourceLocationType();
  boolean Request();
  void AuthFailureError(String ssoToken);
  void NetworkError(String deviceIdToken);
  com.netflix.msl.e.AuthFailureError ServerError();
  valueOf AuthFailureError();
}
