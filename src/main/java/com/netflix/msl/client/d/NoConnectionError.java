package com.netflix.msl.client.d;

public interface NoConnectionError {
  HttpRequest Request();
  String AuthFailureError();
  String JSONException(String key);
  void AuthFailureError(String message);
  void values();
}
