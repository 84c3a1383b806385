/* Stand-in for the sign-in service: the user operations of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Password and SSO login, profile switch, account refresh, logout, login configuration and the game
 * access check. The server holds one signed-in account (the device's); tokens it issues are random
 * and remembered in memory. The game access check always refuses access.
 */
final class SignInHandler implements OperationHandler {
    private static final Pattern SSO_TOKEN = Pattern.compile("ssoToken:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private Accounts.Account signedIn;
    private final Map<String, Accounts.Account> ssoTokens = new HashMap<>();
    private final Map<String, Accounts.Profile> accessTokens = new HashMap<>();

    static void register(Map<String, OperationHandler> map) {
        SignInHandler handler = new SignInHandler();
        for (String name : new String[] {"NgpLogin", "NgpSSOLogin", "RenewSSOToken", "ProfileSwitch", "RefreshAccount",
                "NgpLogout", "ngpLoginConfiguration", "NgpCheckAccess"}) {
            map.put(name, handler);
        }
    }

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        switch (call.operationName) {
            case "NgpLogin":
                return new JSONObject().put("ngpLogin", login(call));
            case "NgpSSOLogin":
                return new JSONObject().put("ngpSSOLogin", ssoLogin(call));
            case "RenewSSOToken":
                return new JSONObject().put("renewSSOToken", renewSso(call));
            case "ProfileSwitch":
                return new JSONObject().put("ngpProfileSwitch", profileSwitch(call));
            case "RefreshAccount":
                return new JSONObject().put("account", account(call, signedInAccount()));
            case "NgpLogout":
                return new JSONObject().put("ngpLogout", logout());
            case "ngpLoginConfiguration":
                return loginConfiguration();
            default:
                return new JSONObject().put("ngpCheckAccess", accessDenied());
        }
    }

    private JSONObject login(GraphQlCall call) throws JSONException {
        JSONObject credentials = call.variables.optJSONObject("credentials");
        String loginId = credentials == null ? "" : credentials.optString("userLoginId");
        String country = credentials == null ? "" : credentials.optString("countryCode");
        Accounts.Account account = country.isEmpty() ? Accounts.byLoginId(loginId) : Accounts.byPhone(loginId, country);
        if (account == null) {
            return new JSONObject().put("__typename", "LoginFailure")
                    .put("cause", country.isEmpty() ? "INCORRECT_USER_LOGIN_ID" : "INCORRECT_PHONE_NUMBER");
        }
        if (!account.password.equals(credentials.optString("password"))) {
            return new JSONObject().put("__typename", "LoginFailure").put("cause", "INCORRECT_PASSWORD");
        }
        return signIn(call, account, "LoginSuccess");
    }

    private JSONObject ssoLogin(GraphQlCall call) throws JSONException {
        Accounts.Account account = ssoTokens.get(call.variables.optString("ssoToken"));
        if (account == null) {
            return new JSONObject().put("__typename", "NGPSSOLoginFailure").put("cause", "TOKEN_INVALID")
                    .put("localizedString", new JSONObject().put("value", "Please sign in again."));
        }
        return signIn(call, account, "NGPSSOLoginSuccess");
    }

    /**
     * Signs the account in on this device and hands out an SSO token for the other apps, and the device's id
     * token (made from its MSL entity data) unless the SDK config disables device id tokens.
     */
    private JSONObject signIn(GraphQlCall call, Accounts.Account account, String typename) throws JSONException {
        signedIn = account;
        String ssoToken = "sso-" + UUID.randomUUID();
        ssoTokens.put(ssoToken, account);
        call.responseHeaders.put("x-netflix-ssotoken", ssoToken);
        if (call.device != null && !((SdkConfigHandler) call.server.handler("NgpSdkConfig")).deviceIdTokenDisabled()) {
            call.responseHeaders.put("x-netflix-deviceidtoken",
                    "dit-" + UUID.nameUUIDFromBytes(call.device.toString().getBytes(StandardCharsets.UTF_8)));
        }
        return new JSONObject().put("__typename", typename).put("account", account(call, account));
    }

    private JSONObject renewSso(GraphQlCall call) throws JSONException {
        Matcher matcher = SSO_TOKEN.matcher(call.query);
        Accounts.Account account = matcher.find() ? ssoTokens.remove(matcher.group(1)) : null;
        if (account == null) {
            return new JSONObject().put("__typename", "SSOTokenNotRenewed").put("reason", "INVALID_TOKEN");
        }
        String renewed = "sso-" + UUID.randomUUID();
        ssoTokens.put(renewed, account);
        return new JSONObject().put("__typename", "SSOTokenRenewed").put("ssoToken", renewed);
    }

