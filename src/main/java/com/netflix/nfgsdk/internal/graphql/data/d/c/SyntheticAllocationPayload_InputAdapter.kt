/*
 * Writes SyntheticAllocationPayload, a set of version fields, into a GraphQL request. toJson
 * checks each of the four Optional fields in turn and writes a key only when its field is Present,
 * in the order appVersion, appVersionState, osVersion, sdkVersion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload

/**
 * Only serializes this input object; reading one back is never supported, so fromJson always
 * throws.
 */
internal object SyntheticAllocationPayload_InputAdapter : Adapter<SyntheticAllocationPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationPayload = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticAllocationPayload) {
        // An Absent field is left out of the JSON entirely, while Present(null) still writes the
        // key with an explicit null.
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            // For example, Present("1.2") writes "appVersion": "1.2", and Present(null) writes
            // "appVersion": null.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
        }
        if (value.appVersionState is Optional.Present) {
            writer.name("appVersionState")
            // Unlike the string fields around it, appVersionState goes through
            // AppVersionState_ResponseAdapter made nullable.
            AppVersionState_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.appVersionState)
        }
        if (value.osVersion is Optional.Present) {
            writer.name("osVersion")
            // osVersion and sdkVersion get the same nullable string handling as appVersion.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion)
        }
        if (value.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion)
        }
    }
}
