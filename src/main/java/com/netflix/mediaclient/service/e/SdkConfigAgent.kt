/*
 * Fetches the Android SDK config for this device on an IO coroutine, using memory, build and
 * form-factor details as query parameters. A fetched config is written to preferences as JSON
 * before it becomes the in-memory copy. Every getter goes through config(), which uses the
 * in-memory copy or else parses and caches the stored JSON, so a new process sees the last saved
 * config before its own fetch ends.
 */
package com.netflix.mediaclient.service.e

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.d.NGPAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The config agent: loads the SDK config (ngpSdkConfig) for this device once the network is ready
 * and keeps it in the preferences, so that agents starting before it (device auth) read the one
 * loaded last. Until one is loaded every flag is off and no package is revoked.
 */
class SdkConfigAgent(clientContext: PlatformClientContext, dependencies: Array<String>?) :
    BaseAgent(clientContext, dependencies), ConfigAgent {

    /**
     * Volatile because the IO coroutine and config() write it while getters read it from other
     * threads; null means nothing is loaded or parsed yet in this process.
     */
    @Volatile
    private var config: NgpSdkConfigQuery.AndroidSdkConfig? = null

    override fun getAgentName() = "config"

    override fun onInit() {
        // formFactor is sent only when the device-auth agent is present and reports one; every
        // other field is always present.
        val params = NGPAndroidSdkConfigParams(
            memoryInMB = Optional.Present(DeviceUtils.getTotalMemoryMb(appContext).toInt()),
            manufacturer = Optional.Present(Build.MANUFACTURER),
            modelName = Optional.Present(Build.MODEL),
            osApi = Optional.Present(Build.VERSION.SDK_INT),
            chipsetHardware = Optional.Present(Build.HARDWARE),
            formFactor = Optional.presentIfNotNull(serviceProvider.getAgent(DeviceAuthAgent::class.java)?.formFactor?.name)
        )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val loaded = com.netflix.nfgsdk.internal.a.SdkConfigFetcher(params, getGraphQlClient()).loadSdkConfig()?.androidSdkConfig
                // A null answer writes nothing, so the stored and in-memory configs stay as they
                // were.
                if (loaded != null) {
                    PreferenceUtils.putStringPref(appContext, PREF, clientContext.gson.toJson(loaded))
                    config = loaded
                }
            } catch (e: Exception) {
                // The config loaded last stays in force.
                com.netflix.mediaclient.NetflixLog.error("nf_config", "SDK config failed", e)
            }
            // Runs after both a success and a caught failure, so the agent reports OK even when no
            // config was loaded.
            setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK)
        }
    }

    private fun config(): NgpSdkConfigQuery.AndroidSdkConfig? {
        config?.let { return it }
        // No stored JSON gives null here, which every getter turns into false or an empty list.
        val stored = PreferenceUtils.getStringPref(appContext, PREF, null) ?: return null
        return clientContext.gson.fromJson(stored, NgpSdkConfigQuery.AndroidSdkConfig::class.java).also { config = it }
    }

    override fun getSsoRevokedAppPackages(): Collection<String> = config()?.ssoRevokedAppPackages?.filterNotNull() ?: emptyList()

    override fun isDeviceIdTokenDisabled() = config()?.isDeviceIdTokenDisabled == true

    override fun isSsoDisabled() = config()?.isSsoDisabled == true

    override fun isSharedLogoutDisabled() = config()?.isSharedLogoutDisabled == true

    private companion object {
        const val PREF = "nf_sdk_config"
    }
}
