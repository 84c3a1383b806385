/*
 * Reads and writes the AlertFields fragment. AlertFieldsAdapter handles five nullable fields and
 * delegates title, message and the two actions to nested adapters. The title, message and label
 * adapters read __typename, rewind the buffered object and pass the whole object to
 * LocalizedStringFieldsAdapter, so their parents must wrap them in obj(true). The action adapters
 * read only a label key. One response key is not a literal: decodeString builds it from
 * encodedChars.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.d.e.`Request$ResourceLocationType`

// Response adapters for the AlertFields fragment.
class AlertFieldsImpl_ResponseAdapter {

    // --- AlertFields ---
    object AlertFieldsAdapter : Adapter<AlertFields> {
      /**
       * encodedChars must be declared before RESPONSE_NAMES. Kotlin initialises object properties
       * in declaration order, and building RESPONSE_NAMES calls decodeString, which copies from
       * this table.
       */
      private val encodedChars: CharArray = charArrayOf()
      /**
       * The list order fixes the indexes matched in readAlertFields: 0 is title, 1 is the decoded
       * key read as message, 2 is errorCode, 3 is dismissAction and 4 is secondaryAction. The
       * decoded key is computed once, when the object is initialised.
       */
      private val RESPONSE_NAMES  = listOf("title", decodeString(intArrayOf(), true, "").intern(), "errorCode", "dismissAction", "secondaryAction")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields =
          readAlertFields(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields) =
          writeAlertFields(writer, adapters, value)

      // Rebuilds an obfuscated key from the encoded char table.
      private fun decodeString(params: IntArray, reverse: Boolean, mask: String?): String {
        // toByteArray with ISO_8859_1 gives one byte per mask character, so maskBytes[index] lines
        // up with character index. A null mask skips the unmasking step entirely.
        val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
        // Every loop below counts with the shared field
        // `Request$ResourceLocationType`.NetworkError instead of a local. The whole decode
        // therefore runs while holding the lock on AuthFailureError, and a second decodeString
        // call waits until this one returns.
        synchronized(`Request$ResourceLocationType`.AuthFailureError) {
          // params carries offset, length, shift and rotation in its first four slots. offset and
          // length select the slice of encodedChars to work on.
          val offset = params[0]
          val length = params[1]
          val shift = params[2]
          val rotation = params[3]
          var chars = CharArray(length)
          System.arraycopy(encodedChars, offset, chars, 0, length)
          if (maskBytes != null) {
            val unmasked = CharArray(length)
            `Request$ResourceLocationType`.NetworkError = 0
            // Each output character depends on the previous output character, so characters must
            // be rebuilt strictly left to right. previous starts at code 0 for the first
            // character.
            var previous = '\u0000'
            while (`Request$ResourceLocationType`.NetworkError < length) {
              val index = `Request$ResourceLocationType`.NetworkError
              if (maskBytes[index].toInt() == 1) {
                // A mask byte of 1 adds one to the doubled code. For example, code 50 with a
                // previous code of 40 gives 2*50+1-40 = 61, or 60 when the mask byte is not 1.
                unmasked[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
              } else {
                unmasked[index] = ((chars[index].code shl 1) - previous.code).toChar()
              }
              previous = unmasked[index]
              `Request$ResourceLocationType`.NetworkError++
            }
            chars = unmasked
          }
          // Rotates left by rotation places: the first rotation characters move to the end, so
          // abcde with rotation 2 becomes cdeab.
          if (rotation > 0) {
            val copy = CharArray(length)
            // The copy is needed because both arraycopy calls write into chars while still reading
            // the original order.
            System.arraycopy(chars, 0, copy, 0, length)
            val rest = length - rotation
            System.arraycopy(copy, 0, chars, rest, rotation)
            System.arraycopy(copy, rotation, chars, 0, rest)
          }
          // Reversal runs after the rotation, so cdeab from the example above becomes baedc.
          if (reverse) {
            val reversed = CharArray(length)
            `Request$ResourceLocationType`.NetworkError = 0
            while (`Request$ResourceLocationType`.NetworkError < length) {
              reversed[`Request$ResourceLocationType`.NetworkError] = chars[length - `Request$ResourceLocationType`.NetworkError - 1]
              `Request$ResourceLocationType`.NetworkError++
            }
            chars = reversed
          }
          // Finally, every character code is lowered by shift, read again from params[2]. With
          // shift 1, b becomes a.
          if (shift > 0) {
            `Request$ResourceLocationType`.NetworkError = 0
            while (`Request$ResourceLocationType`.NetworkError < length) {
              chars[`Request$ResourceLocationType`.NetworkError] = (chars[`Request$ResourceLocationType`.NetworkError].code - params[2]).toChar()
              `Request$ResourceLocationType`.NetworkError++
            }
          }
          // The steps always run in this order: unmask, rotate, reverse, shift. Changing the order
          // changes the result.
          return String(chars)
        }
      }

      /**
       * Every AlertFields field is nullable, so a key that never appears simply leaves its local
       * null. Unlike the fragment adapters, nothing here throws for a missing key.
       */
      fun readAlertFields(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields {
        var title: AlertFields.Title? = null
        var message: AlertFields.Message? = null
        var errorCode: String? = null
        var dismissAction: AlertFields.DismissAction? = null
        var secondaryAction: AlertFields.SecondaryAction? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Title and message use obj(true) because their adapters rewind the reader, which
            // works only on a buffered object.
            0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, adapters)
            1 -> message = MessageAdapter.obj(true).nullable().fromJson(reader, adapters)
            2 -> errorCode = NullableStringAdapter.fromJson(reader, adapters)
            // The action adapters never rewind, so plain obj() without buffering is enough. Their
            // nested labels are buffered one level down instead.
            3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, adapters)
            4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, adapters)
            else -> break
          }
        }
        return AlertFields(title, message, errorCode, dismissAction, secondaryAction)
      }

      /**
       * Every key is written even when its value is null, because nullable() writes a JSON null.
       * The key order matches RESPONSE_NAMES.
       */
      fun writeAlertFields(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields) {
        writer.name("title"); TitleAdapter.obj(true).nullable().toJson(writer, adapters, value.getTitle())
        // The message key is rebuilt through decodeString on every write instead of being taken
        // from RESPONSE_NAMES.
        writer.name(decodeString(intArrayOf(), true, "").intern()); MessageAdapter.obj(true).nullable().toJson(writer, adapters, value.getMessage())
        writer.name("errorCode"); NullableStringAdapter.toJson(writer, adapters, value.getErrorCode())
        writer.name("dismissAction"); DismissActionAdapter.obj().nullable().toJson(writer, adapters, value.getDismissAction())
        writer.name("secondaryAction"); SecondaryActionAdapter.obj().nullable().toJson(writer, adapters, value.getSecondaryAction())
      }
    }

    object TitleAdapter : Adapter<AlertFields.Title> {
      private val RESPONSE_NAMES = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.Title =
          readTitle(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.Title) =
          writeTitle(writer, adapters, value)

      /**
       * Reads only __typename to confirm it is present, then rewinds so that
       * LocalizedStringFieldsAdapter reads the whole title object, __typename included.
       */
      fun readTitle(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(RESPONSE_NAMES)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        // check throws IllegalStateException, before the rewind, when the object has no
        // __typename.
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val textContentFragment = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.readLocalizedStringFields(reader, customScalarAdapters)
        return AlertFields.Title(typename, textContentFragment)
      }

      fun writeTitle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
        // The localized string fields are written into the same object right after __typename, not
        // under a nested key.
        LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.writeLocalizedStringFields(writer, customScalarAdapters, value.getLocalizedStringFields())
      }
    }

    object MessageAdapter : Adapter<AlertFields.Message> {
      private val RESPONSE_NAMES = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.Message =
          readMessage(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.Message) =
          writeMessage(writer, adapters, value)

      /**
       * Uses the same two-pass read as readTitle: confirm __typename, rewind, then let
       * LocalizedStringFieldsAdapter read the whole message object.
       */
      fun readMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(RESPONSE_NAMES)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val contentFragment = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.readLocalizedStringFields(reader, customScalarAdapters)
        return AlertFields.Message(typename, contentFragment)
      }

      fun writeMessage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
        LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.writeLocalizedStringFields(writer, customScalarAdapters, value.getLocalizedStringFields())
      }
    }

    object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
      private val RESPONSE_NAMES = listOf("label")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.DismissAction =
          readDismissAction(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.DismissAction) =
          writeDismissAction(writer, adapters, value)

      /**
       * label is optional here: a missing key leaves it null, and the action is still built.
       */
      fun readDismissAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
        var label: AlertFields.Label? = null
        while (true) {
          val selectedIndex = reader.selectName(RESPONSE_NAMES)
          if (selectedIndex == 0) {
            // obj(true) buffers the label object because LabelAdapter rewinds after reading
            // __typename.
            label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        return AlertFields.DismissAction(label)
      }

      fun writeDismissAction(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
        writer.name("label"); LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getLabel())
      }
    }

    object LabelAdapter : Adapter<AlertFields.Label> {
      private val RESPONSE_NAMES = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.Label =
          readLabel(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.Label) =
          writeLabel(writer, adapters, value)

      /**
       * Reads a dismiss-action label in two passes: first __typename, then, after the rewind,
       * LocalizedStringFieldsAdapter parses the full object. A missing __typename throws
       * IllegalStateException.
       */
      fun readLabel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(RESPONSE_NAMES)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val textContentFragment = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.readLocalizedStringFields(reader, customScalarAdapters)
        return AlertFields.Label(typename, textContentFragment)
      }

      fun writeLabel(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
        LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.writeLocalizedStringFields(writer, customScalarAdapters, value.getLocalizedStringFields())
      }
    }

    object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
      private val RESPONSE_NAMES = listOf("label")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.SecondaryAction =
          readSecondaryAction(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) =
          writeSecondaryAction(writer, adapters, value)

      /**
       * Mirrors readDismissAction but produces a SecondaryAction, whose label is the separate
       * Label1 type.
       */
      fun readSecondaryAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
        var label: AlertFields.Label1? = null
        while (true) {
          val selectedIndex = reader.selectName(RESPONSE_NAMES)
          if (selectedIndex == 0) {
            label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        return AlertFields.SecondaryAction(label)
      }

      fun writeSecondaryAction(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
        writer.name("label"); Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getLabel())
      }
    }

    object Label1Adapter : Adapter<AlertFields.Label1> {
      private val RESPONSE_NAMES = listOf("__typename")
      override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.Label1 =
          readLabel1(reader, adapters)
      override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AlertFields.Label1) =
          writeLabel1(writer, adapters, value)

      /**
       * Uses the same two-pass read as readLabel and differs only in building a Label1.
       */
      fun readLabel1(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
        var typename: String? = null
        while (true) {
          val selectedIndex = reader.selectName(RESPONSE_NAMES)
          if (selectedIndex == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
          break
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val textContentFragment = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.readLocalizedStringFields(reader, customScalarAdapters)
        return AlertFields.Label1(typename, textContentFragment)
      }

      /**
       * Writes __typename, then places the localized string fields directly in the object opened
       * by the caller of Label1Adapter.
       */
      fun writeLabel1(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
        LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.writeLocalizedStringFields(writer, customScalarAdapters, value.getLocalizedStringFields())
      }
    }
}
