/*
 * Entity authentication data for the NONE_APPID scheme. It names an identity, an optional device
 * unique id and device token, and an app id with its key version, all covered by an application
 * HMAC. The public constructor sets the fields and then signs serialize()'s concatenation of them
 * with the given crypto context. The package constructor instead reads every field, the HMAC
 * included, from an encoded MslObject. fields() writes the same six members back out, and equals
 * and hashCode cover all of them.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public final class AppIdAuthData extends EntityAuthData {
    private final com.netflix.msl.g.AppIdentity appInfo;
    private final String deviceUniqueId;
    private final byte[] deviceToken;
    private final String identity;
    /**
     * The signature over serialize()'s bytes when built locally; taken as stored when parsed.
     */
    private final byte[] appHmac;

    /**
     * identity, appid, appkeyversion and apphmac are required, and a missing or mistyped one
     * raises MslEncoderException, which is rethrown as a parse error; devuniq defaults to an empty
     * string and devicetoken to null.
     */
    AppIdAuthData(com.netflix.msl.io.MslObject authdataMo) throws MslEncodingException {
        super(ClientEntityAuthScheme.NONE_APPID);
        try {
            this.identity = authdataMo.getString("identity");
            this.deviceUniqueId = authdataMo.optString("devuniq", "");
            final String appId = authdataMo.getString("appid");
            final int appKeyVersion = authdataMo.getInt("appkeyversion");
            this.appInfo = new com.netflix.msl.g.AppIdentity(appId, appKeyVersion);
            this.deviceToken = authdataMo.optBytes("devicetoken", null);
            this.appHmac = authdataMo.getBytes("apphmac");
        }
        catch (MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.MslError.MSL_PARSE_ERROR, "unauthenticated authdata " + authdataMo, e);
        }
    }

    /**
     * identity and appInfo must be non-null because serialize reads them; deviceUniqueId and
     * deviceToken may be null and are then left out of the signed bytes.
     */
    public AppIdAuthData(String identity, String deviceUniqueId, com.netflix.msl.g.AppIdentity appInfo, com.netflix.nfgsdk.internal.graphql.data.c.HmacCryptoContext crypto, byte[] deviceToken) throws MslEntityAuthException, MslCryptoException {
        super(ClientEntityAuthScheme.NONE_APPID);
        this.identity = identity;
        this.deviceUniqueId = deviceUniqueId;
        this.appInfo = appInfo;
        this.deviceToken = deviceToken;
        try {
            // Signing runs last, after every field it covers has been set, since serialize reads
            // those fields.
            this.appHmac = crypto.sign(this.serialize()).getSignature();
        }
        catch (MslCryptoException mslCryptoException) {
            // A signing failure is rethrown under APP_HMAC_FAILED with the original exception as
            // its cause.
            throw new MslCryptoException(com.netflix.msl.MslClientError.APP_HMAC_FAILED, mslCryptoException);
        }
    }

    /** Concatenates the fields covered by the application HMAC. */
    private byte[] serialize() throws MslEntityAuthException {
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Fields are written back to back with no separators, e.g. identity "id", device
            // unique id "d1", app id "app" and key version 3 give the UTF-8 bytes of "idd1app3".
            outputStream.write(this.identity.getBytes(StandardCharsets.UTF_8));
            if (this.deviceUniqueId != null) {
                outputStream.write(this.deviceUniqueId.getBytes(StandardCharsets.UTF_8));
            }
            outputStream.write(this.appInfo.getAppId().getBytes(StandardCharsets.UTF_8));
            // The key version is written as decimal text, not as binary.
            outputStream.write(String.valueOf(this.appInfo.getKeyVersion()).getBytes(StandardCharsets.UTF_8));
            if (this.deviceToken != null) {
                outputStream.write(this.deviceToken);
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            // write(byte[]) declares IOException even though the in-memory stream is not expected
            // to throw it.
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
    }

    @Override
    public final com.netflix.msl.io.MslObject fields(final com.netflix.msl.io.MslEncoderFactory encoder, final com.netflix.msl.io.MslEncoderFormat format) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("identity", this.identity);
        mo.put("devuniq", this.deviceUniqueId);
        mo.put("appid", this.appInfo.getAppId());
        mo.put("appkeyversion", this.appInfo.getKeyVersion());
        mo.put("devicetoken", this.deviceToken);
        mo.put("apphmac", this.appHmac);
        return mo;
    }

    @Override
    public final String getIdentity() {
        return this.identity;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppIdAuthData)) {
            return false;
        }
        final AppIdAuthData other = (AppIdAuthData)obj;
        // The device unique id is compared with Objects.equals because it may be null, and the
        // byte arrays with Arrays.equals so they match by content rather than identity; identity
        // itself must be non-null.
        return super.equals(obj) && this.identity.equals(other.identity) && Objects.equals(this.deviceUniqueId, other.deviceUniqueId) && Arrays.equals(this.deviceToken, other.deviceToken) && Arrays.equals(this.appHmac, other.appHmac) && this.appInfo.equals(other.appInfo);
    }
    
    @Override
    public final int hashCode() {
        // XORs the hashes of the same members that equals compares, so equal objects hash alike; a
        // null device unique id or device token contributes 0.
        return super.hashCode() ^ this.identity.hashCode() ^ Objects.hashCode(this.deviceUniqueId) ^ this.appInfo.hashCode() ^ Arrays.hashCode(this.appHmac) ^ Arrays.hashCode(this.deviceToken);
    }
}
