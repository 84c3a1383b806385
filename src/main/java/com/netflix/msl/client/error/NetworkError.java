package com.netflix.msl.client.error;

abstract class NetworkError
  implements values
{
  protected com.netflix.msl.client.NetworkError networkError;

  NetworkError(com.netflix.msl.c.AuthFailureError error, com.netflix.msl.client.NetworkError networkError)
  {
    // errorCode() runs here before the subclass constructor body. It must therefore return a
    // static value, as ERROR_CODE is.
    if (error.JSONException() != errorCode())
      throw new IllegalArgumentException("This class handle error code " + errorCode() + " and not " + error.JSONException());
    error.JSONException();
    error.ParseError();
    error.NetworkError();
    error.NetworkError().NetworkError();
    this.networkError = networkError;
  }

  abstract int errorCode();
}
