/*
 * Bridges an Apollo HttpRequest onto an MSL GraphQL request. The Apollo body becomes the query
 * text, and the Apollo headers are copied into the outgoing header map. On success, parseBody
 * hands the raw response string to Callback.onResponse as a BufferedSource with status 200. On
 * failure, onRequestFailed wraps the Status in an IOException for Callback.onFailure. Both paths
 * require a non-null callback, while onResponse(Any?) itself does nothing.
 */
package com.netflix.nfgsdk.internal.graphql.b.b

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

/**
 * Sends an Apollo [HttpRequest] as a
 * [com.netflix.mediaclient.service.msl.c.MslGraphQlRequest] and reports the result to [Callback].
 */
class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val callback: Callback?
) : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {

    override fun getRequestType(): Any = com.netflix.mediaclient.net.RequestType.BROWSE

    override fun getOperationName(): String = "nf_NetflixApolloMslVolleyRequest"

    /**
     * Parsing the body as a JSONObject throws if it is not a single JSON object.
     */
    override fun getBodyJson(): String = JSONObject(getQuery()).toString()

    override fun getQuery(): String {
        // A request without a body fails here with IllegalStateException.
        val body = request.body
            ?: error("request.body() was null in NetflixApolloVolleyWebClientRequest")
        // Writes the whole body into an in-memory buffer and decodes it as UTF-8 text; getBodyJson
        // goes through this same path.
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Left empty because results are delivered to the callback from parseBody instead.
     */
    override fun onResponse(t: Any?) {}

    override fun parseBody(response: String): Any {
        // Success always reports status 200 with the request's own headers. A null callback throws
        // IllegalArgumentException.
        requireNotNull(callback).onResponse(200, request.headers, response.toResponseBody().source())
        // The parsed result handed back is the unchanged response string.
        return response
    }

    override fun onRequestFailed(status: Status) {
        // Failures reach the callback as an IOException that wraps a StatusCodeError. A null
        // status message is replaced by text that includes the code.
        requireNotNull(callback).onFailure(
            IOException(
                StatusCodeError(
                    status.statusCode,
                    status.message
                        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.statusCode}"
                )
            )
        )
    }

    override fun addHeaders(headers: MutableMap<String, String>) {
        // A header name that repeats overwrites earlier values, so the last value wins.
        request.headers.forEach { headers[it.name] = it.value }
    }

    /**
     * Receives the outcome: either an IOException, or a status code with headers and a body
     * source.
     */
    interface Callback {

        fun onFailure(error: IOException)

        fun onResponse(statusCode: Int, headers: List<HttpHeader>, body: BufferedSource?)
    }

    companion object
}
