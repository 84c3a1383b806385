/*
 * Maps a token-renewal reply's data.renewSSOToken, holding ssoToken and a reason, with Gson into
 * the public response tree.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.GsonHolder;

public final class RenewSSOTokenResponse {

    public static class RenewSSOToken {
        @SerializedName("reason")
        public String reason;
        @SerializedName("ssoToken")
        public String ssoToken;
    }

    public static class Data {
        @SerializedName("renewSSOToken")
        public RenewSSOToken renewSSOToken;
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public RootResponse response;
    public RenewSSOTokenResponse(final String jsonString) throws JsonSyntaxException {
        // Null is rejected before Gson runs. An empty string still passes this check and leaves
        // response null.
        if (jsonString == null) {
            throw new IllegalArgumentException("response is null!");
        }
        response = GsonHolder.getGson().fromJson(jsonString, RootResponse.class);
    }
}
