package com.netflix.msl.client.error;

/**
 * Handles error code 106030 by taking the server-error path on the shared network error object.
 */
final class ClientResetError extends AbstractErrorCodeHandler
{
  static int ERROR_CODE = 106030;

  ClientResetError(com.netflix.msl.c.ErrorHeader error, com.netflix.msl.client.MslClient networkError)
  {
    super(error, networkError);
  }

  final int errorCode()
  {
    return ERROR_CODE;
  }

  public final void handle()
  {
    this.client.onResetRequested();
  }
}
