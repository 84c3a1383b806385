/*
 * Parses and writes the AccountFields fragment, made of an account's ownerGuid and its list of
 * profiles. AccountFieldsAdapter reads the two top-level keys and hands each list element to
 * ProfileAdapter. ProfileAdapter reads __typename, rewinds the buffered element and lets
 * ProfileFieldsAdapter read the full element. Writing mirrors this, placing each profile's fields
 * directly in that profile's own object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class AccountFieldsImpl_ResponseAdapter {
  object AccountFieldsAdapter : Adapter<AccountFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountFields {
      // Both locals stay null until their key is seen, which lets the required-field check below
      // detect a missing key.
      var ownerGuid: String? = null
      var profiles: List<AccountFields.Profile>? = null

      while (true) {
        // selectName gives the position of the key in RESPONSE_NAMES. Any other result ends the
        // loop, and the object is then treated as fully read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that ProfileAdapter can rewind and
          // read it a second time; the rewind depends on this buffering.
          1 ->
              profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; a missing one throws NullPointerException.
      return AccountFields(
          ownerGuid = ownerGuid!!,
      profiles = profiles!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountFields,
    ) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.getOwnerGuid())
      writer.name("profiles")
      // obj(true) is used on the write side as well, matching the read side, so each profile is
      // written as its own object.
      ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.getProfiles())
    }

    /**
     * The order of these names fixes the indexes matched in the when above: 0 is ownerGuid and 1
     * is profiles.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "profiles")
  }

  object ProfileAdapter : Adapter<AccountFields.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountFields.Profile {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out here; the loop ends at the first result that is not 0.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException, before the second pass, when the element has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again, this time through the ProfileFields fragment adapter
      reader.rewind()
      // profileFields is parsed from the whole rewound object, so it sees every field, __typename
      // included.
      val profileFields = ProfileFieldsImpl_ResponseAdapter.ProfileFieldsAdapter.fromJson(reader, customScalarAdapters)

      // For a profile {"__typename": "P", ...}, this returns __typename "P", with profileFields
      // built from the same object.
      return AccountFields.Profile(
          __typename = __typename,
      profileFields = profileFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountFields.Profile,
    ) {
      // The profile fields go into the same object right after __typename, not under a nested name;
      // the caller opens and closes the object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProfileFieldsImpl_ResponseAdapter.ProfileFieldsAdapter.toJson(writer, customScalarAdapters, value.getProfileFields())
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
