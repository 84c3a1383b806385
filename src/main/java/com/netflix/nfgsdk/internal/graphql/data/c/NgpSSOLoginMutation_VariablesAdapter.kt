/*
 * Writes the three SSO login mutation variables, ssoToken, avatarDimension and locale, as JSON
 * name/value pairs. Reading them back is never supported. toJson forwards to serializeVariables,
 * which writes names and values but opens and closes no object, so the writer must already be
 * inside one.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.c.ProfileAvatarDimension_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation

// Write-only variables adapter of NgpSSOLoginMutation
object NgpSSOLoginMutation_VariablesAdapter : Adapter<NgpSSOLoginMutation> {

    /**
     * This type is only ever sent as a variable, so reading it back from a response always fails.
     */
    override fun fromJson(
        reader: JsonReader,
        adapters: CustomScalarAdapters,
    ): NgpSSOLoginMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: NgpSSOLoginMutation,
    ) =
        serializeVariables(writer, adapters, value)

    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpSSOLoginMutation,
    ) {
        // Fields are written in a fixed order. ssoToken is non-null, while a null locale is
        // written as JSON null rather than omitted.
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.getSsoToken())
        writer.name("avatarDimension")
        // avatarDimension is written through ProfileAvatarDimension_ResponseAdapter.writeRawValue
        // rather than a string adapter, so its JSON form is whatever that adapter writes.
        ProfileAvatarDimension_ResponseAdapter.writeRawValue(writer, customScalarAdapters, value.getAvatarDimension())
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.getLocale())
    }
}
