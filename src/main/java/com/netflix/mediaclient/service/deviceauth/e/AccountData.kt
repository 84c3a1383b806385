/*
 * Holds an account's owner guid and its profiles, and at construction derives user-profile objects
 * and a UserInfo for the primary profile. Its companion also holds static helpers: one picks a
 * provisioning task by the type of request, and another tests whether a status code is a network
 * failure. The no-argument constructor leaves every field null.
 */
package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

class AccountData {

    private var ownerGuid: String? = null
    private var user: com.netflix.mediaclient.service.webclient.model.leafs.UserInfo? = null
    private var userProfiles: List<UserProfile>? = null
    private var profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile>? = null

    /**
     * Leaves all fields null, so the accessors return null and toString prints ownerGuid as 'null'
     * and an empty profile list.
     */
    constructor()

    constructor(
        ownerGuid: String,
        profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile>
    ) {
        this.ownerGuid = ownerGuid
        this.profiles = profiles
        this.userProfiles = com.netflix.mediaclient.service.webclient.model.leafs.game.GameModelMapper.toUserProfiles(profiles)
        // user stays null when no derived profile is flagged primary.
        this.user = primaryProfile()?.run {
            com.netflix.mediaclient.service.webclient.model.leafs.UserInfo(
                profileGuid,
                profileName
            )
        }
    }

    fun primaryProfile(): UserProfile? {
        // Returns the first profile flagged primary, or null when none is flagged or the list was
        // never set.
        return userProfiles?.find {
            it.isPrimaryProfile
        }
    }

    @Suppress("unused")
    fun ownerGuid(): String? {
        return ownerGuid
    }

    @Suppress("unused")
    fun user(): com.netflix.mediaclient.service.webclient.model.leafs.UserInfo? {
        return user
    }

    fun userProfiles(): List<UserProfile>? {
        return userProfiles
    }

    override fun toString(): String {
        val sb = StringBuilder()
        this.apply {
            sb.append("AccountData")
            sb.append("{")

            sb.append("ownerGuid=")
                .append("'")
                .append(ownerGuid)
                .append("'")
                .append(", ")

            sb.append("user=")
                .append(user)
                .append(", ")

            sb.append("userProfiles=")
                .append("[\n")
            // Each profile is followed by a comma and a newline, the last one included; a null
            // list leaves only the brackets.
            userProfiles?.forEach {
                sb
                    .append("$it")
                    .append(",\n")
            }
            sb.append("]")
            sb.append("}")
        }
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun createProvisionTask(
            netflixProvisionProvider: EsnGenerator?,
            request: com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest?,
            callback: DeviceAuthCallback?
        ): ProvisionRequestTask {
            // A NetflixProvisionRequest is served locally and needs a provider, and a missing
            // provider throws. Any other request, null included, goes to the HTTP task.
            if (request is com.netflix.mediaclient.d.c.CloseableMediaDrmApi.NetflixProvisionRequest) {
                if (netflixProvisionProvider == null) {
                    throw IllegalArgumentException("WidevineCDMProvisionRequestTaskFactory:: netflixProvisionProvider is null!")
                } else {
                    return LocalProvisionRequestTask(
                        netflixProvisionProvider,
                        request,
                        callback
                    )
                }
            } else {
                return HttpProvisionRequestTask(
                    request,
                    callback
                )
            }
        }

        @JvmStatic
        fun codeToString(statusCode: StatusCode?): String {
            // A null statusCode throws NullPointerException through !!; otherwise the result is
            // the numeric value as decimal text.
            return statusCode!!.getValue().toString()
        }

        @JvmStatic
        fun isNetworkFailure(statusCode: StatusCode?): Boolean {
            // Compares numeric values rather than instances and returns true for any of the seven
            // connectivity-related codes; a null input throws NullPointerException.
            return statusCode!!.getValue() == StatusCode.NETWORK_ERROR.getValue()
                    || statusCode.getValue() == StatusCode.NET_GENERAL_NETWORK_ERROR.getValue()
                    || statusCode.getValue() == StatusCode.MSL_GENERIC_NETWORK_ERROR.getValue()
                    || statusCode.getValue() == StatusCode.NET_UNKNOWN_HOST_EXCEPTION.getValue()
                    || statusCode.getValue() == StatusCode.NET_CRONET_HOSTNAME_NOT_RESOLVED.getValue()
                    || statusCode.getValue() == StatusCode.NET_CRONET_INTERNET_DISCONNECTED.getValue()
                    || statusCode.getValue() == StatusCode.NO_CONNECTIVITY.getValue()
        }
    }

}
