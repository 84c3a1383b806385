/*
 * Parses the JSON once, in the constructor, with the shared Gson down to data.registerPushConsent;
 * any level absent from the JSON stays null, so readers check each step.
 */
package com.netflix.mediaclient.service.msg

import com.google.gson.annotations.SerializedName
import com.netflix.mediaclient.util.GsonHolder

/**
 * The parsed registerPushConsent response; malformed JSON throws from the constructor.
 */
class RegisterPushConsentResponse(json: String) {

    class Data(@SerializedName("registerPushConsent") val registerPushConsent: PushConsentOutput?)

    class RootResponse(@SerializedName("data") val data: Data?)

    val response: RootResponse? = GsonHolder.getGson().fromJson(json, RootResponse::class.java)
}
