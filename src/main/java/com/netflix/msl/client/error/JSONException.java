package com.netflix.msl.client.error;

import com.netflix.msl.MslException;
import com.netflix.msl.g.ParseError;
import com.netflix.msl.i.ServerError;

import java.util.Collections;
import java.util.Set;

public final class JSONException
  implements ServerError
{
  // Picks the handler for the error code; null when no handler applies.
  public static values values(com.netflix.msl.c.AuthFailureError error, com.netflix.msl.client.NetworkError networkError)
  {
    error.JSONException();
    error.ParseError();
    error.NetworkError();
    error.NetworkError().NetworkError();
    // Each handler's constructor checks the code again, so each branch must build the class whose
    // ERROR_CODE it compared against.
    if (error.JSONException() == NoConnectionError.ERROR_CODE)
      return new NoConnectionError(error, networkError);
    if (error.JSONException() == AuthFailureError.ERROR_CODE)
      return new AuthFailureError(error, networkError);
    if (error.JSONException() == EntityAuthRateLimitError.ERROR_CODE)
      return new EntityAuthRateLimitError(error, networkError);
    return null;
  }

  public final void AuthFailureError(ParseError userIdToken)
  {
  }

  public final long AuthFailureError(com.netflix.msl.g.values masterToken)
  {
    // Always returns 1, whatever master token is passed.
    return 1L;
  }

  public final ParseError JSONException(String userId)
  {
    return null;
  }

  public final void JSONException(String userId, ParseError userIdToken)
  {
  }

  public final com.netflix.msl.b.ParseError NetworkError(com.netflix.msl.g.values masterToken)
  {
    return null;
  }

  public final com.netflix.msl.g.values NetworkError()
  {
    return null;
  }

  public final Set<com.netflix.msl.g.valueOf> valueOf(com.netflix.msl.g.values masterToken, ParseError userIdToken)
    throws MslException
  {
    // A user ID token is accepted only with a master token that it passes the check against.
    // Otherwise the session is cancelled or ended. Without a user ID token nothing is checked.
    if (userIdToken != null)
    {
      if (masterToken == null)
        throw new MslException(com.netflix.msl.NetworkError.cancelSession);
      if (!userIdToken.AuthFailureError(masterToken))
        throw new MslException(com.netflix.msl.NetworkError.endSession, "uit mtserialnumber " + userIdToken.Request() + "; mt " + masterToken.ParseError());
    }
    // Success always yields an empty set.
    return Collections.emptySet();
  }

  public final void valueOf(com.netflix.msl.g.values masterToken)
  {
  }

  public final void valueOf(String name, com.netflix.msl.g.values masterToken, ParseError userIdToken)
    throws MslException
  {
    // Unlike the set-returning overload, a missing master token is not an error here.
    if ((userIdToken != null) && (masterToken != null) && (!userIdToken.AuthFailureError(masterToken)))
      throw new MslException(com.netflix.msl.NetworkError.endSession, "uit mtserialnumber " + userIdToken.Request() + "; mt " + masterToken.ParseError());
  }

  public final void values(com.netflix.msl.g.values masterToken, com.netflix.msl.b.ParseError cryptoContext)
  {
  }

  public final void values(Set<com.netflix.msl.g.valueOf> serviceTokens)
  {
  }
}
