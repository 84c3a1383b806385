/*
 * Asks the server, through the user agent's GraphQL client, whether one handle is free.
 * checkAvailability maps the union type name in the reply to Ok, UnavailableError or Unknown, and
 * maps Apollo failures to network or server error statuses.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleUnavailable
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * Constructs a query for checking whether a given handle is available.
 */
internal class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    private val query = UpiHandleAvailabilityQuery(handle)

    companion object

    data class Result(val status: HandleRequestStatus, val alert: AlertFields?)

    /**
     * Checks whether a handle is available or fails with a failure status.
     *
     * @return the resulting status and, if the handle is unavailable, the alert sent by the server
     */
    suspend fun checkAvailability(): Result {
        /**
         * Declared outside the try so the catch block can still read the server's errors after
         * dataAssertNoErrors throws; it stays null if the query call itself fails.
         */
        var apolloResponse: ApolloResponse<*>? = null

        return try {
            val response = userAgent.graphQlClient.query(query)
            apolloResponse = response

            // Throws an ApolloException when the response has errors or no data, which sends
            // control to the catch block.
            val graphQl = response.dataAssertNoErrors
            val checkHandleAvailabilityVal = graphQl.getUpiHandleAvailability()

            // A null availability field, or any type name not matched below, gives Unknown.
            when (checkHandleAvailabilityVal?.get__typename()) {
                UPIHandleAvailable.type().name -> Result(HandleRequestStatus.Ok, null)
                UPIHandleUnavailable.type().name -> {
                    val unavailable = checkHandleAvailabilityVal.getOnUPIHandleUnavailableError()
                    val alert = unavailable?.getAlert()?.getAlertFields()
                    Result(HandleRequestStatus.UnavailableError, alert)
                }
                else -> Result(HandleRequestStatus.Unknown, null)
            }
        } catch (e: ApolloException) {
            // Checked in order: a network exception always wins. Otherwise, any response error
            // whose extensions set errorType to "UNAVAILABLE" means the server is unavailable.
            // Anything else is an internal error.
            val status = when {
                e is ApolloNetworkException -> HandleRequestStatus.NetworkError
                apolloResponse?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true -> HandleRequestStatus.ServerUnavailableError
                else -> HandleRequestStatus.ServerInternalError
            }

            Result(status, null)
        }
    }
}
