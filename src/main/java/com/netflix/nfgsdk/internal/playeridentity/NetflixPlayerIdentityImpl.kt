/*
 * Answers player identity lookups by launching each request on an IO coroutine scope. Once the
 * platform has supplied a userAgent, it fetches through PlayerIdentitiesFetcher and posts the
 * result to the callback. Before initialization the request fails at once with ERROR_UNKNOWN
 * instead of reading the unset field.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesCallback
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.playeridentity.network.PlayerIdentitiesFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Looks up the public identities of players by id. Results reach the game on the main thread.
 */
class NetflixPlayerIdentityImpl(netflixSdk: NetflixSdkImpl) : NetflixPlayerIdentity {

    /** Set once the platform is initialised. */
    lateinit var userAgent: UserAgent

    /**
     * SupervisorJob keeps one failed lookup from cancelling the others. The scope is never
     * replaced or cancelled in this class.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        netflixSdk.netflixPlatform.addInitListener(object : PlatformInitListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
            }

            override fun onInitFailed(status: Status) {
                com.netflix.mediaclient.NetflixLog.error("nf_player_identity", "onInitializationFailed $status")
            }
        })
    }

    override fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback) {
        scope.launch {
            // The isInitialized check avoids the exception thrown when an unset lateinit property
            // is read.
            val result = if (!::userAgent.isInitialized) {
                GetPlayerIdentitiesResult().apply {
                    status = RequestStatus.ERROR_UNKNOWN
                    description = "Platform not initialized"
                }
            } else {
                try {
                    PlayerIdentitiesFetcher(userAgent, playerIds).getPlayerIdentities()
                } catch (e: Exception) {
                    GetPlayerIdentitiesResult().apply {
                        status = RequestStatus.ERROR_NETWORK
                        description = e.localizedMessage
                    }
                }
            }
            // Both success and failure results are delivered on the main thread.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }
}
