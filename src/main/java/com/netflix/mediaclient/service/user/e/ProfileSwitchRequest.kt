/*
 * Sends a profile switch as a GraphQL mutation for one profile guid and an optional access PIN,
 * serializing and parsing it the same way as the password sign-in. onResponse unpacks the success
 * fields into onSuccess, or builds a failure status whose message is the server's localized text.
 * Failures only reach onError; nothing is logged here.
 */
package com.netflix.mediaclient.service.user.e

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import okio.Buffer

/**
 * Profile switch (the ngpProfileSwitch mutation) over MSL: the profile's gamer access token, gamer
 * profile id and logging id on success, else a failure status carrying the server's text.
 */
class ProfileSwitchRequest(
    profileGuid: String,
    profileAccessPin: String?,
    private val callback: ProfileSwitchCallback,
) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    private val request = ProfileSwitchMutation(profileGuid, profileAccessPin)

    interface ProfileSwitchCallback {
        fun onSuccess(accessToken: String, gamerProfileId: String, loggingId: String, userId: String?)

        fun onError(status: Status)
    }

    override fun getQuery(): String = request.document()

    override fun getOperationName(): String = "ProfileSwitch"

    override fun getBodyJson(): String = Buffer().let {
        request.composeJsonRequest(BufferedSinkJsonWriter(it), CustomScalarAdapters.Empty)
        it.readUtf8()
    }

    /**
     * Missing data or a missing ngpProfileSwitch throws, and the catch wraps that and any parse
     * error in a VolleyError.
     */
    override fun parseBody(s: String): Any = try {
        Buffer().writeUtf8(s).jsonReader().let {
            request.parseJsonResponse(it, CustomScalarAdapters.Empty)
        }.data?.ngpProfileSwitch ?: throw VolleyError("Empty response")
    } catch (e: Throwable) {
        throw VolleyError(e)
    }

    override fun onResponse(obj: Any?) {
        val response = obj as ProfileSwitchMutation.NgpProfileSwitch
        val success = response.onNGPProfileSwitchSuccess
        if (success != null) {
            // The authenticated user's id may be null; the token, profile id and logging id are
            // passed as the reply holds them.
            callback.onSuccess(success.accessToken.token, success.ngpProfile.id, success.ngpProfile.loggingId,
                success.ngpAuthenticatedUser?.id)
            return
        }
        // Also reached when the reply is neither success nor failure; then the message set below
        // is null.
        val status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
        status.setMessage(response.onNGPProfileSwitchFailure?.localizedString?.value)
        onRequestFailed(status)
    }

    override fun onRequestFailed(res: Status) {
        callback.onError(res)
    }
}
