/*
 * Gson mapping for a release-access reply shaped data.ngpReleaseAccess.message, nested
 * RootResponse to Data to ReleaseNgpAccess.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.GsonHolder;

public final class GameReleaseResponse {

    public static class ReleaseNgpAccess {
        @SerializedName("message")
        public String message;
    }

    public static class Data {
        @SerializedName("ngpReleaseAccess")
        public ReleaseNgpAccess releaseNgpAccess;
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    /**
     * Any level of this tree can be null if the reply left out that key.
     */
    private RootResponse response;

    /**
     * Serializes this whole object, nested response tree included, with the serializer from
     * GsonHolder.getGson().
     */
    public final String toString() {
        return "GameReleaseResponse=" + GsonHolder.getGson().toJson(this);
    }
}
