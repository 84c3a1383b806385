/*
 * Lists the client ids of the player's cloud save slots with one GraphQL query and wraps them with
 * a status in a SlotIdsResponse.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

class SlotIdsFetcher(private val userAgent: UserAgent) {

    suspend fun fetch():
        SlotIdsResponse {
        val graphQlClient =
            userAgent.graphQlClient
        val query =
            NgpProgressGetSlotIdsQuery()
        val response =
            graphQlClient.query(query)
        val slots =
            response.data?.getNgpProgress_slots()
        // Missing data gives ERROR_NETWORK with an empty list, never null.
        if (slots == null) {
            return SlotIdsResponse(CloudSaveStatus.ERROR_NETWORK,
                emptyList())
        }
        // One slot per returned element, order kept.
        val slotIds =
            slots.map {
                // Each element's slot client id becomes one entry. An empty server list gives OK
                // with an empty list, unlike the ERROR_NETWORK case.
                it.getSlotClientId()
            }
        return SlotIdsResponse(CloudSaveStatus.OK, slotIds)
    }
}
