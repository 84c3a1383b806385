/*
 * Builds the Apollo compiled selection trees for a slot save mutation and a slot fetch query, each
 * made of lists of fields and fragments that nest by reference. The init block fills the key table
 * first, then assembles the save tree from its leaves upward, decoding two argument names through
 * the shared Cipher state on the way. The query tree comes from property initializers that run
 * after the init block. The selections getter and __root only return the finished lists; the
 * getter also steps two counters that wrap at 128.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.d.e.Cipher
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Snapshot
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_FetchSlotOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.SnapshotSelections

/**
 * Holds the selections for the ngpProgress_saveSlot mutation ([selections]) and for the
 * ngpProgress_slot query ([__root]). The save-slot result is one of three types: a conflict error
 * carrying the server's current snapshot, a success carrying the saved slot, or a validation
 * error with an optional description.
 */
object ProgressSelections {
  // Counters driven by the obfuscated control flow.
  private var stepCounter: Int = 0

  /**
   * Set from stepCounter in the selections getter and then read back to compute the next
   * stepCounter, so the two counters advance in turn.
   */
  private var modCounter: Int = 1

  /**
   * Empty until initKeyTable runs at the start of the init block; decode copies this table, so it
   * must be filled before either decode call in the save tree.
   */
  private var keyTable: IntArray = intArrayOf()

  /**
   * Nested under the conflict error's nullable currentSnapshot field; the __typename field lets
   * the parser check that the object matches the shared snapshot fragment.
   */
  private val snapshotSelections: List<CompiledSelection>

  private val currentSnapshotFields: List<CompiledSelection>

  /**
   * Same content as snapshotSelections, but kept as its own list for the success branch's non-null
   * currentSnapshot.
   */
  private val slotSnapshotSelections: List<CompiledSelection>

  private val slotFields: List<CompiledSelection>

  private val saveSlotSuccessFields: List<CompiledSelection>

  private val descriptionFields: List<CompiledSelection>

  /**
   * Union result: the parser uses __typename to pick which of the three fragments applies, and
   * reads only that fragment's fields.
   */
  private val saveSlotResultSelections: List<CompiledSelection>

  val selections: List<CompiledSelection>
    get() {
      // Worked example: with stepCounter 0, first is 5, modCounter becomes 5, second is 32 and
      // stepCounter becomes 32; the next call gives 37, then 64, and the values wrap at 128.
      val first: Int = stepCounter + 5
      modCounter = first % 128
      val result: List<CompiledSelection> = saveSlotFields
      val second: Int = modCounter + 27
      stepCounter = second % 128
      if (second % 2 != 0) {
        throw NullPointerException()
      }

      return result
    }

  /**
   * Assigned near the end of the init block, after every list it nests has been built; the getter
   * returns it unchanged.
   */
  private val saveSlotFields: List<CompiledSelection>

