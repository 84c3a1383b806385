/*
 * Matches one internal error code; handle() calls the client's reset hook, and construction fails
 * for any other code.
 */
package com.netflix.msl.client.error;

/**
 * Handles error code 106030 by asking the client to reset.
 */
final class ClientResetError extends AbstractErrorCodeHandler
{
  static int ERROR_CODE = 106030;

  ClientResetError(com.netflix.msl.c.ErrorHeader error, com.netflix.msl.client.MslClient client)
  {
    super(error, client);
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
