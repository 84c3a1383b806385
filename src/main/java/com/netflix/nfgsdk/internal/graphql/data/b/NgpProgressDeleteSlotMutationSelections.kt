/*
 * Builds the Apollo compiled selection tree for the "ngpProgress_deleteSlot" mutation. The
 * result's "__typename" selects one of three branches: a slot conflict with the current snapshot,
 * a success with the slot and last snapshot ids, or a validation error with a description. The
 * mutation's single argument takes an object value that maps "slotClientId" and
 * "currentSnapshotId" to the variables "slotName" and "snapShotId". That argument's name is
 * computed at initialization by decode, from the state fields declared first. Two counters are
 * also kept; init sets one of them, and every __root call advances both.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import android.view.ViewConfiguration

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_DeleteSlotOutcome
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Snapshot

object NgpProgressDeleteSlotMutationSelections {
  // State used by decode(); must be set before the selections below are built.
  private val decodeFromBytes = true
  /**
   * decode uses each source code, adjusted by the shift, as an index into decodeTable, and
   * subtracts decodeOffset from the character found there.
   */
  private val decodeTable = charArrayOf()
  private val decodeOffset = 208
  private val decodeFromChars = true

  /**
   * counterA and counterB are plain vars changed only by init and __root. counterA starts at 1,
   * which is odd, and __root keeps it odd.
   */
  private var counterA = 1
  private var counterB = 0

  /**
   * The snapshot fields come from the shared SnapshotSelections tree. They apply only when
   * "__typename" is NGPProgress_Snapshot.
   */
  private val CurrentSnapshot = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.SnapshotSelections.__root())
        .build()
  )

  /**
   * "currentSnapshot" has no notNull wrapper, so a conflict result may carry no snapshot.
   */
  private val SlotConflictError = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = NGPProgress_Snapshot.type()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.CurrentSnapshot)
        .build()
  )

  /**
   * A success always carries both ids, since both are wrapped in notNull.
   */
  private val DeleteSlotSuccess = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSnapshotId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type().notNull()
    ).build()
  )

  /**
   * "description" is nullable, so a validation error can arrive without text.
   */
  private val ValidationError = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )

  /**
   * "__typename" decides which of the three fragments applies. A type that matches none of them
   * yields only "__typename".
   */
  private val DeleteSlot = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.SlotConflictError).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_DeleteSlotSuccess",
      possibleTypes = listOf("NGPProgress_DeleteSlotSuccess")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.DeleteSlotSuccess).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.ValidationError).build()
  )

  /**
   * The argument value is a map rather than a single CompiledVariable. The operation must
   * therefore declare the variables "slotName" and "snapShotId", not the map keys.
   * "ngpProgress_deleteSlot" itself is nullable.
   */
  private val deleteSlotList = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ngpProgress_deleteSlot",
      type = NGPProgress_DeleteSlotOutcome.type()
    )
        .arguments(
          listOf<CompiledArgument>(
            CompiledArgument(
              name = decode(null, "", null, 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern(),
              value = mapOf<String, CompiledVariable>(
                "slotClientId" to CompiledVariable(name = "slotName"),
                "currentSnapshotId" to CompiledVariable(name = "snapShotId")
              )
            )
          )
        )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.DeleteSlot)
        .build()
  )

  /**
   * This block runs after every property above, including deleteSlotList, so decode has already
   * run by this point. Starting from counterA = 1, it sets counterB to (1 + 17) % 128 = 18 and
   * leaves counterA unchanged.
   */
  init {
    val step = counterA + 17
    counterB = step % 128
  }

  // Decodes an obfuscated string: the source is read in reverse order and mapped through decodeTable.
  private fun decode(chars: String?, bytes: String?, ints: IntArray?, shift: Int): String {
    // ISO_8859_1 encodes each char up to U+00FF as exactly one byte. Codes above 127 read back as
    // negative Byte values when added to shift.
    val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
    val charData = chars?.toCharArray()
    // The loop length and index are kept in the fields values and JSONException of send, not in
    // locals. The whole loop runs while holding send.valueOf's monitor.
    synchronized(com.d.e.send.valueOf) {
      val table = decodeTable
      val offset = decodeOffset
      // This branch reads bytes and needs it to be non-null, because !! throws a
      // NullPointerException on null.
      if (decodeFromBytes) {
        com.d.e.send.values = byteData!!.size
        val out = CharArray(com.d.e.send.values)
        com.d.e.send.JSONException = 0
        while (com.d.e.send.JSONException < com.d.e.send.values) {
          // The output is the input reversed. For three bytes, out[0] comes from byteData[2] and
          // out[2] from byteData[0]. Each byte plus shift gives the table index.
          out[com.d.e.send.JSONException] =
              table[byteData[com.d.e.send.values - 1 - com.d.e.send.JSONException] + shift] - offset
          com.d.e.send.JSONException++
        }
        return String(out)
      }
      // This branch works like the byte path but reads chars, indexing with each char code minus
      // shift.
      if (decodeFromChars) {
        com.d.e.send.values = charData!!.size
        val out = CharArray(com.d.e.send.values)
        com.d.e.send.JSONException = 0
        while (com.d.e.send.JSONException < com.d.e.send.values) {
          out[com.d.e.send.JSONException] =
              table[charData[com.d.e.send.values - 1 - com.d.e.send.JSONException].code - shift] - offset
          com.d.e.send.JSONException++
        }
        return String(out)
      }
      // This path reads ints and indexes with each value minus shift, again from the last element
      // to the first.
      com.d.e.send.values = ints!!.size
      val out = CharArray(com.d.e.send.values)
      com.d.e.send.JSONException = 0
      while (com.d.e.send.JSONException < com.d.e.send.values) {
        out[com.d.e.send.JSONException] =
            table[ints[com.d.e.send.values - 1 - com.d.e.send.JSONException] - shift] - offset
        com.d.e.send.JSONException++
      }
      return String(out)
    }
  }

  @JvmStatic
  fun __root(): List<CompiledSelection> {
    // Each call advances both counters. From counterA = 1 this gives counterB = 118, next = 207
    // and counterA = 79. On the following call it gives counterB = 68, next = 157 and counterA =
    // 29.
    counterB = (counterA + 117) % 128
    val next = counterB + 89
    // counterA stays odd across calls. An odd counterA plus 117 is even, an even value mod 128
    // stays even, and adding 89 makes next odd. An odd next keeps an odd remainder mod 128.
    counterA = next % 128
    // next is always odd, so this branch is never taken
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    // Returns the same prebuilt list on every call; the counters have no effect on it.
    return com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.deleteSlotList
  }
}
