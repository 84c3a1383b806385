/*
 * Sends a fixed GraphQL query for the login configuration and the country list, and reports the
 * outcome through LoginConfigCallback. The configuration covers the flow key, reCAPTCHA settings,
 * login id and password rules, and the support phone number. parseBody wraps the raw JSON in
 * NgpLoginConfigurationResponse and turns any parse failure into a StatusCodeError with
 * NGP_LOGIN_CONFIG_BAD_RESPONSE. onResponse checks the parsed object and either passes it whole to
 * onSuccess or reports a bad response. onRequestFailed logs a password sign-in failure before
 * calling onFailure.
 */
package com.netflix.mediaclient.service.user.e

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

class NgpLoginConfigRequest(context: Context, private val callback: LoginConfigCallback) :
    com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    /**
     * Compacted once at construction, and this text is what getQuery returns. countries is a
     * top-level field beside ngpLoginConfiguration, not nested inside it.
     */
    private val query =
        com.netflix.mediaclient.service.msl.c.QueryFormatter.compact(
            """
query {
  ngpLoginConfiguration {
    flowKey
    recaptchaConfiguration {
      siteKey
      timeoutMs
    }
    userLoginId {
      minLength
      maxLength
      validationPattern
    }
    password {
      minLength
      maxLength
      validationPattern
    }
    customerSupport {
      phoneNumber
    }
  }
    countries {
        phoneCodePrefix
        code
        name {
            value
        }
  }
}
""",
        )

    interface LoginConfigCallback {
        fun onSuccess(response: NgpLoginConfigurationResponse)

        fun onFailure(status: Status)
    }

    override fun getOperationName(): String {
        return "ngpLoginConfiguration"
    }

    override fun parseBody(s: String): Any {
        return parseResponse(s)
    }

    /**
     * Runs three checks, each ending with NGP_LOGIN_CONFIG_BAD_RESPONSE and an early return:
     * missing data, missing acquisitionLoginConfiguration and missing countries. These failures
     * call onFailure directly, so no log event is written. An empty country list is non-null and
     * passes. Only when all three checks pass does onSuccess receive the whole response object,
     * not the extracted parts.
     */
    override fun onResponse(obj: Any) {
        val response = obj as NgpLoginConfigurationResponse
        val data = response.response
        val rayStationLoginConfiguration = data?.data

        if (rayStationLoginConfiguration == null) {
            callback.onFailure(CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        val configuration = rayStationLoginConfiguration.acquisitionLoginConfiguration
        if (configuration == null) {
            callback.onFailure(CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        val countries = response.response?.data?.countries
        countries ?: run {
            callback.onFailure(CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        callback.onSuccess(response)
    }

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
                AuthType.password,
            ),
        )
        callback.onFailure(res)
    }

    override fun getQuery(): String {
        return query
    }

    /**
     * Only the caught Throwable's message is passed on, together with the fixed
     * NGP_LOGIN_CONFIG_BAD_RESPONSE code.
     */
    private fun parseResponse(json: String): NgpLoginConfigurationResponse = try {
        NgpLoginConfigurationResponse(json)
    } catch (th: Throwable) {
        throw StatusCodeError(
            StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE,
            th.message,
        )
    }
}
