/*
 * Writes every entry of the private "nfxpref" shared preferences to the debug log, or one line
 * saying the map is empty. NetflixSdkImpl calls it during construction through the single shared
 * dumper.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.NetflixLog

class PreferenceLogger {
    companion object {
        val dumper: Dumper

        init {
            dumper = Dumper()
        }

        private val preferenceKeys = listOf(
            "stack",
            "country",
            "language",
            "pft_id",
            "pft_scenario",
            "network_speed"
        )
    }

    class Dumper {
        fun logPreferences(context: Context) {
            val preference = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
            val states = preference.getAll()
            if (states.isEmpty()) {
                NetflixLog.debug("nf_AutomationUtils", "Preferences map is empty")
                return
            } else {
                NetflixLog.debug("nf_AutomationUtils", "Logging preferences map:")
            }
            // Logs every stored key, not only those in preferenceKeys, one "key: value" line each.
            for (item in states.entries) {
                NetflixLog.debug("nf_AutomationUtils", "${item.key}: ${item.value}")
            }
        }
    }
}
