package com.netflix.msl.client.error;

/**
 * Handles error code 106030 by taking the server-error path on the shared network error object.
 */
final class AuthFailureError extends NetworkError
{
  static int ERROR_CODE = 106030;

  AuthFailureError(com.netflix.msl.c.AuthFailureError error, com.netflix.msl.client.NetworkError networkError)
  {
    super(error, networkError);
  }

  final int errorCode()
  {
    return ERROR_CODE;
  }

  public final void values()
  {
    this.networkError.ServerError();
  }
}
