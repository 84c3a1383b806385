/*
 * Converts the JSON response of the public users query into NgpPublicUsersQuery objects and back
 * again. Data reads an optional list of users. Each user goes through NgpPublicUser, which reads
 * __typename, rewinds, and lets up to three type adapters read the same buffered object: found
 * user, not-found error or lookup error. A found user holds an optional PublicIdentity with an
 * optional Handle. Each error type holds an optional localized description. Nested objects that
 * never rewind use plain obj(), while each list element uses obj(true) so NgpPublicUser can rewind
 * inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Response adapters of the public users query.
 */
public class NgpPublicUsersQuery_ResponseAdapter {
  public class Data private constructor() : Adapter<NgpPublicUsersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.Data {
      // Stays null when the field is absent or JSON null. An empty JSON array gives an empty list.
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so NgpPublicUser can rewind in it. list() reads the
          // JSON array, and nullable() lets the whole list be null.
          0 -> ngpPublicUsers = NgpPublicUser.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Data(ngpPublicUsers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      // Writes under the name fromJson reads, so output parses back. A null list is written as
      // JSON null.
      NgpPublicUser.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.getNgpPublicUsers())
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      /**
       * Kept in the companion and read by fromJson above. The index 0 for ngpPublicUsers must
       * match the when branch.
       */
      private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")
    }
  }

  public object NgpPublicUser : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is kept on this pass. Other fields are read by the type adapters after
          // the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A user object without __typename stops parsing with IllegalStateException, since the
      // branch choice depends on it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Returns to the start of the buffered user object, so the type adapter sees all fields,
      // including __typename itself.
      reader.rewind()
      // A branch is filled only when __typename is in its possible types. For example,
      // "NGPPublicUserNotFoundError" leaves onNGPPublicUser and onNGPPublicUserLookupError null.
      val onNGPPublicUser = if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPPublicUser.fromJson(reader, customScalarAdapters)
      else
        null
      // Rewinds before each further branch, because the previous adapter may have read to the end
      // of the object.
      reader.rewind()
      val onNGPPublicUserNotFoundError = if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPPublicUserNotFoundError.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPPublicUserLookupError = if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPPublicUserLookupError.fromJson(reader, customScalarAdapters)
      else
        null
      // Arguments are passed by position, so their order must follow the constructor: typename,
      // found user, not-found error, lookup error.
      return NgpPublicUsersQuery.NgpPublicUser(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError,
          onNGPPublicUserLookupError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Present branches write their fields into this same object without their own name. An error
      // branch therefore writes __typename a second time beside the first.
      if (value.getOnNGPPublicUser() != null) {
        OnNGPPublicUser.toJson(writer, customScalarAdapters, value.getOnNGPPublicUser()!!)
      }
      if (value.getOnNGPPublicUserNotFoundError() != null) {
        OnNGPPublicUserNotFoundError.toJson(writer, customScalarAdapters, value.getOnNGPPublicUserNotFoundError()!!)
      }
      if (value.getOnNGPPublicUserLookupError() != null) {
        OnNGPPublicUserLookupError.toJson(writer, customScalarAdapters, value.getOnNGPPublicUserLookupError()!!)
      }
    }
  }

  public object OnNGPPublicUser : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // plain obj() suffices because PublicIdentity reads in one pass. A JSON null or missing
          // publicIdentity gives null.
          1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required. A user object without id makes the !! throw NullPointerException.
      return NgpPublicUsersQuery.OnNGPPublicUser(id!!, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.getId())
      writer.name("publicIdentity")
      PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.getPublicIdentity())
    }
  }

  public object PublicIdentity : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // handle is optional. A JSON null or missing handle leaves it null, and plain obj()
          // wraps the nested object.
          1 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required here. Its absence throws NullPointerException rather than the
      // IllegalStateException used by the rewinding adapters.
      return NgpPublicUsersQuery.PublicIdentity(__typename!!, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.getHandle())
    }
  }

  public object Handle : Adapter<NgpPublicUsersQuery.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle may be null or missing, and both cases give a null fullHandle.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getFullHandle())
    }
  }

  public object OnNGPPublicUserNotFoundError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    /**
     * __typename is listed again because this adapter starts at the rewound beginning of the user
     * object, where __typename appears again.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and userId must both be present, or the !! throws NullPointerException.
      // localizedDescription may be null.
      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(__typename!!, userId!!, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.getUserId())
      writer.name("localizedDescription")
      // A missing description is written as JSON null, so the field is always present in the
      // output.
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.getLocalizedDescription())
    }
  }

  public object LocalizedDescription : Adapter<NgpPublicUsersQuery.LocalizedDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent value field gives a LocalizedDescription with a null value.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getValue())
    }
  }

  public object OnNGPPublicUserLookupError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    /**
     * Same names and index order as the not-found error. Only the result types differ, with
     * LocalizedDescription1 in place of LocalizedDescription.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException when __typename or userId is missing. The description
      // stays optional.
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(__typename!!, userId!!, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.getUserId())
      writer.name("localizedDescription")
      LocalizedDescription1.obj().nullable().toJson(writer, customScalarAdapters, value.getLocalizedDescription())
    }
  }

  /**
   * Reads and writes exactly like LocalizedDescription, but produces the separate
   * LocalizedDescription1 type owned by the lookup error.
   */
  public object LocalizedDescription1 : Adapter<NgpPublicUsersQuery.LocalizedDescription1> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.LocalizedDescription1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null value leaves the result's value null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription1(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpPublicUsersQuery.LocalizedDescription1) {
      writer.name("value")
      // A null value is written as JSON null, keeping the value field present.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getValue())
    }
  }
}
