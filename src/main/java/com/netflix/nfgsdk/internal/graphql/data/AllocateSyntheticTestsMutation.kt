/*
 * Defines the AllocateSyntheticTests mutation. It sends a SyntheticAllocationPayload as the
 * $appData variable and reads back a nullable list of testId and cell pairs. Apollo takes the
 * operation id, the document text, the response adapter and the variable serializer from this
 * class. Equality and hashing depend on appData alone, so two mutations with equal payloads are
 * interchangeable as map keys. The root field name is computed at run time by decrypt, whose four
 * key chars are set once by the companion's init block.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload
import java.io.IOException

public class AllocateSyntheticTestsMutation(
  public val appData: SyntheticAllocationPayload
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  public data class Data(
    private val allocateSyntheticTests: List<AllocateSyntheticTest>?
  ) : Mutation.Data {
    public fun getAllocateSyntheticTests(): List<AllocateSyntheticTest>? = allocateSyntheticTests
  }

  public data class AllocateSyntheticTest(
    private val testId: Int,
    private val cell: Int
  ) {
    public fun getTestId(): Int = testId

    public fun getCell(): Int = cell
  }

  public override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.AllocateSyntheticTestsMutation_ResponseAdapter.Data.INSTANCE.obj()

  /**
   * Constant operation id that is not derived from document here, so editing the document text
   * leaves this value unchanged.
   */
  public override fun id(): String = "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"

  public override fun name(): String = "AllocateSyntheticTests"

  public override fun document(): String =
      "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"

  /**
   * The field name is computed by decrypt at run time rather than written as a literal; its length
   * argument is a platform call plus 5.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
     name =decrypt("", (android.os.Process.getGidForName("")+5)).intern(),
     type = MutationRoot.type()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.b.AllocateSyntheticTestsMutationSelections.__root())
    .build()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.AllocateSyntheticTestsMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AllocateSyntheticTestsMutation) {
      return false
    }
    if (appData != other.appData) {
      return false
    }
    return true
  }

  /**
   * Hashes only appData, matching equals, so equal mutations always share a hash.
   */
  public override fun hashCode(): Int {
    return appData.hashCode()
  }

  public override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  public companion object {
    /**
     * Sets the four key chars that every decrypt round reads; it runs from init, so the keys are
     * in place before the first decrypt call.
     */
    private fun initKeys() {
      keyC = '\u3339'
      keyB = '\u9f55'
      keyA = '\ub7b8'
      keyD = '\u78b5'
    }

    /**
     * These key chars start as spaces and are replaced by initKeys when the companion is
     * initialised.
     */
    private var keyA: Char = ' '

    private var keyB: Char = ' '

    private var keyC: Char = ' '

    private var keyD: Char = ' '

    // Decodes an encoded string two chars at a time with a 16-round block cipher.
    private fun decrypt(str: String, len: Int): String {
      val encoded = str.toCharArray()
      // Locks on a shared object because the loop index is kept in a shared static field, which
      // concurrent callers would otherwise overwrite mid-loop.
      val decoded = synchronized(com.d.e.eventAdded.valueOf) {
        val arrayOfChar = CharArray(encoded.size)
        com.d.e.eventAdded.NetworkError = 0
        val input = CharArray(2)
        // Consumes two chars per pass, so the input length must be even; with an odd length, the
        // final pair would read past the array end.
        while (com.d.e.eventAdded.NetworkError < encoded.size) {
          input[0] = encoded[com.d.e.eventAdded.NetworkError]
          input[1] = encoded[com.d.e.eventAdded.NetworkError + 1]
          // Each of the 16 rounds reverses one mixing step on each half, using keyA and keyC for
          // the second char and keyB and keyD for the first. sum starts at 58224 and drops by
          // 40503 per round, with ordinary Int wrap-around.
          var sum = 58224
          for (rounds in 0 until 16) {
            val temp1 = input[1]
            val temp2 = input[0]
            // toChar keeps only the low 16 bits, so every intermediate value wraps within the char
            // range.
            input[1] = (temp1.code - ((temp2.code + sum) xor ((temp2.code shl 4) + keyA.code) xor ((temp2.code ushr 5) + keyC.code))).toChar()
            val temp3 = input[0]
            val temp4 = input[1]
            input[0] = (temp3.code - ((temp4.code + sum) xor ((temp4.code shl 4) + keyB.code) xor ((temp4.code ushr 5) + keyD.code))).toChar()
            sum -= 40503
          }
          arrayOfChar[com.d.e.eventAdded.NetworkError] = input[0]
          arrayOfChar[com.d.e.eventAdded.NetworkError + 1] = input[1]
          com.d.e.eventAdded.NetworkError += 2
        }
        // Only the first len chars are kept, so len must not exceed the input length.
        String(arrayOfChar, 0, len)
      }
      return decoded
    }

    init {
      initKeys()
    }
  }
}
