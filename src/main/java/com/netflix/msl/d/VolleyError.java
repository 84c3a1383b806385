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

public final class VolleyError extends NetworkError {
    private final com.netflix.msl.g.NetworkError appInfo;
    private final String deviceUniqueId;
    private final byte[] deviceToken;
    private final String identity;
    private final byte[] appHmac;

    VolleyError(com.netflix.msl.io.EventSender sender) throws MslEncodingException {
        super(ResourceLocationType.NONE_APPID);
        try {
            this.identity = sender.ParseError("identity");
            this.deviceUniqueId = sender.AuthFailureError("devuniq", "");
            final String appId = sender.ParseError("appid");
            final int appKeyVersion = sender.NetworkError("appkeyversion");
            this.appInfo = new com.netflix.msl.g.NetworkError(appId, appKeyVersion);
            this.deviceToken = sender.JSONException("devicetoken", null);
            this.appHmac = sender.valueOf("apphmac");
        }
        catch (MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.NetworkError.JSONException_3, "unauthenticated authdata " + sender, e);
        }
    }

    public VolleyError(String identity, String deviceUniqueId, com.netflix.msl.g.NetworkError appInfo, com.netflix.nfgsdk.internal.graphql.data.c.values crypto, byte[] deviceToken) throws MslEntityAuthException, MslCryptoException {
        super(ResourceLocationType.NONE_APPID);
        this.identity = identity;
        this.deviceUniqueId = deviceUniqueId;
        this.appInfo = appInfo;
        this.deviceToken = deviceToken;
        try {
            this.appHmac = crypto.AuthFailureError(this.serialize()).valueOf();
        }
        catch (MslCryptoException mslCryptoException) {
            throw new MslCryptoException(com.netflix.msl.values.OsVersion, mslCryptoException);
        }
    }

    /** Concatenates the fields covered by the application HMAC. */
    private byte[] serialize() throws MslEntityAuthException {
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(this.identity.getBytes(StandardCharsets.UTF_8));
            if (this.deviceUniqueId != null) {
                outputStream.write(this.deviceUniqueId.getBytes(StandardCharsets.UTF_8));
            }
            outputStream.write(this.appInfo.values().getBytes(StandardCharsets.UTF_8));
            outputStream.write(String.valueOf(this.appInfo.valueOf()).getBytes(StandardCharsets.UTF_8));
            if (this.deviceToken != null) {
                outputStream.write(this.deviceToken);
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
    }

    @Override
    public final com.netflix.msl.io.EventSender AuthFailureError(final com.netflix.msl.io.ServerError encoder, final com.netflix.msl.io.eventAdded format) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("identity", this.identity);
        mo.values("devuniq", this.deviceUniqueId);
        mo.values("appid", this.appInfo.values());
        mo.values("appkeyversion", Integer.valueOf(this.appInfo.valueOf()));
        mo.values("devicetoken", this.deviceToken);
        mo.values("apphmac", this.appHmac);
        return mo;
    }

    @Override
    public final String AuthFailureError() {
        return this.identity;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VolleyError)) {
            return false;
        }
        final VolleyError other = (VolleyError)obj;
        return super.equals(obj) && this.identity.equals(other.identity) && Objects.equals(this.deviceUniqueId, other.deviceUniqueId) && Arrays.equals(this.deviceToken, other.deviceToken) && Arrays.equals(this.appHmac, other.appHmac) && this.appInfo.equals(other.appInfo);
    }
    
    @Override
    public final int hashCode() {
        return super.hashCode() ^ this.identity.hashCode() ^ Objects.hashCode(this.deviceUniqueId) ^ this.appInfo.hashCode() ^ Arrays.hashCode(this.appHmac) ^ Arrays.hashCode(this.deviceToken);
    }
}