  /**
   * Order matters here: each list is built only after the lists it nests, and the key table must
   * be set before the two decode calls inside saveSlotFields.
   */
  init {
    modCounter = 1
    initKeyTable()

    snapshotSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        )
            .selections(
                SnapshotSelections.__root()
            )
            .build()
    )
    // The field type is not wrapped in notNull here, so a conflict error may come back without a
    // snapshot.
    currentSnapshotFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "currentSnapshot",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Snapshot.type()
        )
            .selections(snapshotSelections)
            .build()
    )
    slotSnapshotSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        )
            .selections(
                SnapshotSelections.__root()
            )
            .build()
    )
    // Both fields are non-null, so a success result always carries a slot id and a snapshot.
    slotFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "slotClientId",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "currentSnapshot",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Snapshot.type().notNull()
        )
            .selections(slotSnapshotSelections)
            .build()
    )
    saveSlotSuccessFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "slot",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Slot.type().notNull()
        )
            .selections(slotFields)
            .build()
    )
    descriptionFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "description",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
        ).build()
    )
    saveSlotResultSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_SlotConflictError",
            possibleTypes = listOf("NGPProgress_SlotConflictError")
        )
            .selections(currentSnapshotFields)
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_SaveSlotSuccess",
            possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
        )
            .selections(saveSlotSuccessFields)
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf("NGPProgress_ValidationError")
        )
            .selections(descriptionFields)
            .build()
    )
    // The single argument is an input object: three of its entries map to the operation variables
    // slotName, snapShotId and crc, and a fourth, whose key is decoded, maps to a nested object
    // holding base64Data. The argument's own name is decoded in the same way.
    saveSlotFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "ngpProgress_saveSlot",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SaveSlotOutcome.type()
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = decode(intArrayOf(1087785911, 2103840380), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4).intern(),
                        value = mapOf<String, Any>(
                            "slotClientId" to CompiledVariable("slotName"),
                            "currentSnapshotId" to CompiledVariable("snapShotId"),
                            "crc32" to CompiledVariable("crc"),
                            decode(intArrayOf(1087785911, 2103840380), (ViewConfiguration.getWindowTouchSlop() shr 8) + 4).intern() to mapOf<String, Any>("base64Data" to CompiledVariable("base64Data"))
                        )
                    )
                )
            )
            .selections(saveSlotResultSelections)
            .build()
    )
    // stepCounter is still 0 at this point, so last is 87 and modCounter ends at 87.
    val last: Int = stepCounter + 87
    modCounter = last % 128
  }

  // Selections for the ngpProgress_slot query.
  private val currentSnapshot: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType = GraphQLString.type())).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPProgress_Snapshot",
          possibleTypes = listOf("NGPProgress_Snapshot")
      ).selections(SnapshotSelections.__root()).build()
  )

  /**
   * The query's slot branch has the same shape as slotFields in the save tree: a non-null id and a
   * non-null snapshot.
   */
  private val NGPProgress_Slot: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "slotClientId",
          type = CompiledNotNullType(ofType = GraphQLID.type())
      ).build(),
      CompiledField.Builder(
          name = "currentSnapshot",
          type = CompiledNotNullType(ofType = NGPProgress_Snapshot.type())
      ).selections(currentSnapshot).build()
  )

  /**
   * description is nullable, so a validation error may arrive with no text.
   */
  private val NGPProgress_ValidationError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type()
      ).build()
  )

  /**
   * Fetch result union with only two branches, a slot or a validation error; unlike the save
   * result, there is no conflict branch.
   */
  private val ngpProgress_slot: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType = GraphQLString.type())).build(),
      CompiledFragment.Builder(typeCondition = "NGPProgress_Slot", possibleTypes = listOf("NGPProgress_Slot")).selections(
          NGPProgress_Slot
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPProgress_ValidationError",
          possibleTypes = listOf("NGPProgress_ValidationError")
      ).selections(NGPProgress_ValidationError).build()
  )

  /**
   * The one argument binds slotClientId to the slotName variable, which is the same variable the
   * save mutation passes as slotClientId.
   */
  private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpProgress_slot",
          type = NGPProgress_FetchSlotOutcome.type()
      ).arguments(
          listOf(CompiledArgument(name = "slotClientId", value = CompiledVariable(name = "slotName")))
      ).selections(ngpProgress_slot).build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = root

  // Decodes an obfuscated string with the shared block cipher state held in Cipher.
  private fun decode(encoded: IntArray, length: Int): String {
    // Cipher.index, left and right are shared static fields, so the lock keeps concurrent decodes
    // from mixing their values.
    synchronized(Cipher.lock) {
      val cache: CharArray = CharArray(4)
      // Each input Int yields two 16-bit chars, so two ints give four chars.
      val join: CharArray = CharArray(encoded.size shl 1)
      // Each call works on its own copy, so whatever Cipher.mix does to its argument never reaches
      // keyTable.
      val key: IntArray = keyTable.clone()
      Cipher.index = 0
      while (Cipher.index < encoded.size) {
        // Each pair of ints is split into four 16-bit chars, and these are then rejoined into the
        // 32-bit left and right halves.
        cache[0] = (encoded[Cipher.index] shr 16).toChar()
        cache[1] = encoded[Cipher.index].toChar()
        cache[2] = (encoded[Cipher.index + 1] shr 16).toChar()
        cache[3] = encoded[Cipher.index + 1].toChar()
        Cipher.left = (cache[0].code shl 16) + cache[1].code
        Cipher.right = (cache[2].code shl 16) + cache[3].code
        Cipher.mix(key)
        // Sixteen Feistel rounds: left is XORed with round key i, right absorbs f(left), and then
        // the two halves swap.
        for (round in 0 until 16) {
          Cipher.left = Cipher.left xor key[round]
          Cipher.right = Cipher.f(Cipher.left) xor Cipher.right
          val swap: Int = Cipher.left
          Cipher.left = Cipher.right
          Cipher.right = swap
        }
        // Undoes the last swap, then whitens the halves with key[16] and key[17], the last two of
        // the 18 table entries.
        val swap: Int = Cipher.left
        Cipher.left = Cipher.right
        Cipher.right = swap xor key[16]
        Cipher.left = Cipher.left xor key[17]
        cache[0] = (Cipher.left ushr 16).toChar()
        cache[1] = Cipher.left.toChar()
        cache[2] = (Cipher.right ushr 16).toChar()
        cache[3] = Cipher.right.toChar()
        Cipher.mix(key)
        join[Cipher.index shl 1] = cache[0]
        join[(Cipher.index shl 1) + 1] = cache[1]
        join[(Cipher.index shl 1) + 2] = cache[2]
        join[(Cipher.index shl 1) + 3] = cache[3]
        Cipher.index += 2
      }
      // length trims any padding; for any scroll delay or touch slop below the shift threshold,
      // the shift yields 0 and the length is 4, which is the full output of one pair.
      return String(join, 0, length)
    }
  }

  private fun initKeyTable() {
    // Eighteen entries: indexes 0 to 15 feed the rounds, and 16 and 17 feed the final step.
    keyTable = intArrayOf(
        1088216593,
        2078367492,
        1881299731,
        915256465,
        1307595133,
        128862435,
        1806214611,
        135340477,
        -1258223294,
        -1172435162,
        1638513615,
        -606425948,
        668711519,
        -494279393,
        -1076563213,
        695785414,
        -1376897017,
        57680265
    )
  }
}
