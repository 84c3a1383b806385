/*
 * Builds one Apollo GraphQL client from a config when constructed and hands it out through
 * getApolloClient. The config supplies the dispatcher, the server URL, an optional HTTP engine and
 * whether automatic persisted queries are on. Every config value is read once in init, so the
 * client stays fixed after construction and later config changes do not reach it.
 */
package com.netflix.mediaclient.a.e.c

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApolloClientHolder
@Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
)
constructor(private val clientConfig: com.netflix.nfgsdk.internal.graphql.a.a.ApolloClientConfig) {

    private val client: ApolloClient
    private val dispatcher: CoroutineDispatcher

    fun getApolloClient(): ApolloClient = client

    init {
        // Falls back to Dispatchers.IO when the config gives no dispatcher; the chosen one is what
        // requestedDispatcher receives.
        this.dispatcher = (clientConfig.getDispatcher() ?: Dispatchers.IO)
        // Requests go over HTTP to the config's server URL; the engine is set only when the config
        // supplies one, otherwise the transport builder keeps its own default engine.
        val apolloClientBuilder = ApolloClient.Builder().requestedDispatcher(dispatcher)
                .networkTransport(
                        HttpNetworkTransport.Builder()
                                .httpRequestComposer(DefaultHttpRequestComposer(clientConfig.getServerUrl()))
                                .apply { clientConfig.getHttpEngine()?.let { httpEngine(it) } }
                                .build()
                )

        client = if (clientConfig.isAutoPersistedQueriesEnabled()) {
            // With persisted queries on, both the hash-only request and the request carrying the
            // full query document are sent as POST.
            apolloClientBuilder.autoPersistedQueries(
                    httpMethodForHashedQueries = HttpMethod.Post,
                    httpMethodForDocumentQueries = HttpMethod.Post
            ).build()
        } else {
            apolloClientBuilder.build()
        }
    }
}
