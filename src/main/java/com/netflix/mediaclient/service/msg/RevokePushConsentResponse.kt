/*
 * Same shape as the register response but reads data.revokePushConsent; parsing happens once at
 * construction and absent levels are left null.
 */
package com.netflix.mediaclient.service.msg

import com.google.gson.annotations.SerializedName
import com.netflix.mediaclient.util.GsonHolder

/**
 * The parsed revokePushConsent response; malformed JSON throws from the constructor.
 */
class RevokePushConsentResponse(json: String) {

    class Data(@SerializedName("revokePushConsent") val revokePushConsent: PushConsentOutput?)

    class RootResponse(@SerializedName("data") val data: Data?)

    val response: RootResponse? = GsonHolder.getGson().fromJson(json, RootResponse::class.java)
}
