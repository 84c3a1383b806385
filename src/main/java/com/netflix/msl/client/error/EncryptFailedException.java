package com.netflix.msl.client.error;

import com.netflix.msl.MslCryptoException;

/** Encryption failed in the device crypto session. */
public class EncryptFailedException extends MslCryptoException
{
  public EncryptFailedException()
  {
    super(com.netflix.msl.NetworkError.reportOnDiscreteEvent);
  }

  public EncryptFailedException(Throwable cause)
  {
    super(com.netflix.msl.NetworkError.reportOnDiscreteEvent, cause);
  }
}
