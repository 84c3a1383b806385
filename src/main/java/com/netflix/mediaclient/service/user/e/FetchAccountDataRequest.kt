/*
 * Fetches the current account through a GraphQL RefreshAccountQuery and reports an AccountData
 * plus Status pair to FetchAccountCallback. The query object supplies the query text and JSON body
 * and also parses the reply. parseBody returns mapped AccountData, and onResponse casts it and
 * reports it with CommonStatus.OK. Failures go through onRequestFailed, which logs an identity
 * error event and reports a null result with the failing status. getRequestType tags the request
 * as REFRESH_ACCOUNT.
 */
package com.netflix.mediaclient.service.user.e

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.e.AccountData
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import okio.Buffer

class FetchAccountDataRequest(
    private val callback: FetchAccountCallback,
) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    /**
     * Built once per instance. getBodyJson builds the request body from this object and parseResponse
     * reads the reply with it.
     */
    private val request = RefreshAccountQuery(ProfileAvatarDimension.AVATAR_SIZE_320).apply {
        document()
    }

    /**
     * On success, result is non-null and status is CommonStatus.OK. From onRequestFailed, result
     * is null and status holds the failure.
     */
    interface FetchAccountCallback {
        fun onResult(result: AccountData?, status: Status)
    }

    override fun getOperationName(): String {
        return "FetchAccountDataMSLRequest"
    }

    override fun getQuery(): String {
        return request.document()
    }

    /**
     * Composes the operation into a fresh okio Buffer and drains it as UTF-8, in the same way as
     * ConsumeSsoTokenRequest.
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

    /**
     * The superclass result is cast to a non-null AccountData. A null or differently typed result throws
     * here instead of reaching the callback.
     */
    override fun parseEdgeResponse(response: com.netflix.msl.client.EdgeResponse): Any? {
        return super.parseEdgeResponse(response) as AccountData
    }

    override fun parseBody(s: String): Any {
        return parseResponse(s)
    }

    /**
     * Reads only data.account. A missing data object and a missing account both end in "Empty
     * response". That error, like any failure inside GameModelMapper.toAccount, is caught and
     * wrapped again as a VolleyError.
     */
    private fun parseResponse(json: String): AccountData {
        try {
            val customerAccountData = Buffer().writeUtf8(json).jsonReader().let {
                request.parseJsonResponse(
                    jsonReader = it,
                    customScalarAdapters = CustomScalarAdapters.Empty,
                )
            }.data?.getAccount()

            if (customerAccountData == null) {
                throw VolleyError("Empty response")
            }

            return com.netflix.mediaclient.service.webclient.model.leafs.game.GameModelMapper.toAccount(
                customerAccountData.getAccountFields(),
            )
        } catch (e: Throwable) {
            throw VolleyError(e)
        }
    }

    /**
     * Unlike the sign-in requests, this logs an ErrorOccurred event of ErrorType.identity,
     * carrying the numeric code as text and the code name.
     */
    override fun onRequestFailed(status: Status) {
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.identity,
                ErrorDetails(
                    status.statusCode.getValue().toString(),
                    status.statusCode.name,
                    null,
                    null,
                    null,
                ),
            ),
        )

        callback.onResult(null, status)
    }

    /**
     * On success, the parsed account data is passed together with the CommonStatus.OK status.
     */
    override fun onResponse(obj: Any?) {
        val accountData = obj as AccountData

        callback.onResult(
            result = accountData,
            status = CommonStatus.OK,
        )
    }

    override fun getRequestType(): Any {
        return com.netflix.mediaclient.net.RequestType.REFRESH_ACCOUNT
    }
}
