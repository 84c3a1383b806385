/*
 * Adapts a callback-based request sender to the suspend-based HttpEngine interface of the Apollo
 * GraphQL client. execute wraps the incoming HttpRequest in a request object whose callback
 * resumes the suspended coroutine with either a built HttpResponse or an exception. It then hands
 * that object to dataRequestSender and cancels it if the caller's coroutine is cancelled. No state
 * is kept between calls.
 */
package com.netflix.nfgsdk.internal.graphql.b.e.a

import android.content.Context
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.c.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.b.b.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NetworkHttpEngine(
    private val context: Context,
    private val dataRequestSender: DataRequestSender
) : HttpEngine {
    override suspend fun execute(request: HttpRequest): HttpResponse {
        // execute stays suspended until one callback resumes it, and that resume supplies its
        // return value or thrown exception.
        return suspendCancellableCoroutine { continuation ->
            val asyncRequest = NetflixApolloMslVolleyRequest(
                request,
                object : NetflixApolloMslVolleyRequest.Callback {
                    override fun onFailure(e: IOException) {
                        // The IOException is kept as the cause inside an ApolloNetworkException,
                        // so the client sees a network error.
                        continuation.resumeWithException(
                            exception = ApolloNetworkException(
                                message = "Failed to execute GraphQL http network request",
                                platformCause = e
                            )
                        )
                    }

                    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
                        // A missing body fails the call instead of yielding an empty response, and
                        // the message includes the status code.
                        if (bodySource == null) {
                            continuation.resumeWithException(exception = NullPointerException("bodySource was null, statusCode = $statusCode"))
                            return
                        }

                        continuation.resume(
                            value = HttpResponse.Builder(statusCode)
                                .body(bodySource)
                                .addHeaders(headers)
                                .build()
                        )
                    }
                },
            )

            dataRequestSender.sendRequest(asyncRequest)

            // When the coroutine is cancelled, the pending request is cancelled too.
            continuation.invokeOnCancellation {
                asyncRequest.cancel()
            }
        }
    }

    /**
     * The sender is passed in rather than created here, so there is nothing to release.
     */
    override fun dispose() {}
}
