/*
 * Declares lookups of public and private keys by a string reference, plus registration of a key
 * under a reference.
 */
package com.netflix.msl.d;

import java.security.PrivateKey;
import java.security.PublicKey;

/** A key store provides access to public and private keys. */
public interface KeyStore {

    /** <p>Returns the public key for the specified reference.</p>
     * 
     * @param reference public key reference.
     * @return the public key.
     */
    public PublicKey getPublicKey(final String reference);

    
    /** <p>Returns the private key for the specified reference.</p>
     * 
     * @param reference private key reference.
     * @return the private key.
     */
    public PrivateKey getPrivateKey(final String reference);
    
    /**
     * Takes the key as a string, not a key object. The reference is the same kind the getters
     * accept.
     */
    public void put(final String reference,final String key);
}
