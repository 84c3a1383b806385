/*
 * Holds one user profile, filled either from a GraphQL ProfileFields fragment or from a
 * JSONObject. toString writes a JSON form that uses the same keys the JSON constructor reads, so a
 * profile can be serialized and rebuilt. profileGuid and profileName unwrap their backing fields
 * with !!, so they throw when guid or name was never set. In the JSON constructor, the first
 * JSONException ends parsing and is swallowed, so every later field keeps its default value.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields

import org.json.JSONException
import org.json.JSONObject

/**
 * User profile built from a GraphQL profile fragment or from its JSON form
 */
class UserProfileImpl : UserProfile {
    /**
     * @return User profile avatar URL
     */
    override var avatarUrl: String? = null
        private set
    /**
     * These four have public setters. The fragment constructor never sets gamerAccessToken,
     * gamerProfileId or loggingId, so they stay null unless assigned from outside.
     */
    override var fullHandle: String? = null
    override var gamerAccessToken: String? = null
    override var gamerProfileId: String? = null
    override var handleConfiguration: HandleConfiguration? = null
        private set
    override var loggingId: String? = null
    override var ucid: String? = null
        private set
    override var primaryLanguage: String? = null
        private set

    /**
     * These back profileGuid and profileName. Either one is null when the fragment or the JSON
     * lacks it.
     */
    private var guid: String? = null
    private var name: String? = null

    /**
     * @return User profile GUID
     */
    override val profileGuid: String
        get() = guid!!
    /**
     * @return User profile name
     */
    override val profileName: String
        get() = name!!
    /**
     * @return True if it is kids profile, false if this is not kids profile.
     */
    override var isKidsProfile = false
        private set
    /**
     * @return true if user profile access is Pin protected, false otherwise
     */
    override var isProfilePinLocked = false
        private set
    /**
     * @return True if this is owner profile, false otherwise.
     */
    override var isPrimaryProfile = false
        private set

    constructor(profile: ProfileFields) {
        guid = profile.guid
        ucid = profile.userId
        name = profile.name
        // A null flag in the fragment counts as false.
        isKidsProfile = profile.isKids ?: false
        isProfilePinLocked = profile.isPinLocked ?: false
        isPrimaryProfile = profile.isAccountOwner ?: false
        primaryLanguage = profile.primaryLanguage
        avatarUrl = profile.avatar?.url
        fullHandle = profile.publicIdentity?.handle?.fullHandle
        // Each link in this chain is nullable, and the result is null at the first missing link.
        val configuration = profile.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration
        // A handle configuration is built only when min length, max length and pattern are all
        // present. Otherwise handleConfiguration stays null.
        if (configuration != null && configuration.handleMinLength != null && configuration.handleMaxLength != null
            && configuration.handlePattern != null
        ) {
            handleConfiguration = HandleConfiguration(
                configuration.handleMinLength,
                configuration.handleMaxLength,
                configuration.handlePattern,
                configuration.isHandleRequired
            )
        }
    }

