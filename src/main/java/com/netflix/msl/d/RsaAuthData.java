/*
 * Holds the two strings RSA entity authentication carries, an identity and a public key ID. The
 * constructor reads them from an MSL object, and fields writes them back under the same keys.
 * RsaAuthFactory consumes the data: the identity goes to the permission check, and the key ID
 * selects keys in the key store. Both fields are final, so an instance never changes after
 * parsing, and equals and hashCode use the same state.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

/**
 * <p>Entity authentication data carrying an identity and a public key ID.</p>
 */
public final class RsaAuthData extends EntityAuthData {
    /**
     * Construct a new entity authentication data instance from the provided
     * entity authentication data MSL object.
     * 
     * @param entityAuthMo encoded entity authentication data.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    public RsaAuthData(final com.netflix.msl.io.MslObject entityAuthMo)
            throws MslCryptoException, MslEncodingException {
        // Uses the EntityAuthScheme.RSA scheme, the same one RsaAuthFactory is built with, so
        // RsaAuthFactory accepts this data.
        super(EntityAuthScheme.RSA);

        // A missing or unreadable field is rethrown as MslEncodingException. The message includes
        // the whole source object.
        try {
            // A failure on either field stops construction, so no instance exists with only the
            // identity set.
            identity = entityAuthMo.getString(KEY_IDENTITY);
            pubKeyId = entityAuthMo.getString(KEY_PUBLIC_KEY_ID);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.MslError.MSL_PARSE_ERROR, "RSA authdata " + entityAuthMo, e);
        }
    }

    /**
     * @return the local entity identity.
     */
    @Override
    public String getIdentity() {
        return identity;
    }

    /**
     * @return the local public key ID.
     */
    public String getPublicKeyId() {
        return pubKeyId;
    }

    @Override
    public com.netflix.msl.io.MslObject fields(
            final com.netflix.msl.io.MslEncoderFactory encoder, final com.netflix.msl.io.MslEncoderFormat format)
    {
        // Writes the same two keys the constructor reads, so encoding and then parsing gives an
        // equal instance.
        final com.netflix.msl.io.MslObject authdataMo = encoder.createObject();
        authdataMo.put(KEY_IDENTITY, identity);
        authdataMo.put(KEY_PUBLIC_KEY_ID, pubKeyId);
        return authdataMo;
    }

    @Override
    public boolean equals(final Object obj) {
        // An object compared with itself returns true at once, without comparing fields.
        if (obj == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof RsaAuthData)) return false;
        final RsaAuthData that = (RsaAuthData)obj;
        // Equal only when the superclass state and both fields all match.
        return super.equals(obj) &&
            this.identity.equals(that.identity) &&
            this.pubKeyId.equals(that.pubKeyId);
    }

    /**
     * Equal instances get equal codes, because both parts come from the state that equals
     * compares. Example: identity "a" and key ID "b" hash the string "a|b", and that hash is XORed
     * with the superclass code.
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals. The "|" separator keeps ("ab","c") and ("a","bc") from
        // producing the same string.
        return super.hashCode() ^ (identity + "|" + pubKeyId).hashCode();
    }

    /** Key identity. */
    private static final String KEY_IDENTITY = "identity";
    /** Key public key ID. */
    private static final String KEY_PUBLIC_KEY_ID = "pubkeyid";

    /** Local entity identity. */
    private final String identity;
    /** Local entity public key ID. */
    private final String pubKeyId;
}
