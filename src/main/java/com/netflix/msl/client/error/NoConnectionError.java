package com.netflix.msl.client.error;

final class NoConnectionError extends NetworkError
{
  static int ERROR_CODE = 106046;

  NoConnectionError(com.netflix.msl.c.AuthFailureError error, com.netflix.msl.client.NetworkError networkError)
  {
    super(error, networkError);
  }

  final int errorCode()
  {
    return ERROR_CODE;
  }

  /**
   * Code 106046 runs the values() action of the VolleyError() result.
   */
  public final void values()
  {
    this.networkError.VolleyError().values();
  }
}
