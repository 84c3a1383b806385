package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.d.e.`Request$ResourceLocationType` as DecodeState

// Response adapters for the AlertFields fragment.
class AuthFailureError {

    // --- AlertFields ---
    object AlertFieldsAdapter : Adapter<AlertFields> {
      private val encodedChars: CharArray = charArrayOf()
      private val keys  = listOf("title", decodeString(intArrayOf(), true, "").intern(), "errorCode", "dismissAction", "secondaryAction")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields =
          readAlertFields(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields) =
          writeAlertFields(writer, adapters, value)

      // Rebuilds an obfuscated key from the encoded char table.
      private fun decodeString(params: IntArray, reverse: Boolean, mask: String?): String {
        val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
        synchronized(DecodeState.AuthFailureError) {
          val offset = params[0]
          val length = params[1]
          val shift = params[2]
          val rotation = params[3]
          var chars = CharArray(length)
          System.arraycopy(encodedChars, offset, chars, 0, length)
          if (maskBytes != null) {
            val unmasked = CharArray(length)
            DecodeState.NetworkError = 0
            var previous = '\u0000'
            while (DecodeState.NetworkError < length) {
              val index = DecodeState.NetworkError
              if (maskBytes[index].toInt() == 1) {
                unmasked[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
              } else {
                unmasked[index] = ((chars[index].code shl 1) - previous.code).toChar()
              }
              previous = unmasked[index]
              DecodeState.NetworkError++
            }
            chars = unmasked
          }
          if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val rest = length - rotation
            System.arraycopy(copy, 0, chars, rest, rotation)
            System.arraycopy(copy, rotation, chars, 0, rest)
          }
          if (reverse) {
            val reversed = CharArray(length)
            DecodeState.NetworkError = 0
            while (DecodeState.NetworkError < length) {
              reversed[DecodeState.NetworkError] = chars[length - DecodeState.NetworkError - 1]
              DecodeState.NetworkError++
            }
            chars = reversed
          }
          if (shift > 0) {
            DecodeState.NetworkError = 0
            while (DecodeState.NetworkError < length) {
              chars[DecodeState.NetworkError] = (chars[DecodeState.NetworkError].code - params[2]).toChar()
              DecodeState.NetworkError++
            }
          }
          return String(chars)
        }
      }

      fun readAlertFields(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields {
        var title: AlertFields.ParseError? = null
        var secondField: AlertFields.AuthFailureError? = null
        var errorCode: String? = null
        var dismissAction: AlertFields.JSONException? = null
        var secondaryAction: AlertFields.NetworkError? = null
        while (true) {
          when (reader.selectName(keys)) {
            0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, adapters)
            1 -> secondField = SecondFieldAdapter.obj(true).nullable().fromJson(reader, adapters)
            2 -> errorCode = NullableStringAdapter.fromJson(reader, adapters)
            3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, adapters)
            4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, adapters)
            else -> break
          }
        }
        return AlertFields(title, secondField, errorCode, dismissAction, secondaryAction)
      }

      fun writeAlertFields(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields) {
        writer.name("title"); TitleAdapter.obj(true).nullable().toJson(writer, adapters, value.valueOf())
        writer.name(decodeString(intArrayOf(), true, "").intern()); SecondFieldAdapter.obj(true).nullable().toJson(writer, adapters, value.NetworkError())
        writer.name("errorCode"); NullableStringAdapter.toJson(writer, adapters, value.AuthFailureError())
        writer.name("dismissAction"); DismissActionAdapter.obj().nullable().toJson(writer, adapters, value.values())
        writer.name("secondaryAction"); SecondaryActionAdapter.obj().nullable().toJson(writer, adapters, value.JSONException())
      }
    }

    object TitleAdapter : Adapter<AlertFields.ParseError> {
      private val typenameKeys = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.ParseError =
          readTitle(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.ParseError) =
          writeTitle(writer, adapters, value)

      fun readTitle(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.ParseError {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(typenameKeys)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val textContentFragment = ParseErrorAdapter.Codec.readParseError(reader, customScalarAdapters)
        return AlertFields.ParseError(typename, textContentFragment)
      }

      fun writeTitle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.ParseError) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
        ParseErrorAdapter.Codec.writeParseError(writer, customScalarAdapters, value.JSONException())
      }
    }

    object SecondFieldAdapter : Adapter<AlertFields.AuthFailureError> {
      private val typenameKeys = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.AuthFailureError =
          readSecondField(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.AuthFailureError) =
          writeSecondField(writer, adapters, value)

      fun readSecondField(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.AuthFailureError {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(typenameKeys)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val contentFragment = ParseErrorAdapter.Codec.readParseError(reader, customScalarAdapters)
        return AlertFields.AuthFailureError(typename, contentFragment)
      }

      fun writeSecondField(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.AuthFailureError) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
        ParseErrorAdapter.Codec.writeParseError(writer, customScalarAdapters, value.values())
      }
    }

    object DismissActionAdapter : Adapter<AlertFields.JSONException> {
      private val labelKeys = listOf("label")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.JSONException =
          readDismissAction(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.JSONException) =
          writeDismissAction(writer, adapters, value)

      fun readDismissAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.JSONException {
        var label: AlertFields.values? = null
        while (true) {
          val selectedIndex = reader.selectName(labelKeys)
          if (selectedIndex == 0) {
            label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        return AlertFields.JSONException(label)
      }

      fun writeDismissAction(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.JSONException) {
        writer.name("label"); LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.valueOf())
      }
    }

    object LabelAdapter : Adapter<AlertFields.values> {
      private val typenameKeys = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.values =
          readLabel(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.values) =
          writeLabel(writer, adapters, value)

      fun readLabel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.values {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(typenameKeys)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val textContentFragment = ParseErrorAdapter.Codec.readParseError(reader, customScalarAdapters)
        return AlertFields.values(typename, textContentFragment)
      }

      fun writeLabel(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.values) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.values())
        ParseErrorAdapter.Codec.writeParseError(writer, customScalarAdapters, value.AuthFailureError())
      }
    }

    object SecondaryActionAdapter : Adapter<AlertFields.NetworkError> {
      private val labelKeys = listOf("label")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.NetworkError =
          readSecondaryAction(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.NetworkError) =
          writeSecondaryAction(writer, adapters, value)

      fun readSecondaryAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NetworkError {
        var label: AlertFields.valueOf? = null
        while (true) {
          val selectedIndex = reader.selectName(labelKeys)
          if (selectedIndex == 0) {
            label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        return AlertFields.NetworkError(label)
      }

      fun writeSecondaryAction(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NetworkError) {
        writer.name("label"); Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
      }
    }

    object Label1Adapter : Adapter<AlertFields.valueOf> {
      private val typenameKeys = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.valueOf =
          readLabel1(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.valueOf) =
          writeLabel1(writer, adapters, value)

      fun readLabel1(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.valueOf {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(typenameKeys)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val textContentFragment = ParseErrorAdapter.Codec.readParseError(reader, customScalarAdapters)
        return AlertFields.valueOf(typename, textContentFragment)
      }

      fun writeLabel1(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.valueOf) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        ParseErrorAdapter.Codec.writeParseError(writer, customScalarAdapters, value.AuthFailureError())
      }
    }
}
