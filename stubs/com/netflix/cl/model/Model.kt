// Stand-in for the maker's client-side event log model root (com.netflix.cl.model): the base of contexts, sessions and
// events with its JSON form, plus ErrorDetails, TrackingInfo and AppView.
package com.netflix.cl.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * Anything the log records. Its JSON form is its type (the last context type added, else the class name) and the
 * fields its classes in com.netflix.cl declare.
 */
abstract class CLContext {
    private val contextTypes = ArrayList<String>()

    protected fun addContextType(type: String) {
        contextTypes.add(type)
    }

    @Throws(JSONException::class)
    open fun toJSONObject(): JSONObject {
        val json = JSONObject()
        json.put("type", contextTypes.lastOrNull() ?: javaClass.simpleName)
        var type: Class<*>? = javaClass
        while (type != null && type != CLContext::class.java) {
            if (type.name.startsWith("com.netflix.cl.")) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                    field.isAccessible = true
                    json.putOpt(field.name, jsonValue(field.get(this)))
                }
            }
            type = type.superclass
        }
        return json
    }

    private fun jsonValue(value: Any?): Any? = when (value) {
        is CLContext -> value.toJSONObject()
        is TrackingInfo -> value.toJSONObject()
        is Enum<*> -> value.name
        is Array<*> -> JSONArray().also { array -> value.forEach { array.put(jsonValue(it)) } }
        else -> JSONObject.wrap(value)
    }
}

interface TrackingInfo {
    fun toJSONObject(): JSONObject
}

class ErrorDetails(
    private val errorCode: String?,
    private val errorName: String?,
    private val displayed: Boolean?,
    private val stackTrace: String?,
    private val details: String?,
) : CLContext()

enum class AppView { ngdpUi }
