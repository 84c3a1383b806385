/*
 * Exchanges a single sign-on token for account data through an anonymous GraphQL login mutation
 * and reports the outcome through SsoLoginCallback. One NgpSSOLoginMutation object supplies the
 * query text and the JSON body, and it also parses the reply. parseBody turns the reply into the
 * mutation's Data, which onResponse casts and then branches on by __typename. On success, the
 * account fields are mapped to AccountData for onSuccess. Failure and unknown types go through
 * onRequestFailed, which logs a sign-in failure event before calling onError.
 */
package com.netflix.mediaclient.service.user.e

import android.content.Context
import com.apollographql.apollo3.api.CustomScalarAdapters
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
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import okio.Buffer

class ConsumeSsoTokenRequest(
    ssoToken: String,
    context: Context,
    languagesUsedByApp: String?,
    private val callback: SsoLoginCallback,
) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    /**
     * Built once per instance. getBodyJson builds the request body from this object and parseResponse
     * reads the reply with it, so body and parser always describe the same operation.
     */
    private val request = NgpSSOLoginMutation(ssoToken, ProfileAvatarDimension.AVATAR_SIZE_320, languagesUsedByApp)

    /**
     * Has no fields, so one instance per request is enough. It only turns a failure cause and
     * optional localized text into a NetflixStatus.
     */
    private val statusMapper = StatusMapper()

    interface SsoLoginCallback {
        fun onSuccess(result: AccountData)

        fun onError(status: Status)
    }

    override fun getQuery(): String {
        return request.document()
    }

    override fun getOperationName(): String {
        return "ConsumeSsoToken"
    }

    override fun isAnonymous(): Boolean {
        return true
    }

    /**
     * Writes the composed operation JSON into a fresh in-memory okio Buffer, then reads all of it
     * back as UTF-8 text, so each call builds the body anew.
     */
    override fun getBodyJson(): String {
        return Buffer().let {
            request.composeJsonRequest(
                jsonWriter = BufferedSinkJsonWriter(it),
                customScalarAdapters = CustomScalarAdapters.Empty,
            )
            return@let it.readUtf8()
        }
    }

    override fun parseBody(s: String): Any {
        return parseResponse(s)
    }

    /**
     * Every failure leaves as a VolleyError, including malformed JSON and a null data field. The
     * "Empty response" error thrown inside the try is itself caught and wrapped again in a new
     * VolleyError.
     */
    private fun parseResponse(json: String): NgpSSOLoginMutation.Data {
        try {
            return Buffer().writeUtf8(json).jsonReader().let {
                request.parseJsonResponse(
                    jsonReader = it,
                    customScalarAdapters = CustomScalarAdapters.Empty,
                )
            }.data ?: throw VolleyError("Empty response")
        } catch (e: Throwable) {
            throw VolleyError(e)
        }
    }

    override fun onResponse(obj: Any?) {
        val response = obj as NgpSSOLoginMutation.Data
        // If getNgpSSOLogin() is null, the type name is null, matches neither name and falls to
        // else. A success or failure type name whose matching fragment is null calls no callback
        // at all.
        when (response.getNgpSSOLogin()?.get__typename()) {
            NGPSSOLoginSuccess.type().name -> {
                response.getNgpSSOLogin()?.getOnNGPSSOLoginSuccess()?.let {
                    callback.onSuccess(
                        com.netflix.mediaclient.service.webclient.model.leafs.game.GameModelMapper.toAccount(
                            it.getAccount().getAccountFields(),
                        ),
                    )
                }
            }
            NGPSSOLoginFailure.type().name -> {
                response.getNgpSSOLogin()?.getOnNGPSSOLoginFailure()?.let {
                    // getLocalizedString() may be null, in which case the mapper sets no message.
                    val netflixStatus = statusMapper.toNetflixStatus(it.getCause(), it.getLocalizedString())
                    onRequestFailed(netflixStatus)
                }
            }
            else -> {
                onRequestFailed(CommonStatus.CONSUME_SSO_TOKEN_FAILURE)
            }
        }
    }

    /**
     * onResponse also sends server-reported failures here. Every error path therefore logs one
     * SignedInFailedWithErrors event with AuthType.sso, carrying the numeric code as text and the
     * code name, before the callback runs.
     */
    override fun onRequestFailed(res: Status) {
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    res.statusCode.getValue().toString(),
                    res.statusCode.name,
                    null,
                    null,
                    null,
                ),
                AuthType.sso,
            ),
        )

        callback.onError(res)
    }

    class StatusMapper {
        fun toNetflixStatus(cause: NGPSSOLoginFailureCause, details: NgpSSOLoginMutation.LocalizedString?): NetflixStatus {
            // Only three causes have their own status codes, and any other cause value falls to
            // USER_SIGNIN_FAILURE_DEFAULT. For example, TOKEN_INVALID yields
            // CONSUME_SSO_TOKEN_INVALID.
            val status = when (cause) {
                NGPSSOLoginFailureCause.INELIGIBLE -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                NGPSSOLoginFailureCause.TOKEN_INVALID -> NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                NGPSSOLoginFailureCause.APP_UPDATE_REQUIRED -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }
            // The message and the no-connection flag are set only when the localized string exists
            // and its value is non-null. Details that are present but carry a null value leave the
            // status exactly as the cause mapping made it.
            if (details != null) {
                details.getValue()?.let {
                    status.setMessage(it)
                    status.setNoConnection(true)
                }
            }
            return status
        }
    }
}