    constructor(jsonObject: JSONObject) {
        try {
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null.
            // Either case gives null here, and it gives false for the boolean flags below.
            guid = if (jsonObject.isNull("guid")) null else jsonObject.getString("guid")
            name = if (jsonObject.isNull("name")) null else jsonObject.getString("name")
            isPrimaryProfile =
                if (jsonObject.isNull("isPrimary")) false else jsonObject.getBoolean("isPrimary")
            isProfilePinLocked =
                if (jsonObject.isNull("isPinLocked")) false else jsonObject.getBoolean("isPinLocked")
            isKidsProfile = if (jsonObject.isNull("isKids")) false else jsonObject.getBoolean("isKids")
            val leafAvatar = if (jsonObject.isNull("avatar")) null else jsonObject.getJSONObject("avatar")
            // Without an avatar object, avatarUrl stays null.
            if (leafAvatar != null) {
                avatarUrl = if (leafAvatar.isNull("url")) null else leafAvatar.getString("url")
            }
            gamerProfileId =
                if (jsonObject.isNull("profileGamingId")) null else jsonObject.getString("profileGamingId")
            gamerAccessToken =
                if (jsonObject.isNull("gamerAccessToken")) null else jsonObject.getString("gamerAccessToken")
            loggingId =
                if (jsonObject.isNull("profileLoggingId")) null else jsonObject.getString("profileLoggingId")
            primaryLanguage =
                if (jsonObject.isNull("primaryLanguage")) null else jsonObject.getString("primaryLanguage")
            fullHandle =
                if (jsonObject.isNull("fullHandle")) null else jsonObject.getString("fullHandle")

            ucid =
                if (jsonObject.isNull("ucid")) null else jsonObject.getString("ucid")
            val handleConfigJsonObject =
                if (jsonObject.isNull("handleConfiguration")) null else jsonObject.getJSONObject("handleConfiguration")
            if (handleConfigJsonObject != null) {
                val minHandleLength =
                        if (!handleConfigJsonObject.isNull("minHandleLength")) {
                            handleConfigJsonObject.getInt("minHandleLength")
                        } else {
                            -1
                        }
                val maxHandleLength =
                        if (!handleConfigJsonObject.isNull("maxHandleLength")) {
                            handleConfigJsonObject.getInt("maxHandleLength")
                        } else {
                            -1
                        }
                val handlePattern =
                        if (!handleConfigJsonObject.isNull("handlePattern")) {
                            handleConfigJsonObject.getString("handlePattern")
                        } else {
                            null
                        }
                val isHandleRequired =
                        if (!handleConfigJsonObject.isNull("isHandleRequired")) {
                            handleConfigJsonObject.getBoolean("isHandleRequired")
                        } else {
                            false
                        }
                // This check runs only when JVM assertions are enabled. Its AssertionError is not
                // caught by the JSONException handler. Without assertions, a configuration with no
                // pattern is left out.
                assert(minHandleLength >= 0 && maxHandleLength >= 0 && handlePattern != null) {
                    "Invalid handle configuration in handle configuration JSON object " + handleConfigJsonObject.toString()
                }
                // Only the pattern is checked here. So {"handlePattern":"a"} with no lengths gives
                // HandleConfiguration(-1, -1, "a", false) when assertions are off.
                if (handlePattern != null) handleConfiguration = HandleConfiguration(
                    minHandleLength,
                    maxHandleLength,
                    handlePattern,
                    isHandleRequired
                )
            }
        } catch (e: JSONException) {
            // Do nothing
        }
    }

    /**
     * @return JSON serialized Profile representation
     */
    override fun toString(): String {
        // The keys written here match those the JSONObject constructor reads, such as
        // "profileGamingId" for gamerProfileId and "isPrimary" for isPrimaryProfile.
        val profileJS = JSONObject()
        try {
            // profileGuid throws NullPointerException when guid is null. The JSONException handler
            // does not catch that, so toString itself throws.
            profileJS.put("guid", profileGuid)
            // Optional strings are written only when they are non-empty, so an empty value reads
            // back as null after a round trip.
            if (StringUtils.isNotEmpty(gamerProfileId)) {
                profileJS.put("profileGamingId", gamerProfileId)
            }
            if (StringUtils.isNotEmpty(loggingId)) {
                profileJS.put("profileLoggingId", loggingId)
            }
            if (StringUtils.isNotEmpty(gamerAccessToken)) {
                profileJS.put("gamerAccessToken", gamerAccessToken)
            }
            profileJS.put("name", profileName)
            // The three flags are always written, so they round-trip exactly.
            profileJS.put("isPrimary", isPrimaryProfile)
            profileJS.put("isPinLocked", isProfilePinLocked)
            profileJS.put("isKids", isKidsProfile)
            if (StringUtils.isNotEmpty(primaryLanguage)) {
                profileJS.put("primaryLanguage", primaryLanguage)
            }
            if (StringUtils.isNotEmpty(avatarUrl)
                ) {
                val url = JSONObject()
                // The avatar object is attached before its url is set. put keeps a reference to
                // the same JSONObject, so the url still appears in the output.
                profileJS.put("avatar", url)
                url.put("url", avatarUrl)
            }
            if (StringUtils.isNotEmpty(fullHandle)
                ) {
                profileJS.put("fullHandle", fullHandle)
            }

            // ucid uses only a null check, so an empty ucid is still written, unlike the other
            // optional strings.
            if (ucid != null) {
                profileJS.put("ucid", ucid)
            }
            val configuration = handleConfiguration
            if (configuration != null) {
                val handleConfigJSON = JSONObject()
                // Lengths are written as stored, so -1 values from a JSON read are written back as
                // -1.
                handleConfigJSON.put("minHandleLength", configuration.minLength)
                handleConfigJSON.put("maxHandleLength", configuration.maxLength)
                handleConfigJSON.put("handlePattern", configuration.pattern)
                handleConfigJSON.put("isHandleRequired", configuration.isHandleRequired)
                profileJS.put("handleConfiguration", handleConfigJSON)
            }
        } catch (e: JSONException) {
            // do nothing
        }
        // If a put throws JSONException, whatever was added before it is still returned.
        return profileJS.toString()
    }
}
