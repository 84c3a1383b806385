/*
 * Builds a GraphQL mutation that checks whether a play token grants game access, and reports the
 * parsed result or the failure to a GameAccessCallback. The mutation text is built once in init
 * and returned unchanged by each getQuery call. parseBody turns the raw body into a
 * GamingAccessResponse, and onResponse hands that object to the success callback. onRequestFailed
 * logs an identity error event first and then calls the error callback.
 */
package com.netflix.mediaclient.service.user.e.b

import com.google.gson.JsonSyntaxException
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestType
import com.netflix.mediaclient.service.msl.c.QueryFormatter
import com.netflix.mediaclient.service.msl.c.MslGraphQlRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.f.GameAccessCallback

class CheckGamingAccessRequest(
    private val responseCallback: GameAccessCallback,
    ngpToken: String,
    gamerAccessToken: String?,
    locale: String?,
    private val gameAppContext: PlatformClientContext
) : MslGraphQlRequest() {
    override fun getRequestType(): Any = RequestType.SESSION

    private val mutation: String

    init {
        // A null gamer access token becomes an empty string, so the argument is still written as a
        // quoted literal.
        val gamerAccessTokenStr = gamerAccessToken ?: ""
        // Each interpolated value goes through escape first, so a backslash, quote or newline in a
        // token or locale stays inside its string literal.
        mutation = QueryFormatter.compact(
            """
mutation NgpCheckAccess {
  ngpCheckAccess(ngpPlayToken: "${escape(ngpToken)}", gamerAccessToken: "${escape(gamerAccessTokenStr)}") {
    ... on NGPAccess {
      renewedAccessToken {
        token
      }
      limits {
        ... on NGPLimits {
          ngpToken
        }
        ... on NGPLimitsExceededError {
          reason,
          localizedString {
            value(locale:"${escape(locale)}")
          }
        }
      }
    }
    ... on NGPAccessDeniedError {
      action,
      localizedString {
           value(locale:"${escape(locale)}")
      }
    }
  }
}
"""
        )
    }

    override fun onRequestFailed(status: Status) {
        // The logged error details carry the status code's numeric value as a string and its enum
        // name, and the three remaining fields are null.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.identity,
                ErrorDetails(status.statusCode.getValue().toString(), status.statusCode.name, null, null, null)
            )
        )
        responseCallback.onCheckGameAccessError(status)
    }

    override fun getQuery(): String {
        return mutation
    }

    override fun getOperationName(): String {
        return "CheckGamingAccessRequest"
    }

    @Throws(VolleyError::class)
    override fun parseBody(response: String?): GamingAccessResponse? {
        // This requires a non-null body, because the !! throws before parsing when the response is
        // null.
        return parseGamingAccessResponse(response!!)
    }

    override fun onResponse(response: Any?) {
        // The cast matches parseBody's return type, and a null response is passed on to the
        // callback as null.
        val gamingAccessResponse = response as GamingAccessResponse?
        responseCallback.onCheckGameAccessSuccess(gamingAccessResponse)
    }

    @Throws(VolleyError::class)
    private fun parseGamingAccessResponse(response: String): GamingAccessResponse {
        try {
            return GamingAccessResponse(response, gameAppContext)
        } catch (e: JsonSyntaxException) {
            // A JSON syntax error is wrapped as VolleyError, which is the type that parseBody
            // declares with @Throws.
            throw VolleyError(e)
        }
    }

    companion object {
        // Escapes a value placed inside a quoted GraphQL string literal
        private fun escape(value: String?): String? =
            value?.replace("\\", "\\\\")?.replace("\"", "\\\"")?.replace("\n", "\\n")
    }
}
