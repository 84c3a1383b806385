/*
 * Writes the login mutation's variables as JSON name/value pairs, and reading them throws
 * IllegalStateException. credentials always goes out through its input-object adapter.
 * recaptchaResult is written only when the caller supplied it. avatarDimension comes last, through
 * its own generated adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.d.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.d.c.AcquisitionRecaptchaResult_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.c.LoginCredentials_InputAdapter

object NgpLoginMutation_VariablesAdapter : Adapter<NgpLoginMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation) {
    writer.name("credentials")
    // credentials is required and always written, with its fields serialized by
    // LoginCredentials_InputAdapter.
    LoginCredentials_InputAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
    // An Absent recaptcha result leaves the variable out; Present(null) sends an explicit null.
    if (value.recaptchaResult is Optional.Present) {
      writer.name("recaptchaResult")
      // The is-check above guarantees the cast. The optional wrapper unwraps Present, and nullable
      // writes a JSON null when the wrapped result is null.
      AcquisitionRecaptchaResult_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.recaptchaResult as Optional.Present<AcquisitionRecaptchaResult?>)
    }
    writer.name("avatarDimension")
    com.netflix.nfgsdk.internal.graphql.data.d.c.ProfileAvatarDimension_ResponseAdapter.toJson(writer, customScalarAdapters, value.avatarDimension)
  }
}
