/*
 * Parses and re-emits the profile switch mutation result. Data holds an optional ngpProfileSwitch
 * whose __typename picks a branch. Success carries a required access token, a required profile
 * with id and loggingId, and an optional authenticated user; failure carries a required reason and
 * an optional localized message. NgpProfileSwitch.fromJson reads the object once for __typename
 * and again, after rewinding, for each matching branch, so Data wraps it with obj(true) to buffer
 * it. When writing, branch fields go into the same object as __typename, and null optional fields
 * are written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.d.c.NGPProfileSwitchFailureReason_ResponseAdapter

/**
 * Response adapters of the profile switch mutation.
 */
public class ProfileSwitchMutation_ResponseAdapter {
  public object Data : Adapter<ProfileSwitchMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProfileSwitch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.Data {
      var ngpProfileSwitch: ProfileSwitchMutation.NgpProfileSwitch? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole ngpProfileSwitch object in memory. The rewind calls in
          // NgpProfileSwitch.fromJson depend on this, since rewinding needs a buffered reader.
          0 -> ngpProfileSwitch = NgpProfileSwitch.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileSwitchMutation.Data(ngpProfileSwitch = ngpProfileSwitch)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.Data) {
      writer.name("ngpProfileSwitch")
      NgpProfileSwitch.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
    }
  }

  public object NgpProfileSwitch : Adapter<ProfileSwitchMutation.NgpProfileSwitch> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.NgpProfileSwitch {
      var __typename: String? = null
      // Only __typename is selected in this pass; selectName skips every other key, and the branch
      // adapters read those keys later.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so parsing stops here with
      // IllegalStateException.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinding returns to the object's first key, so OnNGPProfileSwitchSuccess sees accessToken
      // and the other fields even if they came before __typename.
      reader.rewind()
      // For __typename NGPProfileSwitchSuccess this branch parses and the failure branch below
      // yields null. For NGPProfileSwitchFailure it is the other way round, and any other typename
      // leaves both null.
      val onNGPProfileSwitchSuccess = if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProfileSwitchSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      // The reader is rewound again because a success branch that ran has already read to the end
      // of the object.
      reader.rewind()
      val onNGPProfileSwitchFailure = if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProfileSwitchFailure.fromJson(reader, customScalarAdapters)
      else
        null
      return ProfileSwitchMutation.NgpProfileSwitch(
        __typename = __typename,
        onNGPProfileSwitchSuccess = onNGPProfileSwitchSuccess,
        onNGPProfileSwitchFailure = onNGPProfileSwitchFailure,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.NgpProfileSwitch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch adapters are called directly, without obj(), so their keys land in this object
      // right after __typename. A value with both branches null writes only __typename.
      if (value.onNGPProfileSwitchSuccess != null) {
        OnNGPProfileSwitchSuccess.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
      }
      if (value.onNGPProfileSwitchFailure != null) {
        OnNGPProfileSwitchFailure.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
      }
    }
  }

  public object OnNGPProfileSwitchSuccess : Adapter<ProfileSwitchMutation.OnNGPProfileSwitchSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.OnNGPProfileSwitchSuccess {
      var accessToken: ProfileSwitchMutation.AccessToken? = null
      var ngpProfile: ProfileSwitchMutation.NgpProfile? = null
      var ngpAuthenticatedUser: ProfileSwitchMutation.NgpAuthenticatedUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accessToken and ngpProfile use obj() without nullable(), so each must be a JSON object
          // when present. If either is absent, the !! checks below catch it.
          0 -> accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
          1 -> ngpProfile = NgpProfile.obj().fromJson(reader, customScalarAdapters)
          // ngpAuthenticatedUser may be absent or JSON null; either case leaves the field null.
          2 -> ngpAuthenticatedUser = NgpAuthenticatedUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // accessToken!! and ngpProfile!! throw NullPointerException if the success object lacks
      // either key.
      return ProfileSwitchMutation.OnNGPProfileSwitchSuccess(
        accessToken = accessToken!!,
        ngpProfile = ngpProfile!!,
        ngpAuthenticatedUser = ngpAuthenticatedUser,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.OnNGPProfileSwitchSuccess) {
      writer.name("accessToken")
      AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("ngpProfile")
      NgpProfile.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
      writer.name("ngpAuthenticatedUser")
      // A null ngpAuthenticatedUser is written as JSON null, so the key is always present in the
      // output.
      NgpAuthenticatedUser.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
    }
  }

  public object AccessToken : Adapter<ProfileSwitchMutation.AccessToken> {
    private val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.AccessToken {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The token is required: a missing token key makes token!! throw, and StringAdapter expects
      // an actual string value.
      return ProfileSwitchMutation.AccessToken(token = token!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.AccessToken) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  public object NgpProfile : Adapter<ProfileSwitchMutation.NgpProfile> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "loggingId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.NgpProfile {
      var id: String? = null
      var loggingId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and loggingId are required strings; a profile missing either key fails with
      // NullPointerException.
      return ProfileSwitchMutation.NgpProfile(id = id!!, loggingId = loggingId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.NgpProfile) {
      // Fields are written in the same order as RESPONSE_NAMES, id first and then loggingId.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loggingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
    }
  }

  public object NgpAuthenticatedUser : Adapter<ProfileSwitchMutation.NgpAuthenticatedUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.NgpAuthenticatedUser {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The authenticated user's id is required whenever the user object itself is present.
      return ProfileSwitchMutation.NgpAuthenticatedUser(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.NgpAuthenticatedUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object OnNGPProfileSwitchFailure : Adapter<ProfileSwitchMutation.OnNGPProfileSwitchFailure> {
    private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.OnNGPProfileSwitchFailure {
      var reason: com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchFailureReason? = null
      var localizedString: ProfileSwitchMutation.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is required and is read by NGPProfileSwitchFailureReason_ResponseAdapter. If it
          // is absent, reason!! below throws.
          0 -> reason = NGPProfileSwitchFailureReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // localizedString is optional: a missing key or a JSON null both leave it null.
          1 -> localizedString = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileSwitchMutation.OnNGPProfileSwitchFailure(reason = reason!!, localizedString = localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.OnNGPProfileSwitchFailure) {
      writer.name("reason")
      NGPProfileSwitchFailureReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)
      writer.name("localizedString")
      // A null localizedString is written as JSON null rather than left out.
      LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  public object LocalizedString : Adapter<ProfileSwitchMutation.LocalizedString> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileSwitchMutation.LocalizedString {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The message text may itself be null even when the localizedString object exists.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileSwitchMutation.LocalizedString(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileSwitchMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
