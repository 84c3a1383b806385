/*
 * An agent that, on init, starts a background fetch of synthetic allocations on the IO dispatcher
 * and then reports OK at once without waiting for it. A failed fetch is only logged and does not
 * change the agent's status.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyntheticAllocationAgent (clientContext: PlatformClientContext, dependencies: Array<String>):
    BaseAgent(clientContext, dependencies) {

    override fun getAgentName() = "Synthetic Allocation Agent"

    override fun onInit() {
        // The fresh scope has no parent tied to the agent, so the fetch is not cancelled with it
        // and onInit returns before the fetch finishes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                com.netflix.mediaclient.NetflixLog.debug("nf_synthetic_allocation", "Performing synthetic allocation")
                com.netflix.nfgsdk.internal.g.SyntheticAllocationFetcher(
                    clientContext.appContext,
                    getGraphQlClient()
                ).fetchSyntheticAllocations()
            } catch (e: Exception) {
                com.netflix.mediaclient.NetflixLog.error("nf_synthetic_allocation", "Synthethic allocation failed", e)
            }
        }
        setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK)
    }
}
