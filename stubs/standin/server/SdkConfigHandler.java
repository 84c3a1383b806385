/* Stand-in for the game's servers: the SDK config operation of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * NgpSdkConfig: the Android SDK config the server holds (flags off and no revoked package until set),
 * answered to any device that sends its Android params.
 */
public final class SdkConfigHandler implements OperationHandler {
    private boolean deviceIdTokenDisabled;
    private boolean sharedLogoutDisabled;
    private boolean ssoDisabled;
    private final List<String> ssoRevokedAppPackages = new ArrayList<>();

    /** Sets the config the server answers with. */
    public synchronized void set(boolean deviceIdTokenDisabled, boolean sharedLogoutDisabled, boolean ssoDisabled, String... revokedPackages) {
        this.deviceIdTokenDisabled = deviceIdTokenDisabled;
        this.sharedLogoutDisabled = sharedLogoutDisabled;
        this.ssoDisabled = ssoDisabled;
        ssoRevokedAppPackages.clear();
        ssoRevokedAppPackages.addAll(List.of(revokedPackages));
    }

    synchronized boolean deviceIdTokenDisabled() {
        return deviceIdTokenDisabled;
    }

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        JSONObject params = call.variables.optJSONObject("params");
        if (params == null || params.optJSONObject("androidParams") == null) {
            throw new GraphQlError("params.androidParams is required");
        }
        JSONObject android = new JSONObject()
                .put("isDeviceIdTokenDisabled", deviceIdTokenDisabled)
                .put("isSharedLogoutDisabled", sharedLogoutDisabled)
                .put("isSsoDisabled", ssoDisabled)
                .put("ssoRevokedAppPackages", new JSONArray(ssoRevokedAppPackages));
        return new JSONObject().put("ngpSdkConfig",
                new JSONObject().put("isFilipinoSupportDisabled", false).put("androidSdkConfig", android));
    }
}
