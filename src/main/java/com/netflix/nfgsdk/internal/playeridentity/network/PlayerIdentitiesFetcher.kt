/*
 * Looks up public player identities for a list of player ids with one GraphQL query sent through
 * the user agent's client, and turns the reply into a GetPlayerIdentitiesResult. The query is
 * built once in the constructor, so every call to getPlayerIdentities sends the same ids. On
 * success each returned entry becomes a per-id PlayerIdentityResult through
 * mapPlayerIdentityResults. On an ApolloException, the status and description come from the
 * response's first GraphQL error.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult
import com.netflix.android.api.player.NetflixPlayerIdentity.PlayerIdentityResult
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.d.NGPPublicUserNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPPublicUser
import com.netflix.nfgsdk.internal.graphql.data.d.NGPPublicUserLookupError
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

class PlayerIdentitiesFetcher
    (
    private val userAgent: UserAgent,
    ids: List<String>,
) {

    // Duplicate ids are dropped before querying, so ["a", "a", "b"] asks only for "a" and "b", and
    // each id gets at most one map entry.
    private val query = NgpPublicUsersQuery(ids.distinct())


    suspend fun getPlayerIdentities(): GetPlayerIdentitiesResult {
        val response = userAgent.graphQlClient.query(query)
        return try {
            // The ERROR_UNKNOWN branch below is taken only when the server returns no users list,
            // because the mapping itself never returns null. An empty list still gives OK with an
            // empty map.
            response.dataAssertNoErrors.getNgpPublicUsers()?.mapPlayerIdentityResults()?.let { identities ->
                    GetPlayerIdentitiesResult().apply {
                        status = RequestStatus.OK
                        this.identities = identities
                    }
                }
                ?: GetPlayerIdentitiesResult().apply {
                    status = RequestStatus.ERROR_UNKNOWN
                    description = "Empty response from server"
                }
        } catch (error: ApolloException) {
            // If the response carries no GraphQL errors, the result reports a network error with
            // the exception's own message.
            var status = RequestStatus.ERROR_NETWORK
            var description = error.localizedMessage
            // The first GraphQL error of the response, if any, gives the status and description
            val errors = response.errors
            if(!errors.isNullOrEmpty()) {
                // Only the reason INPUT_EXCEEDED_SIZE_LIMIT maps to ERROR_LIMIT_EXCEEDED; a
                // missing extensions map or any other reason stays ERROR_NETWORK.
                status = when(errors.first().extensions?.get("reason")) {
                    "INPUT_EXCEEDED_SIZE_LIMIT" -> RequestStatus.ERROR_LIMIT_EXCEEDED
                    else -> RequestStatus.ERROR_NETWORK
                }
                description = errors.first().message
            }
            GetPlayerIdentitiesResult().apply {
                this.status = status
                this.description = description
            }
        }
    }

    /**
     * Maps each returned entry to a result keyed by its player id, chosen by the entry's type name.
     */
    private fun List<NgpPublicUsersQuery.NgpPublicUser>.mapPlayerIdentityResults(): Map<String, PlayerIdentityResult> {
        val result = mutableMapOf<String, PlayerIdentityResult>()
        forEach { identity ->
            when (identity.get__typename()) {
                NGPPublicUser.type().name -> {
                    val member = identity.getOnNGPPublicUser()!!
                    // A user with no public identity, handle or full handle still gets an entry
                    // under the same id, marked UNAVAILABLE.
                    member.getPublicIdentity()?.getHandle()?.getFullHandle()?.let { handle ->
                        result[member.getId()] = PlayerIdentityResult().apply {
                            playerIdentity = PlayerIdentityImpl(member.getId(), handle)
                            status = PlayerIdentityStatus.OK
                        }
                    } ?: kotlin.run {
                        result[member.getId()] = PlayerIdentityResult().apply {
                            status = PlayerIdentityStatus.UNAVAILABLE
                        }
                    }
                }
                NGPPublicUserNotFoundError.type().name -> {
                    result[identity.getOnNGPPublicUserNotFoundError()!!.getUserId()] =
                        PlayerIdentityResult().apply {
                            status = PlayerIdentityStatus.NOT_FOUND
                        }
                }
                NGPPublicUserLookupError.type().name -> {
                    result[identity.getOnNGPPublicUserLookupError()!!.getUserId()] =
                        PlayerIdentityResult().apply {
                            status = PlayerIdentityStatus.UNAVAILABLE
                        }
                }
            }
        }
        // Entries with an unrecognised type name are skipped, so a requested id can be missing
        // from the map.
        return result
    }

    companion object
}
