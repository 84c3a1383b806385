/*
 * Declares a named crypto provider whose operations work on DrmSession values: provideKey builds a
 * session from key request data and a byte array, restoreKey yields one from a DrmKeyId, and store
 * accepts one back. Signing, encryption, decryption and verification each take a session, a key id
 * and byte arrays, and each reports failure through its own checked exception type.
 */
package com.netflix.msl.client.d;

import com.netflix.mediaclient.util.DrmSession;
import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

public interface MslCrypto {
  String getName();
  byte[] sign(DrmSession data, com.netflix.mediaclient.util.DrmKeyId key, byte[] signature) throws SignFailedException;
  byte[] encrypt(DrmSession data, com.netflix.mediaclient.util.DrmKeyId key, byte[] encrypted, byte[] iv) throws EncryptFailedException;
  byte[] decrypt(DrmSession data, com.netflix.mediaclient.util.DrmKeyId key, byte[] decrypted, byte[] iv) throws DecryptFailedException;
  DrmSession provideKey(KeyRequestData request, byte[] data) throws ProvideKeyResponseFailedException;
  boolean verify(DrmSession data, com.netflix.mediaclient.util.DrmKeyId key, byte[] signature, byte[] message) throws VerifyFailedException;
  DrmSession  restoreKey(com.netflix.mediaclient.util.DrmKeyId key) throws RestoreKeyFailedException;
  void store(DrmSession data);
}
