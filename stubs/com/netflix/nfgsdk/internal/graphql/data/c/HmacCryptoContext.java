/* Stand-in for the MSL core library's HMAC crypto context, which the obfuscator placed under this
 * name: signs with HMAC-SHA256 under the given key (javax.crypto). */
package com.netflix.nfgsdk.internal.graphql.data.c;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.b.SignatureEnvelope;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-SHA256 crypto context. */
public final class HmacCryptoContext extends com.netflix.msl.b.CryptoContext {
    private final byte[] key;

    public HmacCryptoContext(final byte[] key) {
        this.key = key;
    }

    /** @return the HMAC-SHA256 of data. */
    public SignatureEnvelope sign(final byte[] data) throws MslCryptoException {
        if (key == null || key.length == 0) {
            throw new MslCryptoException(com.netflix.msl.MslError.SIGN_NOT_SUPPORTED, "No HMAC key.");
        }
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return new SignatureEnvelope(mac.doFinal(data));
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(com.netflix.msl.MslError.SIGN_NOT_SUPPORTED, e);
        }
    }
}
