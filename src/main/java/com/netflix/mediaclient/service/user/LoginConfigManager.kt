package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent.NgpLoginConfigCallback
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.e.NgpLoginConfigRequest

/**
 * Serves the login configuration to callbacks from an in-memory copy, then from the
 * "ngp_login_config" preference, then from the network through mslAgent. At most one
 * NgpLoginConfigRequest is in flight at a time: request marks it and is cleared when that request
 * completes. Callbacks waiting for it sit in callbacks, guarded by lock, and are all drained at
 * once on success or on failure. A fetch that fails still reports success when a cached copy
 * exists.
 */
class LoginConfigManager(private val context: Context, private val mslAgent: MslAgent) {
    private val lock = Any()
    private val callbacks: MutableList<NgpLoginConfigCallback> = ArrayList()
    private var request: NgpLoginConfigRequest? = null
    private var cachedResponse: NgpLoginConfigurationResponse? = null
    private val logTag = "nf_loginConfig"
    private var needsRefresh = true
    /**
     * This does nothing while a request is pending, so extra calls join that request's queue. For
     * example, two requestLoginConfig calls on an empty cache queue both callbacks but send one
     * request, and its single result answers both.
     */
    private fun fetchLoginConfig() {
        synchronized(lock) {
            if (request == null) {
                val r: NgpLoginConfigRequest = NgpLoginConfigRequest(context, object : NgpLoginConfigRequest.LoginConfigCallback {
                    override fun onFailure(res: Status) {
                        setRequest(null)
                        val cached: NgpLoginConfigurationResponse? = loadCachedResponse()
                        if (cached == null) {
                            notifyFailure(res)
                        } else {
                            com.netflix.mediaclient.NetflixLog.info(logTag, "using cached response from prefs")
                            notifySuccess(cached)
                        }
                    }

                    override fun onSuccess(response: NgpLoginConfigurationResponse) {
                        setRequest(null)
                        cacheResponse(response)
                        notifySuccess(response)
                    }
                })
                // request is set inside lock before sending, so a concurrent caller sees the
                // pending request and does not send a second one.
                request = r
                mslAgent.sendRequest(r)
            }
        }
    }

    private fun notifySuccess(response: NgpLoginConfigurationResponse) {
        val countriesCnt: Int = response.response.data.countries.size
        // Need to raise it out of the synchronized block so that the client callback is not called while holding the lock
        val cbs: List<NgpLoginConfigCallback> = takeCallbacks()
        for (cb in cbs) {
            cb.onLoginConfigSuccess(response)
        }
    }

    /**
     * Copies and clears the queue under lock. Each callback is therefore called once, and one
     * added during notification waits for the next fetch.
     */
    private fun takeCallbacks(): List<NgpLoginConfigCallback> {
        val cbs: MutableList<NgpLoginConfigCallback> = ArrayList()
        synchronized(lock) {
            cbs.addAll(callbacks)
            callbacks.clear()
        }
        return cbs
    }

    private fun notifyFailure(status: Status) {
        // Need this in case client tries to call requestLoginConfig() synchronously in response callback
        val cbs: List<NgpLoginConfigCallback> = takeCallbacks()
        for (cb in cbs) {
            cb.onLoginConfigFail(status)
        }
    }

    private fun loadCachedResponse(): NgpLoginConfigurationResponse? {
        // Try memory cache first
        var response = cachedResponse
        if (response != null) {
            return response
        }
        // Now try prefs
        val loaded = PreferenceUtils.getStringPref(context, "ngp_login_config", null)
        if (loaded != null) {
            val nlcr = NgpLoginConfigurationResponse(loaded)
            // The parsed preference value is kept in cachedResponse, so later calls skip reading
            // and parsing the preference.
            cachedResponse = nlcr
            return nlcr
        }
        return null
    }

    private fun cacheResponse(response: NgpLoginConfigurationResponse) {
        cachedResponse = response
        // Stores the raw JSON under the same key that loadCachedResponse reads.
        PreferenceUtils.putStringPref(context, "ngp_login_config", response.json)
    }

    fun setRequest(request: NgpLoginConfigRequest?) {
        this.request = request
    }

    /**
     * If a request is pending, nothing new is sent. With no queued callbacks, a successful result
     * only updates the caches.
     */
    fun refresh() {
        fetchLoginConfig()
    }

    fun requestLoginConfig(cb: NgpLoginConfigCallback) {
        var shortcutCb: NgpLoginConfigCallback? = null
        val response: NgpLoginConfigurationResponse? = loadCachedResponse()
        if (response != null) {
            shortcutCb = cb
        }
        if (shortcutCb != null) {
            // A cache hit answers the caller synchronously, outside the queue. The first such hit
            // on this instance also starts one fetch, which only updates the cache.
            shortcutCb.onLoginConfigSuccess(response!!)
            if (needsRefresh) {
                needsRefresh = false
                fetchLoginConfig()
            }
        } else {
            synchronized(lock) { callbacks.add(cb) }
            fetchLoginConfig()
        }
    }
}
