package com.netflix.nfgsdk.internal

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.b.c.d.values
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.a.valueOf
import standin.server.StandInServer
import java.lang.reflect.Proxy

/**
 * The GraphQL client a user agent hands out, posting plain GraphQL to the stand-in server's /graphql
 * route (the MSL-wrapped client path is not in the build yet).
 */
class StandInGraphQl(server: StandInServer) : valueOf {
    private val apollo = ApolloClient.Builder().serverUrl(server.baseUrl() + "/graphql").build()

    override suspend fun <M : Mutation.Data> AuthFailureError(mutation: Mutation<M>, priority: values): ApolloResponse<M> =
        apollo.mutation(mutation).execute()

    override suspend fun <Q : Query.Data> NetworkError(query: Query<Q>): ApolloResponse<Q> = apollo.query(query).execute()

    override suspend fun <M : Mutation.Data> NetworkError(mutation: Mutation<M>): ApolloResponse<M> = apollo.mutation(mutation).execute()

    /** A signed-in user agent on the profile, handing out this client. */
    fun userAgent(profileGuid: String?): UserAgent =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "values" -> this
                "getCurrentProfileGuid" -> profileGuid
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserAgent
}
