/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

/** Entity authentication data of the EntityAuthScheme.ECC scheme: identity and public key ID. */
public final class EccAuthData extends EntityAuthData {
    private final String identity;
    private final String publicKeyId;

    public EccAuthData(final com.netflix.msl.io.MslObject mo) throws MslEncodingException {
        super(EntityAuthScheme.ECC);
        try {
            identity = mo.getString("identity");
            publicKeyId = mo.getString("pubkeyid");
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.MslError.MSL_PARSE_ERROR, "authdata " + mo, e);
        }
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    /** @return the public key ID. */
    public String getPublicKeyId() {
        return publicKeyId;
    }

    @Override
    public com.netflix.msl.io.MslObject fields(final com.netflix.msl.io.MslEncoderFactory encoder,
            final com.netflix.msl.io.MslEncoderFormat format) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("identity", identity);
        mo.put("pubkeyid", publicKeyId);
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof EccAuthData && super.equals(obj) && identity.equals(((EccAuthData) obj).identity)
                && publicKeyId.equals(((EccAuthData) obj).publicKeyId);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ (identity + "|" + publicKeyId).hashCode();
    }
}
