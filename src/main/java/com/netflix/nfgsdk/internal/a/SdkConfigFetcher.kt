/*
 * Fetches the SDK configuration over GraphQL. The Android params given to the constructor are
 * wrapped into the query's params, the query runs through the client, and the NgpSdkConfig part of
 * the response data is returned. A response with errors never yields a value.
 */
package com.netflix.nfgsdk.internal.a

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.a.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.d.NGPAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/**
 * Runs the SDK config query (NgpSdkConfig) for the given Android config params.
 */
internal class SdkConfigFetcher(
    private val androidConfigParams: NGPAndroidSdkConfigParams,
    private val graphQLRepository: GraphQLClient
) {

    /**
     * Executes the SDK config query and returns its data, failing if the response has errors.
     */
    suspend fun loadSdkConfig(): NgpSdkConfigQuery.NgpSdkConfig? {
        // presentIfNotNull gives an absent Optional only for null. androidConfigParams has a
        // non-null type, so the value is always sent as present.
        val query = NgpSdkConfigQuery(NGPSdkConfigParams(Optional.presentIfNotNull(androidConfigParams)))
        val response = graphQLRepository.query(query)

        // dataAssertNoErrors throws when the response has errors or no data, so only a clean
        // response is read.
        return response.dataAssertNoErrors.getNgpSdkConfig()
    }
}
