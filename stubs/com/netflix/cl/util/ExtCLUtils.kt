// Stand-in for the maker's client-side event log JSON helpers (com.netflix.cl.util.ExtCLUtils).
package com.netflix.cl.util

import android.util.Log
import com.netflix.cl.model.ErrorDetails
import org.json.JSONArray
import org.json.JSONObject

object ExtCLUtils {
    @JvmStatic
    fun addJsonToJson(target: JSONObject, key: String, value: JSONObject) {
        target.put(key, value)
    }

    @JvmStatic
    fun addJsonArrayToJson(target: JSONObject, key: String, value: JSONArray) {
        target.put(key, value)
    }

    @JvmStatic
    fun addObjectToJson(target: JSONObject, key: String, value: Any?) {
        target.putOpt(key, value)
    }

    /** The throwable as error details: type as the code, the throwable's text as the name, and its stack trace. */
    @JvmStatic
    fun toError(type: String, throwable: Throwable): ErrorDetails =
        ErrorDetails(type, throwable.toString(), null, Log.getStackTraceString(throwable), null)
}
