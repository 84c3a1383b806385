/*
 * Serializes LoginCredentials as a GraphQL input object, and only in that direction. toJson writes
 * keys into an object the caller has already opened, in the order userLoginId, password, then
 * countryCode when it is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.LoginCredentials

internal object LoginCredentials_InputAdapter : Adapter<LoginCredentials> {
    /**
     * Input objects are only ever sent, so any attempt to parse one from a response fails with
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginCredentials = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginCredentials) {
        // userLoginId and password are always written, with no Optional check; only countryCode
        // may be left out.
        writer.name("userLoginId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)
        // An Absent countryCode writes nothing, so the key is omitted rather than sent as null.
        if (value.countryCode is Optional.Present) {
            writer.name("countryCode")
            // optional() unwraps the Present value, so a Present(null) country code is written as
            // an explicit JSON null.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
        }
    }
}
