package com.netflix.msl.client.e;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.b.SignatureEnvelope;
import com.netflix.msl.b.Signer;

import javax.crypto.SecretKey;

import org.bouncycastle.crypto.macs.CMac;

/**
 * AESCMAC signer.
 */
public class AesCmacSigner implements com.netflix.mediaclient.c.DataRequest, Signer {
    /** Signature key. */
    private SecretKey key;
    
    /**
     * Create a new empty AESCMAC signer.
     */
    public AesCmacSigner() {
        key = null;
    }
    
    /**
     * Create a new AESCMAC signer.
     * 
     * @param key key. Must be an AESCMAC key.
     */
    public AesCmacSigner(final SecretKey key) {
        if (key != null && !key.getAlgorithm().equals("")) {
            throw new IllegalArgumentException("Signature key must be an AESCmac key.");
        }
        this.key = key;
    }

    /**
     * Sign the provided data.
     * 
     * @param data the data to sign.
     * @return the signature.
     * @throws com.netflix.msl.MslCryptoException if there is no key.
     */
    @Override
    public SignatureEnvelope sign(final byte[] data) throws MslCryptoException {
        if (key == null) {
            throw new MslCryptoException(com.netflix.msl.MslError.SIGN_NOT_SUPPORTED, "No signature key.");        	
        }
        final byte[] mac = cmac(data);
        return new SignatureEnvelope(mac);
    }
    
    /**
     * Verify the signature of the provided data.
     * 
     * @param data the message data.
     * @param signature the signature data.
     * @return true if the signature verifies, false if it does not.
     * @throws com.netflix.msl.MslCryptoException if there is no key.
     */
    @Override
    public boolean verify(final byte[] data, final SignatureEnvelope signature) throws MslCryptoException {
        if (key == null) {
            throw new MslCryptoException(com.netflix.msl.MslError.VERIFY_NOT_SUPPORTED, "No signature key.");    	
        }
        final byte[] mac = cmac(data);
        return com.netflix.mediaclient.util.ResponseData.constantTimeEquals(mac, signature.getSignature());
    }

    /** Computes the AES-CMAC of the data with the signature key. */
    private byte[] cmac(final byte[] data) {
        final org.bouncycastle.crypto.params.KeyParameter keyParams = new org.bouncycastle.crypto.params.KeyParameter(key.getEncoded());
        final org.bouncycastle.crypto.engines.AESEngine cipher = new org.bouncycastle.crypto.engines.AESEngine();
        final CMac mac = new CMac(cipher);
        mac.init(keyParams);
        mac.update(data, 0, data.length);
        final byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return out;
    }
}
