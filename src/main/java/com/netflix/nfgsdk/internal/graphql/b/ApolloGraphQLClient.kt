/*
 * Runs Apollo 3 mutations and queries through the client held by an ApolloClientHolder. That
 * client is fetched again for every call. Before a call runs, it gets a priority header and is
 * switched to the POST method. The mutate overload without a priority delegates with NORMAL. Both
 * mutate and query end in executeCall, which only invokes the suspend lambda it is given. Errors
 * thrown by execute therefore reach the caller unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.b

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.mediaclient.a.e.c.ApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.a.GraphQLClient
import io.reactivex.Observable

/**
 * Implements [GraphQLClient] with Apollo 3.
 */
class ApolloGraphQLClient(
    private val netflixApolloClient: ApolloClientHolder,
    destroyObservable: Observable<Unit>
) : GraphQLClient {

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: com.netflix.mediaclient.a.b.c.d.Priority
    ): ApolloResponse<M> {
        // The holder is asked for its client on every call, so nothing is cached in this class.
        val call = netflixApolloClient.getApolloClient().mutation(mutation)
        // The priority travels as its toString() in a header, and every mutation is sent as POST.
        call.addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString()).httpMethod(HttpMethod.Post)
        return executeCall(call, null) { call.execute() }
    }

    /**
     * Overload for callers with no priority, identical to mutate(mutation, NORMAL).
     */
    override suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>): ApolloResponse<M> =
        mutate(mutation, com.netflix.mediaclient.a.b.c.d.Priority.NORMAL)

    override suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q> {
        val call = netflixApolloClient.getApolloClient().query(query)
        // Queries always send NORMAL priority and are forced to POST as well.
        call.addHttpHeader(
            "X-Netflix-Internal-Volley-Priority",
            com.netflix.mediaclient.a.b.c.d.Priority.NORMAL.toString()
        ).httpMethod(HttpMethod.Post)
        return executeCall(call, null) { call.execute() }
    }

    /**
     * Returns whatever the supplied function produces and adds no retry, wrapping or error
     * handling of its own.
     */
    private suspend fun <O : Operation.Data> executeCall(
        call: ApolloCall<O>,
        tag: String?,
        function: suspend () -> ApolloResponse<O>
    ): ApolloResponse<O> =
        function()
}
