package com.netflix.nfgsdk.internal.graphql.a.a

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

interface NetworkError {
    fun AuthFailureError(): Boolean

    /**
     * A null engine or dispatcher is allowed by the return type.
     */
    fun JSONException(): HttpEngine?

    fun NetworkError(): String

    fun valueOf(): CoroutineDispatcher?
}
