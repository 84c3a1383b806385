/*
 * Crypto exception carrying the key request data failure error, built with or without a wrapped
 * cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslCryptoException;

/** Signing failed in the device crypto session. */
public class SignFailedException extends MslCryptoException
{
  public SignFailedException()
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED);
  }

  public SignFailedException(Throwable cause)
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED, cause);
  }
}
