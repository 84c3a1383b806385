/*
 * Converts the Snapshot fragment between JSON and its Kotlin model. SnapshotAdapter reads id,
 * createTimestamp and an optional nested directDownload object, and hands that object to
 * DirectDownloadAdapter through obj() and nullable(). Its toJson writes the same three keys in the
 * same order. Each fromJson collects values into local nullable vars and leaves its loop once
 * selectName stops returning a listed index. It then builds the model, so required keys are
 * checked only after the whole object has been read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class SnapshotImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of an object the caller has already opened, and emits no braces of
   * its own.
   */
  object SnapshotAdapter : Adapter<Snapshot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot {
      // All three start null so that a key which never appears can be detected after the loop;
      // only directDownload is allowed to stay null.
      var id: String? = null
      var createTimestamp: kotlin.Any? = null
      var directDownload: Snapshot.DirectDownload? = null

      while (true) {
        // The branch numbers are positions in RESPONSE_NAMES; keep both in step.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps the timestamp as whatever JSON value arrives, with no parsing or type
          // check.
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets an explicit JSON null through, and obj() opens and closes the nested
          // object around DirectDownloadAdapter.
          2 -> directDownload =
              DirectDownloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and createTimestamp must both be present and non-null, or this throws
      // NullPointerException. directDownload may be absent.
      return Snapshot(
          id = id!!,
      createTimestamp = createTimestamp!!,
      directDownload = directDownload,
      )
    }

    /**
     * A null directDownload is written as JSON null through nullable() rather than left out, so
     * the output always has all three keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.getId())
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.getCreateTimestamp())
      writer.name("directDownload")
      DirectDownloadAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.getDirectDownload())
    }

    /**
     * toJson spells these keys as separate string literals, so renaming a key means changing it
     * both here and there.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")
  }

  /**
   * Reads only base64Data and stores it as received, without decoding. If it is absent, the !!
   * throws.
   */
  object DirectDownloadAdapter : Adapter<Snapshot.DirectDownload> {
    /**
     * Runs inside the object that obj() opened, and obj() closes that object after this returns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot.DirectDownload {
      var base64Data: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Snapshot.DirectDownload(
          base64Data = base64Data!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot.DirectDownload,
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.getBase64Data())
    }

    private val RESPONSE_NAMES: List<String> = listOf("base64Data")
  }
}
