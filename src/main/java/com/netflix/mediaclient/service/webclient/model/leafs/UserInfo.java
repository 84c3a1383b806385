/*
 * Holds a user GUID and profile name, built either directly or by parsing a JSON string with
 * org.json. toString writes the same two keys back out as JSON.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements User {
    private String userGuid;
    private String profileName;

    /**
     * When StringUtils.isEmpty(jsonString) is true, an empty object is read, so both
     * fields end up null. A key that is absent or holds JSON null also yields null.
     */
    public UserInfo(final String jsonString) {
        // If jsonString is not valid JSON, parsing throws before either field is set and the
        // exception is swallowed, so both fields stay null.
        try {
            JSONObject json;
            if (StringUtils.isEmpty(jsonString)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(jsonString);
            }
            // The isNull guard means getString is reached only for keys that hold a non-null
            // value.
            userGuid = !json.isNull("userGuid") ? json.getString("userGuid") : null;
            profileName = !json.isNull("profileName") ? json.getString("profileName") : null;
        } catch (JSONException e) {
        }
    }

    public UserInfo(final String userGuid, final String profileName) {
        this.userGuid = userGuid;
        this.profileName = profileName;
    }

    public final String getProfileName() {
        return profileName;
    }

    public final String getUserGuid() {
        return userGuid;
    }

    /**
     * The output uses the keys the string constructor reads, so new UserInfo(info.toString())
     * gives back both fields. A null field comes back null either way, since a missing key and a
     * JSON null both parse to null.
     */
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("userGuid", getUserGuid());
            json.put("profileName",getProfileName());
        } catch (JSONException e) {

        }
        return json.toString();
    }
}
