/*
 * Maps a logout reply's data.ngpLogout message and reason with Gson into the public response tree.
 * Callers read response.data.ngpLogout and must null-check each level.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.GsonHolder;

public final class LogoutResponse {

    public static class NGPLogout {
        @SerializedName("message")
        public String message;
        @SerializedName("reason")
        public String reason;
    }

    public static class Data {
        @SerializedName("ngpLogout")
        public NGPLogout ngpLogout;
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public RootResponse response;
    public LogoutResponse(final String jsonString) throws JsonSyntaxException {
        // A null or empty string leaves response null; malformed JSON throws JsonSyntaxException.
        response = GsonHolder.getGson().fromJson(jsonString, RootResponse.class);
    }
}
