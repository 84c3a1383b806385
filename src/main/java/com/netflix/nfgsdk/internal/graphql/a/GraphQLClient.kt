/*
 * Suspending GraphQL client contract over Apollo types. Queries and mutations return the Apollo
 * response, whose data the cloud save classes null-check.
 */
package com.netflix.nfgsdk.internal.graphql.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.b.c.d.Priority

/**
 * The Netflix GraphQL client API.
 */
interface GraphQLClient {
    /**
     * Mutations carry a priority that defaults to NORMAL. Queries take none.
     */
    suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>, priority: Priority = Priority.NORMAL): ApolloResponse<M>
    /**
     * Callers treat a null data field in the returned response as a network failure.
     */
    suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q>

    /**
     * Sends a mutation with NORMAL priority.
     */
    suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>): ApolloResponse<M>
}
