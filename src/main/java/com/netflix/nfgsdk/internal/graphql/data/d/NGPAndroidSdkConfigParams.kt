/*
 * Holds device facts sent as an Apollo input: each field starts as Optional.Absent, so a caller
 * sets only what it knows and the rest stays out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) is not Absent: Apollo writes an explicit null for it rather than leaving
 * the field out.
 */
data class NGPAndroidSdkConfigParams(
        val memoryInMB: Optional<Int?> = Optional.Absent,
        val manufacturer: Optional<String?> = Optional.Absent,
        val modelName: Optional<String?> = Optional.Absent,
        val osApi: Optional<Int?> = Optional.Absent,
        val chipset: Optional<String?> = Optional.Absent,
        val chipsetHardware: Optional<String?> = Optional.Absent,
        val formFactor: Optional<String?> = Optional.Absent,
        val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
    /**
     * Prints the schema input name and every field.
     */
    override fun toString(): String =
            "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, " +
                    "osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, formFactor=$formFactor, " +
                    "nrdpDeviceModel=$nrdpDeviceModel)"
}
