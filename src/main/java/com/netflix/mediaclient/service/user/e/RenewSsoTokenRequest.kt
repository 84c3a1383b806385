package com.netflix.mediaclient.service.user.e

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse

class RenewSsoTokenRequest(
    ssoToken: String,
    private val callback: RenewSsoTokenCallback,
) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    // Escaped so the token cannot break out of the GraphQL string literal
    private val escapedSsoToken = ssoToken.replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * The escaped token is fixed into the mutation text at construction, so each token needs its
     * own request instance.
     */
    private val query =
        com.netflix.mediaclient.service.msl.c.QueryFormatter.compact(
            """
mutation RenewSSOToken {
  renewSSOToken(ssoToken: "$escapedSsoToken") {
    ...on SSOTokenRenewed{
      ssoToken
    }
    ...on SSOTokenNotRenewed {
      reason
    }
  }
}
""",
        )

    /**
     * A parse error returns null instead of throwing. A malformed body therefore reaches
     * onResponse(obj) as null and ends in the generic error.
     */
    private fun parseResponse(json: String?): RenewSSOTokenResponse? = try {
        RenewSSOTokenResponse(json)
    } catch (th: Throwable) {
        null
    }

    interface RenewSsoTokenCallback {
        fun onRenewed(ssoToken: String)
        fun onError(status: Status)
    }

    override fun getQuery(): String {
        return query
    }

    override fun getOperationName(): String {
        return "RenewSSOTokenRequest"
    }

    override fun parseBody(s: String): Any? {
        return parseResponse(s)
    }

    /**
     * A returned token takes priority. Without one, the server's reason is mapped to a status.
     * When neither is present, the generic RENEW_SSO_TOKEN_FAILURE status is sent.
     */
    override fun onResponse(obj: Any?) {
        val response = obj as RenewSSOTokenResponse?
        val renewSSOToken = response?.response?.data?.renewSSOToken

        val ssoToken = renewSSOToken?.ssoToken
        if (ssoToken != null) {
            callback.onRenewed(ssoToken)
        } else {
            val failureStatus = response?.response?.data?.renewSSOToken?.reason?.let {
                com.netflix.mediaclient.service.user.e.ServerReasonStatus.SsoTokenRenewal.failure(
                    it,
                )
            }
            if (failureStatus != null) {
                callback.onError(failureStatus)
            } else {
                callback.onError(CommonStatus.RENEW_SSO_TOKEN_FAILURE)
            }
        }
    }

    /**
     * A null status is replaced with the generic status, so logging and the callback always
     * receive a non-null value.
     */
    override fun onRequestFailed(status: Status?) {
        val finalStatus = status ?: CommonStatus.RENEW_SSO_TOKEN_FAILURE

        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    finalStatus.statusCode.getValue().toString(),
                    finalStatus.statusCode.name,
                    null,
                    null,
                    null,
                ),
                AuthType.sso,
            ),
        )

        callback.onError(finalStatus)
    }
}
