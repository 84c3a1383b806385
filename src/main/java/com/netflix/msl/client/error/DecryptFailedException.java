package com.netflix.msl.client.error;

import com.netflix.msl.MslCryptoException;

/** Decryption failed in the device crypto session. */
public class DecryptFailedException extends MslCryptoException
{
  public DecryptFailedException()
  {
    super(com.netflix.msl.NetworkError.reportOnDiscreteEvent);
  }

  public DecryptFailedException(Throwable cause)
  {
    super(com.netflix.msl.NetworkError.reportOnDiscreteEvent, cause);
  }
}
