/*
 * Sends one allocation mutation on the IO dispatcher and passes any returned test list to the
 * injected logger, which defaults to AllocationLogger. The request combines version strings, the
 * Android release and an app state derived from install and update times. Those times come from
 * injectable providers, so callers can fix them. allocationType also records the current update
 * time in preferences, and the next call compares against it. Every exception is logged and
 * swallowed, so callers never see a failure.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * It is responsible for performing the asynchronous logic for do synthetic allocation.
 *
 */
class SyntheticAllocationFetcher(
    private val context: Context,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.GraphQLClient,
    private val allocationLogger: (List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) -> Unit = { AllocationLogger.log(it) },
    private val appInstallTimeProvider: () -> Long = { com.netflix.mediaclient.util.DrmKeyId.getFirstInstallTime(context) },
    private val appUpdateTimeProvider: () -> Long = { com.netflix.mediaclient.util.DrmKeyId.getLastUpdateTime(context) },
    private val lastAppUpdateTimeProvider: () -> Long = {
        PreferenceUtils.getLongPref(context, "last_app_update_time", 0L)
    },
) {
    suspend fun fetchSyntheticAllocations() = withContext(Dispatchers.IO) {
        try {
            com.netflix.mediaclient.NetflixLog.debug("DoSyntheticAllocation", "Starting synthetic allocation.")
            val deviceId = Optional.Present(com.netflix.mediaclient.util.DrmKeyId.sdkVersionName())
            val index = Optional.Present(allocationType())
            val androidVersion = Optional.Present(Build.VERSION.RELEASE)
            val hashedDeviceId = Optional.Present(com.netflix.mediaclient.util.DrmKeyId.getVersionName(context))
            val request = SyntheticAllocationPayload(hashedDeviceId, index, androidVersion, deviceId)
            val response = graphQLRepository.mutate(AllocateSyntheticTestsMutation(request))
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, which
            // sends control to the catch; a null test list only skips logging.
            val allocationResponse = response.dataAssertNoErrors.getAllocateSyntheticTests()
            allocationResponse?.let {
                allocationLogger(it)
            }
            com.netflix.mediaclient.NetflixLog.debug("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
        } catch (throwable: Exception) {
            com.netflix.mediaclient.NetflixLog.error(
                "DoSyntheticAllocation",
                "Failed to fetch Synthetic Allocations.",
                throwable
            )
        }
    }

    private fun allocationType(): com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState {
        val appInstallTime = appInstallTimeProvider()
        val appUpdateTime = appUpdateTimeProvider()
        val lastAppUpdateTime = lastAppUpdateTimeProvider()
        // The update time is saved before classifying, so each call sets the baseline for the
        // next. It is saved even if the request later fails, so a retry no longer reports the same
        // update.
        PreferenceUtils.putLongPref(
            context,
            "last_app_update_time",
            appUpdateTime
        )
        return when {
            // Example: install 1000, update 1000 and stored 0 give NEW_INSTALL. An update to 2000
            // with 1000 stored gives APP_UPDATED, and a rerun with 2000 stored gives NORMAL.
            appUpdateTime == appInstallTime && lastAppUpdateTime <= 0L -> {
                com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState.NEW_INSTALL
            }

            appUpdateTime > lastAppUpdateTime -> {
                com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState.APP_UPDATED
            }

            else -> {
                com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState.NORMAL
            }
        }
    }
}
