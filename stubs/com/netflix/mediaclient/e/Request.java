// Stand-in for the obfuscator's hidden-class lookup (com.netflix.mediaclient.e.Request.values(int, int, char)).
// It decodes nothing: for each handle the SDK's callers pass it hands back the project class that fills that role.
package com.netflix.mediaclient.e;

public final class Request {
    private Request() {
    }

    public static Object values(int first, int second, char third) {
        if (first == 105 && second == 40 && third == 3551) {
            // The device identity source (static JSONException()).
            return com.netflix.msl.e.DeviceIdentity.class;
        }
        if (first == 236 && second == 43 && third == 20754) {
            // The game session (offline token expiry, game access response).
            return com.netflix.nfgsdk.internal.f.GameSessionAgent.class;
        }
        throw new IllegalArgumentException("Unknown class handle " + first + ", " + second + ", " + (int) third);
    }
}
