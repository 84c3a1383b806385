/*
 * An MslStore that keeps nothing: every add, set and remove is ignored, and every lookup returns
 * null or an empty set. The two token-checking methods still verify that a user ID token is bound
 * to its master token. The class also hosts handlerFor, which maps an error header's internal code
 * to one of this package's error handlers.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslException;
import com.netflix.msl.g.UserIdToken;
import com.netflix.msl.i.MslStore;

import java.util.Collections;
import java.util.Set;

public final class NullMslStore
  implements MslStore
{
  // Picks the handler for the error code; null when no handler applies.
  public static ErrorCodeHandler handlerFor(com.netflix.msl.c.ErrorHeader error, com.netflix.msl.client.MslClient client)
  {
    error.getInternalCode();
    error.getErrorMessage();
    error.getMslError();
    error.getMslError().getResponseCode();
    // Each handler's constructor checks the code again, so each branch must build the class whose
    // ERROR_CODE it compared against.
    if (error.getInternalCode() == SessionError.ERROR_CODE)
      return new SessionError(error, client);
    if (error.getInternalCode() == ClientResetError.ERROR_CODE)
      return new ClientResetError(error, client);
    if (error.getInternalCode() == EntityAuthRateLimitError.ERROR_CODE)
      return new EntityAuthRateLimitError(error, client);
    // Any other internal code gives null, so callers must check for null before calling handle().
    return null;
  }

  /**
   * Nothing is stored, so there is nothing to remove.
   */
  public final void removeUserIdToken(UserIdToken userIdToken)
  {
  }

  public final long AuthFailureError(com.netflix.msl.g.MasterToken masterToken)
  {
    // Always returns 1, whatever master token is passed.
    return 1L;
  }

  /**
   * Always null whatever userId is given, since addUserIdToken keeps nothing.
   */
  public final UserIdToken getUserIdToken(String userId)
  {
    return null;
  }

  /**
   * Ignored, so getUserIdToken still returns null afterwards.
   */
  public final void addUserIdToken(String userId, UserIdToken userIdToken)
  {
  }

  /**
   * Always null, since setCryptoContext keeps nothing.
   */
  public final com.netflix.msl.b.CryptoContext getCryptoContext(com.netflix.msl.g.MasterToken masterToken)
  {
    return null;
  }

  /**
   * Always null, as no master token is ever stored.
   */
  public final com.netflix.msl.g.MasterToken getMasterToken()
  {
    return null;
  }

  public final Set<com.netflix.msl.g.ServiceToken> getServiceTokens(com.netflix.msl.g.MasterToken masterToken, UserIdToken userIdToken)
    throws MslException
  {
    // A user ID token is accepted only with a master token that it passes the check against.
    // Otherwise the session is cancelled or ended. Without a user ID token nothing is checked.
    if (userIdToken != null)
    {
      if (masterToken == null)
        throw new MslException(com.netflix.msl.MslError.USER_ID_TOKEN_WITHOUT_MASTER_TOKEN);
      // The exception message carries both the token's bound serial number and the master token's
      // serial number, so a mismatch can be read from the log.
      if (!userIdToken.isBoundTo(masterToken))
        throw new MslException(com.netflix.msl.MslError.USER_ID_TOKEN_NOT_BOUND, "uit mtserialnumber " + userIdToken.getMasterTokenSerialNumber() + "; mt " + masterToken.getSerialNumber());
    }
    // Success always yields an empty set.
    return Collections.emptySet();
  }

  /**
   * Ignores the master token; nothing is held that could be cleared.
   */
  public final void valueOf(com.netflix.msl.g.MasterToken masterToken)
  {
  }

  public final void valueOf(String name, com.netflix.msl.g.MasterToken masterToken, UserIdToken userIdToken)
    throws MslException
  {
    // Unlike the set-returning overload, a missing master token is not an error here.
    if ((userIdToken != null) && (masterToken != null) && (!userIdToken.isBoundTo(masterToken)))
      throw new MslException(com.netflix.msl.MslError.USER_ID_TOKEN_NOT_BOUND, "uit mtserialnumber " + userIdToken.getMasterTokenSerialNumber() + "; mt " + masterToken.getSerialNumber());
  }

  /**
   * Dropped, so a later getCryptoContext still returns null.
   */
  public final void setCryptoContext(com.netflix.msl.g.MasterToken masterToken, com.netflix.msl.b.CryptoContext cryptoContext)
  {
  }

  /**
   * Dropped, so getServiceTokens never returns them.
   */
  public final void addServiceTokens(Set<com.netflix.msl.g.ServiceToken> serviceTokens)
  {
  }
}
