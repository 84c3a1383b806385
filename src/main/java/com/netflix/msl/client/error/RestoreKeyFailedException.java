/*
 * Key exchange exception carrying the key request data failure error, built with or without a
 * wrapped cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/** Restoring saved keys failed in the device crypto session. */
public class RestoreKeyFailedException extends MslKeyExchangeException
{
  public RestoreKeyFailedException()
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED);
  }

  public RestoreKeyFailedException(Throwable cause)
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED, cause);
  }
}
