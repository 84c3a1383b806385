/*
 * Sends a GraphQL mutation that revokes push consent for one device token and reports the outcome
 * through ResponseCallback. Unlike registration, the mutation carries only the token and OS type,
 * with no version fields. The reply is parsed in parseBody and judged in onResponse by its first
 * info entry. Transport failures are logged as an error event and then forwarded unchanged.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestType
import com.netflix.mediaclient.service.msl.c.QueryFormatter

class RevokePushConsentRequest(pushDeviceToken: String, context: Context, private val responseCallback: ResponseCallback) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {
    private val query: String

    override fun getRequestType(): Any {
        return RequestType.REVOKE_PUSH
    }

    override fun getQuery(): String {
        return query
    }

    override fun getOperationName(): String {
        return "NgpRevokePushConsent"
    }

    @Throws(VolleyError::class)
    override fun parseBody(response: String): Any {
        return parseRevokePushConsentResponse(response)
    }

    /**
     * Succeeds only when the infos list exists, is non-empty and its first entry reports success.
     * A null anywhere in the reply chain, or an empty list, yields PUSH_CONSENT_REVOKE_FAILURE.
     */
    override fun onResponse(revokeResponse: Any) {
        val revokePushConsentResponse: RevokePushConsentResponse = revokeResponse as RevokePushConsentResponse
        val pushDeviceInfos: List<PushDeviceInfoOutput>?
        pushDeviceInfos = revokePushConsentResponse.response?.data?.revokePushConsent?.infos
        if (pushDeviceInfos == null) {
            responseCallback.onFailure(CommonStatus.PUSH_CONSENT_REVOKE_FAILURE)
        } else if (pushDeviceInfos.size > 0 && pushDeviceInfos.get(0).success) {
            responseCallback.onSuccess()
        } else {
            responseCallback.onFailure(CommonStatus.PUSH_CONSENT_REVOKE_FAILURE)
        }
    }

    override fun onRequestFailed(res: Status) {
        // The error event carries the status code's numeric value as a string and its enum name;
        // the other three detail fields are null.
        Logger.logEvent(ErrorOccurred(ErrorType.notification, ErrorDetails(res.statusCode.getValue().toString(), res.statusCode.name, null, null, null)))
        responseCallback.onFailure(res)
    }

    @Throws(VolleyError::class)
    private fun parseRevokePushConsentResponse(response: String): RevokePushConsentResponse {
        // Parse errors of any kind are rethrown as VolleyError, so callers handle one exception
        // type.
        return try {
            RevokePushConsentResponse(response)
        } catch (e: Throwable) {
            throw VolleyError(e)
        }
    }

    interface ResponseCallback {
        fun onSuccess()
        fun onFailure(status: Status?)
    }

    init {
        // After compact, every newline together with its indentation is one space, so the mutation
        // is sent as a single line of text.
        query = QueryFormatter.compact("\nmutation {\n  revokePushConsent(revoke: {\n            token: \"$pushDeviceToken\"\n            osType: ANDROID\n        }) {\n    infos {\n      success\n    }\n  }\n}\n")
    }
}
