/*
 * Sends a mutation that sets the given handle through the user agent's GraphQL client. setHandle
 * turns the reply into a HandleRequestStatus, plus the server's handle on success or the server's
 * alert on a moderation, availability or validation rejection. Apollo failures become network or
 * server error statuses.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.d.UPISetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * Constructs a mutation that sets the given handle.
 */
internal class SetHandleRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    /**
     * Built once from the handle, so repeated calls to setHandle send the same mutation.
     */
    private val mutation = UpiSetHandleMutation(handle)

    companion object

    data class Result(val status: HandleRequestStatus, val handle: UpiSetHandleMutation.Handle?, val alert: AlertFields?)

    suspend fun setHandle(): Result {
        /**
         * Declared outside the try so the catch block can inspect GraphQL errors from a response
         * that arrived but failed dataAssertNoErrors; it stays null when mutate throws first.
         */
        var apolloResponse: ApolloResponse<*>? = null

        return try {
            val response = userAgent.graphQlClient.mutate(mutation)
            apolloResponse = response
            val graphQl = response.dataAssertNoErrors
            val setHandle = graphQl.getUpiSetHandle()

            // The returned type name picks the branch. A null setHandle field, or an unrecognised
            // type name, yields Unknown with neither handle nor alert.
            when (setHandle?.get__typename()) {
                // The handle is returned only here. Every rejection branch returns a null handle
                // and the alert, which may itself be null if the server sent none.
                UPISetHandleSuccess.type().name -> Result(HandleRequestStatus.Ok, setHandle.getOnUPISetHandleSuccess()?.getHandle(), null)
                UPIHandleModerationError.type().name -> {
                    val alert = setHandle.getOnUPIHandleModerationError()?.getAlert()?.getAlertFields()
                    Result(HandleRequestStatus.ModerationError, null, alert)
                }
                UPIHandleUnavailableError.type().name -> {
                    val alert = setHandle.getOnUPIHandleUnavailableError()?.getAlert()?.getAlertFields()
                    Result(HandleRequestStatus.UnavailableError, null, alert)
                }
                UPIHandleValidationError.type().name -> {
                    val alert = setHandle.getOnUPIHandleValidationError()?.getAlert()?.getAlertFields()
                    Result(HandleRequestStatus.ValidationError, null, alert)
                }
                else -> Result(HandleRequestStatus.Unknown, null, null)
            }
        } catch (e: ApolloException) {
            // Network exceptions are tested first. For example, a reply with an error whose
            // extensions hold errorType "UNAVAILABLE" gives ServerUnavailableError, and any other
            // GraphQL error gives ServerInternalError.
            val status = when {
                e is ApolloNetworkException -> HandleRequestStatus.NetworkError
                apolloResponse?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true -> HandleRequestStatus.ServerUnavailableError
                else -> HandleRequestStatus.ServerInternalError
            }

            // Failures carry no handle and no alert.
            Result(status, null, null)
        }
    }
}
