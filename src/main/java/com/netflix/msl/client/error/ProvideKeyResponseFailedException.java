package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/**
 * Carries the same key request data error as KeyRequestFailedException, and a separate type lets
 * callers tell the two apart.
 */
public class ProvideKeyResponseFailedException extends MslKeyExchangeException
{
  public ProvideKeyResponseFailedException()
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED);
  }

  public ProvideKeyResponseFailedException(Throwable cause)
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED, cause);
  }
}
