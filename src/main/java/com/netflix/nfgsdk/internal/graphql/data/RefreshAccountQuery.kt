/*
 * Describes the RefreshAccount GraphQL query for Apollo, whose one variable, avatarDimension,
 * sizes each profile's avatar url. The query asks for the account and spreads accountFields, which
 * lists ownerGuid and profiles, each of which spreads profileFields. The response adapter reads
 * the reply into Data and Account, and Account hands out the parsed fragment through
 * getAccountFields. The root field name is produced by the companion's decrypt, which uses
 * keyTable set in the companion init and counts through shared static fields under a lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.RefreshAccountQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.RefreshAccountQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

class RefreshAccountQuery(
        val avatarDimension: ProfileAvatarDimension
) : Query<RefreshAccountQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return RefreshAccountQuery_ResponseAdapter.Data.INSTANCE.obj()
    }

    override fun document() =
            "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    override fun name() = "RefreshAccount"

    override fun rootField(): CompiledField =
            CompiledField.Builder(
                    name = decrypt(intArrayOf(587669730,285645342), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4).intern(),
                    type = QueryRoot.type()
                    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.RefreshAccountQuerySelections.__root)
                    .build()

    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters
    ) {
        RefreshAccountQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    data class Data(
            private val account: Account?
    ) : Query.Data {
        /**
         * The fields are private, so callers read them only through these getters.
         */
        fun getAccount(): Account? = account

        override fun toString() = "Data(account=$account)"
    }

    data class Account(
            val __typename: String,
            private val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
    ) {
        fun getAccountFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields = accountFields
    }
    companion object {
        /**
         * Set by initKeyTable from init; decrypt works on a clone, so whatever JSONException does
         * to k leaves this array as it is.
         */
        private var keyTable: IntArray = intArrayOf()

        init {
            initKeyTable()
        }

        private fun initKeyTable() {
                    keyTable = intArrayOf()

        }

        // Decodes an obfuscated string with the static key table
        private fun decrypt(data: IntArray, length: Int): String {
            // com.d.e.valueOf.valueOf is the shared index into data, and AuthFailureError and
            // JSONException_3 hold the two 32-bit halves, so this lock keeps concurrent calls from
            // overwriting them.
            synchronized(com.d.e.valueOf.values) {
                val intBuffer = CharArray(4)
                // The buffer holds two output chars per input int, so data of size 2 gives four
                // chars.
                val charBuffer = CharArray(data.size shl 1)
                val k = keyTable.clone()
                com.d.e.valueOf.valueOf = 0
                // The loop steps two ints at a time and reads data[index + 1], so data must have
                // an even size.
                while (com.d.e.valueOf.valueOf < data.size) {
                    // Each int is split into its high and low 16 bits and then rebuilt into a
                    // half. For example, 0x00010002 gives chars 1 and 2 and rebuilds to
                    // 0x00010002.
                    intBuffer[0] = (data[com.d.e.valueOf.valueOf] shr 16).toChar()
                    intBuffer[1] = (data[com.d.e.valueOf.valueOf]).toChar()
                    intBuffer[2] = (data[com.d.e.valueOf.valueOf + 1] shr 16).toChar()
                    intBuffer[3] = (data[com.d.e.valueOf.valueOf + 1]).toChar()

                    com.d.e.valueOf.AuthFailureError = (intBuffer[0].code shl 16) + intBuffer[1].code
                    com.d.e.valueOf.JSONException_3 = (intBuffer[2].code shl 16) + intBuffer[3].code

                com.d.e.valueOf.JSONException(k)

                var i = 0
                // Each of the sixteen rounds XORs the left half with k[i], sets the right half to
                // NetworkError(left) XOR its old value, and then swaps the halves.
                while (i < 16) {
                    com.d.e.valueOf.AuthFailureError = com.d.e.valueOf.AuthFailureError xor k[i]
                    com.d.e.valueOf.JSONException_3 =
                            com.d.e.valueOf.NetworkError(com.d.e.valueOf.AuthFailureError) xor com.d.e.valueOf.JSONException_3

                    val left = com.d.e.valueOf.AuthFailureError
                    val right = com.d.e.valueOf.JSONException_3

                    com.d.e.valueOf.AuthFailureError = right
                    com.d.e.valueOf.JSONException_3 = left
                    i++
                }

                // This undoes the swap made by the last round, before the final XORs with k[16]
                // and k[17].
                val temp = com.d.e.valueOf.AuthFailureError
                com.d.e.valueOf.AuthFailureError = com.d.e.valueOf.JSONException_3
                com.d.e.valueOf.JSONException_3 = temp

                com.d.e.valueOf.JSONException_3 = com.d.e.valueOf.JSONException_3 xor k[16]
                com.d.e.valueOf.AuthFailureError = com.d.e.valueOf.AuthFailureError xor k[17]

                val high = com.d.e.valueOf.AuthFailureError
                val low = com.d.e.valueOf.JSONException_3
                intBuffer[0] = (high.toLong() ushr 16).toChar()
                intBuffer[1] = (high.toLong()).toChar()
                intBuffer[2] = (low.toLong() ushr 16).toChar()
                intBuffer[3] = (low.toLong()).toChar()

                com.d.e.valueOf.JSONException(k)

                // Chars land at index * 2, so ints 0 and 1 fill chars 0 to 3, and ints 2 and 3
                // fill chars 4 to 7.
                charBuffer[com.d.e.valueOf.valueOf shl 1] = intBuffer[0]
                charBuffer[(com.d.e.valueOf.valueOf shl 1) + 1] = intBuffer[1]
                charBuffer[(com.d.e.valueOf.valueOf shl 1) + 2] = intBuffer[2]
                charBuffer[(com.d.e.valueOf.valueOf shl 1) + 3] = intBuffer[3]

                com.d.e.valueOf.valueOf += 2
                }

                // length must not exceed twice data.size.
                return String(charBuffer, 0, length)
            }
        }
    }

    override fun id(): String {
        return "ccc78330bc76ec929d0983e96a0297a8c91502c118ba33bd2ed71474bd1a1f99"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Equal only when both hold the same avatarDimension instance under ===; hashCode uses
            // that same field.
            other !is RefreshAccountQuery -> false
            else -> avatarDimension === other.avatarDimension
        }
    }

    override fun hashCode(): Int {
        return avatarDimension.hashCode()
    }

    override fun toString() = "RefreshAccountQuery(avatarDimension=$avatarDimension)"
}
