/*
 * Builds a GraphQL mutation that registers a push device token, sending the app's version name as
 * both appVersion and uiVersion. The reply is parsed in parseBody and judged in onResponse. The
 * outcome then goes to ResponseCallback.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.android.volley.VolleyError
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestType
import com.netflix.mediaclient.service.msl.c.QueryFormatter

class RegisterPushConsentRequest(pushDeviceToken: String, private val context: Context, private val responseCallback: ResponseCallback) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {
    private val query: String

    override fun getRequestType(): Any {
        return RequestType.REGISTER_PUSH
    }

    override fun getQuery(): String {
        return query
    }

    override fun getOperationName(): String {
        return "NgpRegisterPushDeviceToken"
    }

    @Throws(VolleyError::class)
    override fun parseBody(response: String): Any {
        return parseRegisterPushConsentResponse(response)
    }

    override fun onResponse(pushResponse: Any) {
        // The cast expects the object parseBody returns; any other type throws ClassCastException.
        val registerPushConsentResponse: RegisterPushConsentResponse = pushResponse as RegisterPushConsentResponse
        val pushDeviceInfos: List<PushDeviceInfoOutput>?
        pushDeviceInfos = registerPushConsentResponse.response?.data?.registerPushConsent?.infos
        // A null at any level of the reply chain counts as failure.
        if (pushDeviceInfos == null) {
            responseCallback.onFailure(CommonStatus.PUSH_CONSENT_REGISTER_FAILURE)
        } else if (pushDeviceInfos.size > 0 && pushDeviceInfos.get(0).success) {
            responseCallback.onSuccess()
        } else {
            responseCallback.onFailure(CommonStatus.PUSH_CONSENT_REGISTER_FAILURE)
        }
    }

    /**
     * Passes the incoming Status on unchanged, not mapped to PUSH_CONSENT_REGISTER_FAILURE.
     */
    override fun onRequestFailed(res: Status) {
        responseCallback.onFailure(res)
    }

    @Throws(VolleyError::class)
    private fun parseRegisterPushConsentResponse(response: String): RegisterPushConsentResponse {
        // Any Throwable from parsing, runtime exceptions included, is rethrown as VolleyError, the
        // one type declared by @Throws.
        return try {
            RegisterPushConsentResponse(response)
        } catch (e: Throwable) {
            throw VolleyError(e)
        }
    }

    interface ResponseCallback {
        fun onSuccess()
        fun onFailure(status: Status?)
    }

    init {
        val appVersion = com.netflix.mediaclient.util.DrmKeyId.getVersionName(context)
        // compact turns each whitespace character and the spaces after it into one space, so "\n
        // registerPushConsent" becomes " registerPushConsent". The token and version are placed in
        // the text before compaction, so whitespace inside them is collapsed too.
        query = QueryFormatter.compact("\nmutation {\n  registerPushConsent(register: {\n        pushDeviceInfo: {\n                deviceToken: \"$pushDeviceToken\"\n                osType: ANDROID\n                appVersion: \"$appVersion\"\n                uiVersion: \"$appVersion\"\n            }\n        }) {\n    infos {\n      success\n    }\n  }\n}\n")
    }
}
