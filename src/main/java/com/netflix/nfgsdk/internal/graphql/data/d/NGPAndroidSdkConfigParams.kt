package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so unset fields are left out of the input entirely;
 * Optional.Present(null) sends an explicit null instead.
 */
data class NGPAndroidSdkConfigParams(
        @get:JvmName("AuthFailureError") val memoryInMB: Optional<Int?> = Optional.Absent,
        @get:JvmName("NetworkError") val manufacturer: Optional<String?> = Optional.Absent,
        @get:JvmName("valueOf") val modelName: Optional<String?> = Optional.Absent,
        @get:JvmName("values") val osApi: Optional<Int?> = Optional.Absent,
        @get:JvmName("JSONException") val chipset: Optional<String?> = Optional.Absent,
        @get:JvmName("ServerError") val chipsetHardware: Optional<String?> = Optional.Absent,
        @get:JvmName("NoConnectionError") val formFactor: Optional<String?> = Optional.Absent,
        @get:JvmName("Request\$ResourceLocationType") val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
    /**
     * Prints the schema input name, not this Kotlin class name.
     */
    override fun toString(): String =
            "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, " +
                    "osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, formFactor=$formFactor, " +
                    "nrdpDeviceModel=$nrdpDeviceModel)"
}
