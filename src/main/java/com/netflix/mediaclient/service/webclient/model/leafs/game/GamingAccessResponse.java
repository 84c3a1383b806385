/*
 * Parses an access-check reply with Gson into data.ngpCheckAccess, then flattens it once in the
 * constructor. That pass pulls out the ngp token, the renewed access token, and up to two error
 * objects, each built with the held PlatformClientContext. The getters only return these
 * precomputed values, and any level missing from the JSON leaves its field null.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.GsonHolder;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class GamingAccessResponse {
    private NgpCheckAccess ngpCheckAccess;
    private String ngpToken;
    private NGPAccessToken renewedGamerAccessToken;
    private NgpAccessDeniedError accessDenied;
    private final PlatformClientContext context;
    private NgpAccessDeniedStatusError limitsExceeded;

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("ngpCheckAccess")
        public NgpCheckAccess ngpCheckAccess;
    }

    public static class NgpCheckAccess {
        @SerializedName("action")
        public String ngpAccessDeniedErrorAction;
        @SerializedName("limits")
        public Limits limits;
        @SerializedName("renewedAccessToken")
        public NGPAccessToken renewedGamerAccessToken;
        /**
         * Package-private, read only here to pass into the error objects.
         */
        @SerializedName("localizedString")
        LocalizedStrings localizedStrings;
    }

    public static class Limits {
        @SerializedName("localizedString")
        LocalizedStrings localizedStrings;
        @SerializedName("ngpToken")
        public String ngpToken;
        @SerializedName("reason")
        public String reason;
    }

    public static class NGPAccessToken {
        @SerializedName("token")
        public String token;
    }

    public GamingAccessResponse(String response, PlatformClientContext platformClientContext) {
        this.context = platformClientContext;
        // Gson returns null for a null or empty string, and the next check covers that. Malformed
        // JSON throws JsonSyntaxException out of the constructor.
        RootResponse rootResponse = GsonHolder.getGson().fromJson(response, RootResponse.class);
        if (!(rootResponse == null || rootResponse.data == null || rootResponse.data.ngpCheckAccess == null)) {
            ngpCheckAccess = rootResponse.data.ngpCheckAccess;
        }
        if (ngpCheckAccess != null) {
            if (ngpCheckAccess.limits != null) {
                ngpToken = ngpCheckAccess.limits.ngpToken;
            }
            renewedGamerAccessToken = ngpCheckAccess.renewedGamerAccessToken;
            // A non-null action alone produces the denied error; the localized strings may still
            // be null.
            if (ngpCheckAccess.ngpAccessDeniedErrorAction != null) {
                accessDenied = new NgpAccessDeniedError(context, ngpCheckAccess.ngpAccessDeniedErrorAction, ngpCheckAccess.localizedStrings);
            }
            // Both limits and its reason are needed. For example,
            // {"data":{"ngpCheckAccess":{"limits":{"ngpToken":"t","reason":"r"}}}} sets ngpToken
            // to "t" and limitsExceeded, while accessDenied and getToken stay null.
            if (!(ngpCheckAccess.limits == null || ngpCheckAccess.limits.reason == null)) {
                limitsExceeded = new NgpAccessDeniedStatusError(context, ngpCheckAccess.limits.reason, ngpCheckAccess.limits.localizedStrings);
            }
        }
    }

    public final NgpAccessDeniedError getAccessDenied() {
        return accessDenied;
    }

    public final String getToken() {
        // Null when the reply had no renewedAccessToken object.
        if (renewedGamerAccessToken == null) {
            return null;
        }
        return renewedGamerAccessToken.token;
    }

    public final String getNgpToken() {
        return ngpToken;
    }

    /**
     * Only ngpCheckAccess is serialized. When it is absent, or serialization throws, the result
     * reads "GamingAccessResponse=null".
     */
    public final String toString() {
        String gamingAccessResponse = null;
        try {
            gamingAccessResponse = GsonHolder.getGson().toJson(ngpCheckAccess);
        } catch (Exception e) {
        }
        return "GamingAccessResponse=" + gamingAccessResponse;
    }

    public final NgpAccessDeniedStatusError getLimitsExceeded() {
        return limitsExceeded;
    }
}
