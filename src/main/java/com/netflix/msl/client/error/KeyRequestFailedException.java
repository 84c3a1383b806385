package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/**
 * Key exchange failure reported with the key request data error. The second constructor passes the
 * underlying exception on as the cause.
 */
public class KeyRequestFailedException extends MslKeyExchangeException
{
  public KeyRequestFailedException()
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED);
  }

  public KeyRequestFailedException(Throwable cause)
  {
    super(com.netflix.msl.MslError.KEY_REQUEST_DATA_FAILED, cause);
  }
}
