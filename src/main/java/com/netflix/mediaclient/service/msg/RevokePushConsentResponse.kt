package com.netflix.mediaclient.service.msg

import com.google.gson.annotations.SerializedName
import com.netflix.mediaclient.util.`Request$ResourceLocationType`

/**
 * The parsed revokePushConsent response; malformed JSON throws from the constructor.
 */
class RevokePushConsentResponse(json: String) {

    class Data(@SerializedName("revokePushConsent") val revokePushConsent: PushConsentOutput?)

    class RootResponse(@SerializedName("data") val data: Data?)

    val response: RootResponse? = `Request$ResourceLocationType`.valueOf().fromJson(json, RootResponse::class.java)
}
