/*
 * Describes the settings an Apollo GraphQL client is built from: whether automatic persisted
 * queries are on, the server URL, and an optional HTTP engine and coroutine dispatcher.
 */
package com.netflix.nfgsdk.internal.graphql.a.a

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

interface ApolloClientConfig {
    fun isAutoPersistedQueriesEnabled(): Boolean

    /**
     * A null engine or dispatcher is allowed by the return type.
     */
    fun getHttpEngine(): HttpEngine?

    fun getServerUrl(): String

    fun getDispatcher(): CoroutineDispatcher?
}