    private JSONObject profileSwitch(GraphQlCall call) throws JSONException, GraphQlError {
        Accounts.Profile profile = signedInAccount().profile(call.variables.optString("profileGuid"));
        if (profile == null) {
            return switchFailure("PROFILE_DELETED", "This profile is not available.");
        }
        String pin = call.variables.isNull("profileAccessPin") ? "" : call.variables.optString("profileAccessPin", "");
        if (profile.pin != null && pin.isEmpty()) {
            return switchFailure("PROFILE_ACCESS_PIN_NOT_SUPPLIED", "Enter the profile's PIN.");
        }
        if (profile.pin != null && !profile.pin.equals(pin)) {
            return switchFailure("PROFILE_ACCESS_PIN_INCORRECT", "Incorrect PIN.");
        }
        String accessToken = "gat-" + UUID.randomUUID();
        accessTokens.put(accessToken, profile);
        return new JSONObject().put("__typename", "NGPProfileSwitchSuccess")
                .put("accessToken", new JSONObject().put("token", accessToken))
                .put("ngpProfile", new JSONObject().put("id", profile.gamerProfileId).put("loggingId", profile.loggingId))
                .put("ngpAuthenticatedUser", new JSONObject().put("id", profile.guid));
    }

    private static JSONObject switchFailure(String reason, String text) throws JSONException {
        return new JSONObject().put("__typename", "NGPProfileSwitchFailure").put("reason", reason)
                .put("localizedString", new JSONObject().put("value", text));
    }

    private JSONObject logout() throws JSONException {
        if (signedIn == null) {
            return new JSONObject().put("__typename", "NGPLogoutFailure").put("reason", "NOT_SIGNED_IN");
        }
        ssoTokens.values().removeIf(account -> account == signedIn);
        accessTokens.values().removeIf(profile -> signedIn.profiles.contains(profile));
        signedIn = null;
        return new JSONObject().put("__typename", "NGPLogoutSuccess").put("message", "signed out");
    }

    /** Game access is never granted by this server. */
    private static JSONObject accessDenied() throws JSONException {
        return new JSONObject().put("__typename", "NGPAccessDeniedError").put("action", "ACCESS_DENIED")
                .put("localizedString", new JSONObject().put("value", "This game is not available on this account."));
    }

    private static JSONObject loginConfiguration() throws JSONException {
        JSONObject input = new JSONObject().put("minLength", 3).put("maxLength", 128).put("validationPattern", ".+");
        JSONObject configuration = new JSONObject().put("flowKey", "password")
                .put("recaptchaConfiguration", JSONObject.NULL)
                .put("userLoginId", input)
                .put("password", new JSONObject(input.toString()).put("minLength", 4))
                .put("customerSupport", new JSONObject().put("phoneNumber", "+1-555-0100"));
        JSONArray countries = new JSONArray()
                .put(country("+1", "US", "United States"))
                .put(country("+44", "GB", "United Kingdom"));
        return new JSONObject().put("ngpLoginConfiguration", configuration).put("countries", countries);
    }

    private static JSONObject country(String prefix, String code, String name) throws JSONException {
        return new JSONObject().put("phoneCodePrefix", prefix).put("code", code).put("name", new JSONObject().put("value", name));
    }

    private Accounts.Account signedInAccount() throws GraphQlError {
        if (signedIn == null) {
            throw new GraphQlError("not signed in");
        }
        return signedIn;
    }

    private static JSONObject account(GraphQlCall call, Accounts.Account account) throws JSONException {
        JSONArray profiles = new JSONArray();
        for (Accounts.Profile profile : account.profiles) {
            profiles.put(new JSONObject().put("__typename", "Profile")
                    .put("guid", profile.guid).put("userId", profile.guid).put("name", profile.name)
                    .put("isAccountOwner", profile.owner).put("isKids", profile.kids).put("isPinLocked", profile.pin != null)
                    .put("primaryLanguage", "en-US")
                    .put("avatar", new JSONObject().put("url", call.server.baseUrl() + "/avatars/" + account.profiles.indexOf(profile) + ".png"))
                    .put("publicIdentity", PlayerIdentityHandler.identity(call, profile.gamerProfileId))
                    .put("publicIdentityConfiguration", PlayerIdentityHandler.configuration()));
        }
        return new JSONObject().put("__typename", "Account").put("ownerGuid", account.ownerGuid).put("profiles", profiles);
    }
}
