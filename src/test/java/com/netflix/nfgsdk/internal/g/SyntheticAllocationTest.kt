package com.netflix.nfgsdk.internal.g

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.d.values
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The allocation type sent for a new install, after an update, and on a later run. */
@RunWith(RobolectricTestRunner::class)
class SyntheticAllocationTest {
    /** A server that allocates every payload to test 1, cell 2, and keeps the types it was sent. */
    private class Server : com.netflix.nfgsdk.internal.graphql.a.valueOf {
        val types = mutableListOf<values?>()

        @Suppress("UNCHECKED_CAST")
        override suspend fun <M : Mutation.Data> NetworkError(mutation: Mutation<M>): ApolloResponse<M> {
            val data = NetworkError.Data(listOf(NetworkError.AuthFailureError(1, 2))) as M
            val response = ApolloResponse.Builder(mutation, java.util.UUID.randomUUID(), data).build()
            types.add((mutation as NetworkError).appData.appVersionState.getOrNull())
            return response
        }

        override suspend fun <M : Mutation.Data> AuthFailureError(mutation: Mutation<M>, priority: com.netflix.mediaclient.a.b.c.d.values) = NetworkError(mutation)
        override suspend fun <Q : Query.Data> NetworkError(query: Query<Q>): ApolloResponse<Q> = throw UnsupportedOperationException()
    }

    @Test
    fun newInstallThenUpdateThenNormal() = runBlocking {
        val server = Server()
        val logged = mutableListOf<List<NetworkError.AuthFailureError>>()
        var updateTime = 1000L
        val fetcher = SyntheticAllocationFetcher(RuntimeEnvironment.getApplication(), server, { logged.add(it) }, { 1000L }, { updateTime })

        fetcher.fetchSyntheticAllocations()
        updateTime = 5000L
        fetcher.fetchSyntheticAllocations()
        fetcher.fetchSyntheticAllocations()

        assertEquals(listOf(values.NEW_INSTALL, values.APP_UPDATED, values.NORMAL), server.types)
        assertEquals(3, logged.size)
    }
}
