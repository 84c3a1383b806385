/*
 * Writes the device description held in NGPAndroidSdkConfigParams into a GraphQL request. toJson
 * walks eight Optional fields in a fixed order and emits a key only for those that are Present. It
 * uses NullableIntAdapter for the two numeric fields and NullableStringAdapter for the rest. Each
 * adapter is wrapped with optional() so it receives the Present wrapper and writes its inner
 * value. The caller opens and closes the surrounding JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.NGPAndroidSdkConfigParams

/**
 * Only serializes this input object, so fromJson always throws. Every field is Optional, so a
 * value with all fields Absent serializes with no keys at all.
 */
internal object NGPAndroidSdkConfigParams_InputAdapter : Adapter<NGPAndroidSdkConfigParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAndroidSdkConfigParams = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPAndroidSdkConfigParams) {
        // Each check decides whether its key appears: Absent skips it, Present(null) writes the
        // key with null. Keys are emitted in this fixed order.
        if (value.memoryInMB is Optional.Present) {
            writer.name("memoryInMB")
            // For example, Present(4096) writes "memoryInMB": 4096, while Present(null) writes
            // "memoryInMB": null.
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.memoryInMB)
        }
        if (value.manufacturer is Optional.Present) {
            writer.name("manufacturer")
            // Strings are quoted in the output, so Present("abc") becomes "manufacturer": "abc".
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.manufacturer)
        }
        if (value.modelName is Optional.Present) {
            writer.name("modelName")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.modelName)
        }
        // Like memoryInMB, osApi is written as a JSON number; every other field here is a string.
        if (value.osApi is Optional.Present) {
            writer.name("osApi")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.osApi)
        }
        if (value.chipset is Optional.Present) {
            writer.name("chipset")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipset)
        }
        if (value.chipsetHardware is Optional.Present) {
            writer.name("chipsetHardware")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipsetHardware)
        }
        if (value.formFactor is Optional.Present) {
            writer.name("formFactor")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.formFactor)
        }
        // A field added to NGPAndroidSdkConfigParams is not sent until a matching Present check is
        // added here, because toJson writes only the keys it names.
        if (value.nrdpDeviceModel is Optional.Present) {
            writer.name("nrdpDeviceModel")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
        }
    }
}
