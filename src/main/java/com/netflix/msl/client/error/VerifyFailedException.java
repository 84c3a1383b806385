/*
 * Crypto exception carrying the key request data failure error, built with or without a wrapped
 * cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslCryptoException;

/** Verifying a signature failed in the device crypto session. */
public class VerifyFailedException extends MslCryptoException
{
  public VerifyFailedException()
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED);
  }

  public VerifyFailedException(Throwable cause)
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED, cause);
  }
}
