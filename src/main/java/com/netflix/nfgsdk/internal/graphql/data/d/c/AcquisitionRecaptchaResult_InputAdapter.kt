/*
 * Serializes an AcquisitionRecaptchaResult as a GraphQL input object for Apollo. toJson delegates
 * to writeFields, which writes only the Optional fields that are present: token, a field whose
 * name is decoded at runtime for error, and durationMs. fromJson always throws. The decoded name
 * comes from decrypt, which reads tables that initTables fills during object initialization.
 * decrypt keeps its working state in ParseError's shared fields and holds a lock on
 * ParseError.ParseError while it runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.d.e.ParseError
import com.netflix.nfgsdk.internal.graphql.data.d.AcquisitionRecaptchaResult
import kotlin.math.sign

object AcquisitionRecaptchaResult_InputAdapter : Adapter<AcquisitionRecaptchaResult> {
  /**
   * Called once, from the init block; nothing else in this object assigns these fields, so the
   * tables stay fixed afterwards.
   */
  private fun initTables() {
    keyConst=-341003879
    byteData=byteArrayOf(3,-3,0,13,0)
    offset=-482006716
    keyAdd= 43
  }

  /**
   * This always fails through readInput, so the adapter can only be used for writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult {
    return readInput(reader, customScalarAdapters)
  }

  /**
   * writeFields writes only names and values, with no beginObject or endObject, so the caller must
   * wrap its output in a JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcquisitionRecaptchaResult) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * Both arguments are ignored, and the reader is left unconsumed when the exception is thrown.
   */
  private fun readInput(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult {
    // This type is only ever sent, never received, so reading one from a response is always an
    // error.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Fields are written in a fixed order: token, then error, then durationMs. When all three are
   * Absent nothing is written, which leaves an empty object.
   */
  private fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcquisitionRecaptchaResult,
  ) {
    // Absent fields are skipped entirely. Present(null) still writes the name followed by a JSON
    // null.
    if (value.token is Optional.Present) {
      writer.name("token")
      // The cast is guaranteed by the is check above; optional() wraps the nullable adapter so
      // that it unwraps Present before writing the inner value.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          (value.token as Optional.Present<String?>))
    }
    // Each decrypt argument settles to a fixed value on a device, so every call yields the same
    // field name. intern() lets those calls share one String instance.
    if (value.error is Optional.Present) {
      // the field name is decoded at runtime
      writer.name(decrypt(-39 - ExpandableListView.getPackedPositionChild(0L),
          (KeyEvent.getMaxKeyCode() shr 16).toByte(),
          SystemClock.elapsedRealtimeNanos().sign + 482006715,
          (ViewConfiguration.getDoubleTapTimeout() shr 16) + 341003980,
          Color.blue(0).toShort()).intern())
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          (value.error as Optional.Present<String?>))
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      // A Present(1500) duration writes 1500, and a Present(null) duration writes JSON null.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          (value.durationMs as Optional.Present<Int?>))
    }
  }

  /**
   * This is the base table index; decrypt adds start to it both for the stored length entry and
   * for the lowest index it reads.
   */
  private var offset = 0
  private var keyConst = 0
  /**
   * decrypt reads byteData when it is non-null and falls back to shortData otherwise, so a
   * non-null byteData always takes precedence.
   */
  private var byteData: ByteArray? = null
  private var shortData: ShortArray? = null
  /**
   * This is added to the length that is passed in, to a length stored in the table, and to nothing
   * else.
   */
  private var keyAdd = 0

  /**
   * This init block must stay below the property declarations. Kotlin runs initializers in textual
   * order, so declarations placed after it would reset the tables to zero and null.
   */
  init{
    initTables()
  }

  // Decodes a string from the tables above, keeping its state in the shared ParseError fields.
  private fun decrypt(length: Int, key: Byte, start: Int, base: Int, shift: Short): String {
    // The decode keeps its working state in shared static fields of ParseError. Without this lock,
    // concurrent decodes would overwrite each other's position and characters.
    synchronized(ParseError.ParseError){
      val sb = StringBuilder()
      // With keyAdd at 43, a passed length of -44 gives -1 and selects the stored length, while a
      // passed length of 2 gives 45 characters.
      var cl = length + keyAdd
      // A length of -1 after adding keyAdd means the real length is stored in the table at offset
      // + start.
      val skip = cl == -1
      if (skip) {
        // The stored entry is adjusted by keyAdd and then narrowed to a byte or short, so the sum
        // wraps into that type's range; a negative result gives the empty string.
        cl = if (this.byteData != null) {
          (this.byteData!![this.offset + start] + keyAdd).toByte().toInt()
        } else {
          (this.shortData!![this.offset + start] + keyAdd).toShort().toInt()
        }
      }
      // A length of zero or less yields an empty string.
      if (cl > 0) {
        // The read goes downward from here to offset + start. When the length came from the table,
        // the extra 1 moves the whole range up, so the length entry at offset + start is never
        // read as a character.
        ParseError.AuthFailureError = start + cl - 2 + this.offset + (if (skip) 1 else 0)
        ParseError.valueOf = key
        // The first character comes from base plus keyConst converted to a char, not from the
        // table, so the table supplies only cl - 1 characters.
        ParseError.values = (base + this.keyConst).toChar()
        sb.append(ParseError.values)
        ParseError.NetworkError = ParseError.values
        ParseError.JSONException = 1
        // For example, with cl of 3 the loop runs for JSONException 1 and 2, reading two entries
        // downward and producing three characters in total.
        while (ParseError.JSONException < cl) {
          if (this.byteData != null) {
            // The table is read backwards from AuthFailureError. Each character is the previous
            // character plus the shifted entry xored with key, so entries act as deltas.
            val b = this.byteData!![ParseError.AuthFailureError--]
            // Char plus Int adds to the code point; toByte() wraps b + shift into -128..127 before
            // the xor, and the sign of the key byte carries into the Int.
            ParseError.values = ParseError.NetworkError +
                ((b + shift).toByte().toInt() xor ParseError.valueOf.toInt())
          } else {
            val s = this.shortData!![ParseError.AuthFailureError--]
            ParseError.values = ParseError.NetworkError +
                ((s + shift).toShort().toInt() xor ParseError.valueOf.toInt())
          }
          sb.append(ParseError.values)
          ParseError.NetworkError = ParseError.values
          ParseError.JSONException++
        }
      }
      // When cl is zero or less, this returns an empty string and leaves the ParseError fields
      // unchanged.
      return sb.toString()
    }
  }
}
