package com.netflix.mediaclient.service.msg

import com.google.gson.annotations.SerializedName

/**
 * The outcome of a push consent mutation for one device.
 */
class PushDeviceInfoOutput(@SerializedName("success") val success: Boolean)

/**
 * The device outcomes a push consent mutation returns.
 */
class PushConsentOutput(@SerializedName("infos") val infos: List<PushDeviceInfoOutput>?)
