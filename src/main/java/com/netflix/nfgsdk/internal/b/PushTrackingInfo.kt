/*
 * Builds a JSON tracking record from a push payload string once, in the constructor, and returns
 * the same record afterwards. Later writes override earlier ones: the localTrackingGuid value
 * fills all three ids first, then any id found in the chosen object replaces it. Null or
 * unparsable input leaves the record empty.
 */
package com.netflix.nfgsdk.internal.b

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Normalizes the tracking data in a push notification payload.
 * Copies the known tracking keys from the payload, or from its nested
 * trackingInfo object, into [jsonTrackingInfo].
 */
internal class PushTrackingInfo(jsonData: String?) : TrackingInfo {

    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    private val jsonTrackingInfo = JSONObject()

    init {
        if (jsonData != null) {
            try {
                var msgObject = JSONObject(jsonData)

                // Example: payload {"localTrackingGuid":"g","trackingUuid":"t"} yields
                // trackingUuid t, messageUuid g and messageGuid g.
                if (msgObject.has(localTrackingGuidKey)) {
                    val localTrackingGuid = msgObject.optString(localTrackingGuidKey)
                    jsonTrackingInfo.putOpt(trackingUuidKey, localTrackingGuid)
                    jsonTrackingInfo.putOpt(messageUuidKey, localTrackingGuid)
                    jsonTrackingInfo.putOpt(messageGuidKey, localTrackingGuid)
                }

                if (msgObject.has(trackingInfoKey)) {
                    // optString returns a nested object as JSON text, so both a nested object and
                    // a JSON-encoded string parse here; if parsing fails, the outer payload is
                    // searched instead.
                    val trackingObjJson = msgObject.optString(trackingInfoKey)
                    try {
                        msgObject = JSONObject(trackingObjJson)
                    } catch(e: Exception) {
                        // ignore
                    }
                }

                try {
                    if (msgObject.has(trackingUuidKey)) {
                        jsonTrackingInfo.putOpt(
                            trackingUuidKey,
                            msgObject.optString(
                                trackingUuidKey
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    //trackingUuid may be broken, we may ignore it
                }

                try {
                    if (msgObject.has(messageUuidKey)) {
                        jsonTrackingInfo.putOpt(
                            messageUuidKey,
                            msgObject.optString(messageUuidKey)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    //messageUuid may be broken, we may ignore it
                }

                // This step has no catch of its own, so an error here reaches the outer catch,
                // which keeps the fields already written.
                if (msgObject.has(messageGuidKey)) {
                    jsonTrackingInfo.putOpt(
                        messageGuidKey,
                        msgObject.optString(messageGuidKey)
                    )
                }
            } catch (e: java.lang.Exception) {
                //ignore
            }
        }
    }

    /**
     * Returns the internal object itself, so a caller's changes show up in later calls and in
     * toString.
     */
    override fun toJSONObject(): JSONObject {
        return jsonTrackingInfo
    }

    override fun toString(): String {
        return jsonTrackingInfo.toString()
    }
}
