/*
 * Matches one error code chosen by handlerFor and reaches the session through the client;
 * construction fails for any other code.
 */
package com.netflix.msl.client.error;

final class SessionError extends AbstractErrorCodeHandler
{
  static int ERROR_CODE = 106046;

  SessionError(com.netflix.msl.c.ErrorHeader error, com.netflix.msl.client.MslClient client)
  {
    super(error, client);
  }

  final int errorCode()
  {
    return ERROR_CODE;
  }

  /**
   * Code 106046 calls MslSession.onSessionError().
   */
  public final void handle()
  {
    this.client.getSession().onSessionError();
  }
}
