/*
 * Base activity that watches for internet-capable Wi-Fi or cellular networks coming and going from
 * onCreate until onDestroy. Each event restarts a one-second timer on the main handler, and when
 * the timer fires, onNetworkChange runs unless the activity is already gone. Subclasses override
 * onNetworkChange and can use withUserAgent to run code once the user agent is ready. openPage
 * hands a URI to another app.
 */
package com.netflix.mediaclient.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ThreadUtils

abstract class SdkBaseActivity : NetflixActivity() {
    companion object {
        const val TAG = "SdkBaseActivity"
    }

    open fun onNetworkChange() {}

    private fun checkNetworkChange() {
        // onNetworkChange runs only when InitializationAgentResult.isActivityGone(this) returns false.
        if (!InitializationAgentResult.isActivityGone(this)) {
            onNetworkChange()
        }
    }
    /**
     * Assigned in onCreate and unregistered in onDestroy, which relies on onCreate having run
     * first.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    /**
     * Kept as a single instance so removeCallbacks can find and cancel the earlier post.
     */
    val networkRunnable = Runnable { checkNetworkChange() }

    // debounces network changes before checking the connection state
    private fun handleNetworkChanged() {
        // Cancels any pending check so that bursts of events collapse into one. For example,
        // onLost at 0 ms and onAvailable at 300 ms lead to a single check at 1300 ms.
        ThreadUtils.MAIN_HANDLER.removeCallbacks(networkRunnable)
        ThreadUtils.MAIN_HANDLER.postDelayed(networkRunnable, 1000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel =
            ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /** Runs block on the main thread once the user agent is ready; the screen closes if it fails. */
    protected fun withUserAgent(block: (UserAgent) -> Unit) {
        // runOnUiThread moves both outcomes onto the main thread before the block runs or the
        // activity closes.
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) {
                // If the activity started finishing before the agent became ready, the block is
                // dropped.
                runOnUiThread { if (!isFinishing) block(agent) }
            }

            override fun onFailed() {
                runOnUiThread { finish() }
            }
        })
    }

    /** Hands url to an app that takes action on it (viewing by default), if there is one. */
    fun openPage(url: Uri, action: String = Intent.ACTION_VIEW) {
        val intent = Intent(action, url)
        // When no app can handle the intent, nothing happens, and startActivity is not called.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Drops any debounced check still pending, so onNetworkChange cannot run after the
        // activity is destroyed.
        ThreadUtils.MAIN_HANDLER.removeCallbacks(networkRunnable)
        super.onDestroy()
    }
}
