/*
 * Sends a password sign-in as a GraphQL mutation and turns the answer into a callback. The
 * mutation is built once from the constructor's credentials. getQuery and getBodyJson serialize it
 * for sending, and parseBody reads the reply back down to its ngpLogin field. onResponse passes an
 * account to onSuccess. A failure cause is mapped by statusOf and routed through onRequestFailed,
 * so server refusals and transport failures are logged the same way before onError runs.
 */
package com.netflix.mediaclient.service.user.e

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.e.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameModelMapper
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.LoginFailureCause
import okio.Buffer

/**
 * Password sign-in (the ngpLogin mutation) over MSL: the account's data on success, else the
 * status of the failure cause.
 */
class NgpLoginRequest(
    userLoginId: String,
    password: String,
    countryCode: String?,
    private val callback: LoginCallback,
) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    /**
     * A null country code becomes an absent Optional, so the variable is left out of the request
     * rather than sent as null.
     */
    private val request = NgpLoginMutation(
        credentials = com.netflix.nfgsdk.internal.graphql.data.d.LoginCredentials(userLoginId, password, Optional.presentIfNotNull(countryCode)),
        avatarDimension = ProfileAvatarDimension.AVATAR_SIZE_320,
    )

    interface LoginCallback {
        fun onSuccess(result: AccountData)

        fun onError(status: Status)
    }

    override fun getQuery(): String = request.document()

    override fun getOperationName(): String = "NgpLogin"

    override fun isAnonymous(): Boolean = true

    /**
     * Writes the operation name, variables and document into an in-memory buffer, then drains it
     * as one UTF-8 string.
     */
    override fun getBodyJson(): String = Buffer().let {
        request.composeJsonRequest(BufferedSinkJsonWriter(it), CustomScalarAdapters.Empty)
        it.readUtf8()
    }

    /**
     * A reply without data or without ngpLogin throws, and the catch wraps that and any parse
     * error in a VolleyError, so every failure here leaves as a VolleyError carrying the original
     * as its cause.
     */
    override fun parseBody(s: String): Any = try {
        Buffer().writeUtf8(s).jsonReader().let {
            request.parseJsonResponse(it, CustomScalarAdapters.Empty)
        }.data?.ngpLogin ?: throw VolleyError("Empty response")
    } catch (e: Throwable) {
        throw VolleyError(e)
    }

    override fun onResponse(obj: Any?) {
        val login = obj as NgpLoginMutation.NgpLogin
        val account = login.onLoginSuccess?.account
        if (account != null) {
            callback.onSuccess(GameModelMapper.toAccount(account.accountFields))
            return
        }
        // Reached when there is no account: a failure without a cause, or a reply that is neither
        // success nor failure, falls back to UNKNOWN__ and so to the default status.
        onRequestFailed(statusOf(login.onLoginFailure?.cause ?: LoginFailureCause.UNKNOWN__))
    }

    /** Logged as a password sign-in failure before the error callback runs. */
    override fun onRequestFailed(res: Status) {
        // The error details carry the status code's numeric value as text and its enum name; the
        // remaining fields stay null.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(res.statusCode.getValue().toString(), res.statusCode.name, null, null, null),
                AuthType.password,
            ),
        )
        callback.onError(res)
    }

    /** The shared statuses, as the sign-in screen's alerts compare them by identity. */
    private fun statusOf(cause: LoginFailureCause): Status = when (cause) {
        LoginFailureCause.INCORRECT_PASSWORD -> CommonStatus.USER_SIGNIN_FAILURE_WRONG_PASSWORD
        // Both causes share one status, so the screen cannot tell them apart.
        LoginFailureCause.INELIGIBLE, LoginFailureCause.INACTIVE_SUBSCRIPTION -> CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE
        LoginFailureCause.THROTTLING -> CommonStatus.USER_SIGNIN_THROTTLED
        LoginFailureCause.APP_UPDATE_REQUIRED -> CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED
        else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
    }
}
