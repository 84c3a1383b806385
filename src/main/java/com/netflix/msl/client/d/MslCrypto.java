package com.netflix.msl.client.d;

import com.netflix.mediaclient.util.Request;
import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

public interface MslCrypto {
  String getName();
  byte[] sign(Request data, com.netflix.mediaclient.util.JSONException key, byte[] signature) throws SignFailedException;
  byte[] encrypt(Request data, com.netflix.mediaclient.util.JSONException key, byte[] encrypted, byte[] iv) throws EncryptFailedException;
  byte[] decrypt(Request data, com.netflix.mediaclient.util.JSONException key, byte[] decrypted, byte[] iv) throws DecryptFailedException;
  Request provideKey(KeyRequestData request, byte[] data) throws ProvideKeyResponseFailedException;
  boolean verify(Request data, com.netflix.mediaclient.util.JSONException key, byte[] signature, byte[] message) throws VerifyFailedException;
  Request  restoreKey(com.netflix.mediaclient.util.JSONException key) throws RestoreKeyFailedException;
  void store(Request data);
}
