/*
 * Describes the query that looks up public identities for a list of user ids. userIds goes out
 * through the variables adapter. The response adapter runs in buffered mode and builds Data, a
 * nullable list in which each NgpPublicUser keeps __typename and fills one of three branches: a
 * found user, a not-found error or a lookup error. Every nested type writes out equals, hashCode
 * and toString field by field, and null fields hash to 0. rootField() takes its field name from
 * the companion's decode, which steps through state and key arrays with a multiply-and-carry
 * update while holding a shared lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.Request
import com.netflix.nfgsdk.internal.graphql.data.b.NgpPublicUsersQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

class NgpPublicUsersQuery(private val userIds: List<String>) : Query<NgpPublicUsersQuery.Data> {
    companion object {
        /**
         * seed, salt and pad are set by initStatics from the init block below, so these
         * declarations must stay above it. Otherwise their initializers would run after
         * initStatics and overwrite its values.
         */
        private var seed = 0L
        private var salt = 0
        private var pad = '\u0000'

        init {
            initStatics()
        }

        private fun initStatics() {
            salt = 0
            pad = '\u0000'
            seed = -2526734440199731911L
        }

        // Decodes an obfuscated string literal.
        private fun decode(text: String?, stateText: String?, stateMask: Char, keyText: String?, keyOffset: Int): String {
            val keyChars = keyText?.toCharArray()
            val stateChars = stateText?.toCharArray()
            val textChars = text?.toCharArray()
            return synchronized(Request.valueOf) {
                // The !! calls throw NullPointerException if stateText, keyText or text is null,
                // even though the parameters are nullable. state and key also need at least four
                // chars each, because the indexes below reach 3.
                val state = stateChars!!.clone()
                val key = keyChars!!.clone()
                // stateMask is XORed into state[0], and keyOffset is added to key[2] before the
                // loop. keyOffset.toChar() keeps only the low 16 bits, so an offset of -1 adds
                // 65535, which after toChar is the same as subtracting 1.
                state[0] = (stateMask.code xor state[0].code).toChar()
                key[2] = (key[2].code + keyOffset.toChar().code).toChar()
                val length = textChars!!.size
                val out = CharArray(length)
                Request.AuthFailureError = 0
                while (Request.AuthFailureError < length) {
                    // At i = 0 the key index is 2 and the state index is 3. At i = 1 they are 3
                    // and 0. The pattern repeats every four chars.
                    val keyIndex = (Request.AuthFailureError + 2) % 4
                    val stateIndex = (Request.AuthFailureError + 3) % 4
                    // The new value is (state[i % 4] × 32718 + key[keyIndex]) mod 65535, so it is
                    // at most 65534. Since chars are at most 65535, the largest product plus key
                    // is 65535 × 32718 + 65535 = 2,144,239,665, which stays below Int.MAX_VALUE,
                    // so the Int arithmetic never overflows.
                    Request.values = ((state[Request.AuthFailureError % 4].code * 32718 + key[keyIndex].code) % 65535).toChar()
                    // The carry is the quotient of the same kind of product, but built from
                    // state[stateIndex]. It must be computed before the next line overwrites that
                    // state char.
                    key[stateIndex] = ((state[stateIndex].code * 32718 + key[keyIndex].code) / 65535).toChar()
                    state[stateIndex] = Request.values
                    val index = Request.AuthFailureError
                    val current = textChars[Request.AuthFailureError]
                    // Each output char is the new state char XORed with the input char and with
                    // seed, salt and pad, cut to 16 bits. out therefore has exactly one char per
                    // input char.
                    out[index] = (state[stateIndex].code.toLong() xor current.code.toLong() xor seed xor salt.toLong() xor pad.code.toLong()).toInt().toChar()
                    Request.AuthFailureError++
                }
                String(out)
            }
        }
    }

    fun getUserIds(): List<String> {
        return userIds
    }

    override fun adapter(): Adapter<Data> {
        // obj(true) buffers the whole JSON object before reading it. That lets the adapter read
        // __typename and choose a branch whatever order the fields arrive in.
        return NgpPublicUsersQuery_ResponseAdapter.Data.INSTANCE.obj(true)
    }

    /**
     * Each error branch selects __typename, userId and a localized description. The found-user
     * branch also selects __typename inside publicIdentity.
     */
    override fun document(): String {
        return "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NgpPublicUsersQuery) {
            return false
        }
        // List equality compares elements in order, so ["a", "b"] and ["b", "a"] are different
        // queries and also hash differently.
        return userIds == other.userIds
    }

    override fun hashCode(): Int {
        return userIds.hashCode()
    }

    override fun id(): String {
        return "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"
    }

    override fun name(): String {
        return "NgpPublicUsers"
    }

    /**
     * The field name from decode is interned, so repeated calls share one String. The selections
     * come from NgpPublicUsersQuerySelections and have to match document().
     */
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            decode("", "", ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53530).toChar(), "", -1 - ExpandableListView.getPackedPositionChild(0L)).intern(),
            QueryRoot.type()
        )
        return builder.selections(NgpPublicUsersQuerySelections.__root()).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NgpPublicUsersQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        // Produces the same text a data class would. For example, userIds [a, b] gives
        // NgpPublicUsersQuery(userIds=[a, b]).
        return StringBuilder("NgpPublicUsersQuery(userIds=").append(userIds).append(')').toString()
    }

    /**
     * Two Data compare equal when both lists are null or when they are equal element by element. A
     * null list hashes to 0.
     */
    class Data(private val ngpPublicUsers: List<NgpPublicUser>?) : Query.Data {
        fun getNgpPublicUsers(): List<NgpPublicUser>? {
            return ngpPublicUsers
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (ngpPublicUsers != other.ngpPublicUsers) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return ngpPublicUsers?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(ngpPublicUsers=$ngpPublicUsers)"
        }
    }

    /**
     * Only the branch whose inline fragment matches __typename is filled. The other two stay null.
     */
    class NgpPublicUser(
        private val __typename: String,
        private val onNGPPublicUser: OnNGPPublicUser?,
        private val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
        private val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?
    ) {
        fun get__typename(): String {
            return __typename
        }

        fun getOnNGPPublicUserLookupError(): OnNGPPublicUserLookupError? {
            return onNGPPublicUserLookupError
        }

        fun getOnNGPPublicUser(): OnNGPPublicUser? {
            return onNGPPublicUser
        }

        fun getOnNGPPublicUserNotFoundError(): OnNGPPublicUserNotFoundError? {
            return onNGPPublicUserNotFoundError
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NgpPublicUser) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (onNGPPublicUser != other.onNGPPublicUser) {
                return false
            }
            if (onNGPPublicUserNotFoundError != other.onNGPPublicUserNotFoundError) {
                return false
            }
            if (onNGPPublicUserLookupError != other.onNGPPublicUserLookupError) {
                return false
            }
            return true
        }

        /**
         * Each field is added and then multiplied by 31 before the next one. With all three
         * branches null and a __typename hash of 1, the result is 1 × 31³ = 29791.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode() * 31
            result = (result + (onNGPPublicUser?.hashCode() ?: 0)) * 31
            result = (result + (onNGPPublicUserNotFoundError?.hashCode() ?: 0)) * 31
            return result + (onNGPPublicUserLookupError?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "NgpPublicUser(__typename=${__typename}, onNGPPublicUser=$onNGPPublicUser" +
                ", onNGPPublicUserNotFoundError=$onNGPPublicUserNotFoundError, onNGPPublicUserLookupError=$onNGPPublicUserLookupError)"
        }
    }

    /**
     * id is non-null, but publicIdentity is nullable, so a found user may have no public identity.
     */
    class OnNGPPublicUser(private val id: String, private val publicIdentity: PublicIdentity?) {
        fun getId(): String {
            return id
        }

        fun getPublicIdentity(): PublicIdentity? {
            return publicIdentity
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPPublicUser) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (publicIdentity != other.publicIdentity) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode() * 31 + (publicIdentity?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
        }
    }

    /**
     * handle is nullable, and so is Handle.fullHandle. Reaching the full handle takes two null
     * checks after publicIdentity.
     */
    class PublicIdentity(private val __typename: String, private val handle: Handle?) {
        fun getHandle(): Handle? {
            return handle
        }

        fun get__typename(): String {
            return __typename
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PublicIdentity) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (handle != other.handle) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + (handle?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "PublicIdentity(__typename=${__typename}, handle=$handle)"
        }
    }

    class Handle(private val fullHandle: String?) {
        fun getFullHandle(): String? {
            return fullHandle
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Handle) {
                return false
            }
            if (fullHandle != other.fullHandle) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return fullHandle?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Handle(fullHandle=$fullHandle)"
        }
    }

    /**
     * userId is non-null, so every not-found entry names the id it refers to.
     */
    class OnNGPPublicUserNotFoundError(private val __typename: String, private val userId: String, private val localizedDescription: LocalizedDescription?) {
        fun getLocalizedDescription(): LocalizedDescription? {
            return localizedDescription
        }

        fun get__typename(): String {
            return __typename
        }

        fun getUserId(): String {
            return userId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPPublicUserNotFoundError) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (userId != other.userId) {
                return false
            }
            if (localizedDescription != other.localizedDescription) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return (__typename.hashCode() * 31 + userId.hashCode()) * 31 + (localizedDescription?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "OnNGPPublicUserNotFoundError(__typename=${__typename}, userId=$userId" +
                ", localizedDescription=$localizedDescription)"
        }
    }

    /**
     * equals checks the exact class, so a LocalizedDescription never equals a
     * LocalizedDescription1 that holds the same value.
     */
    class LocalizedDescription(private val value: String?) {
        fun getValue(): String? {
            return value
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LocalizedDescription) {
                return false
            }
            if (value != other.value) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LocalizedDescription(value=$value)"
        }
    }

    /**
     * Has the same fields as the not-found branch, but is a separate type whose description is a
     * LocalizedDescription1.
     */
    class OnNGPPublicUserLookupError(private val __typename: String, private val userId: String, private val localizedDescription: LocalizedDescription1?) {
        fun get__typename(): String {
            return __typename
        }

        fun getUserId(): String {
            return userId
        }

        fun getLocalizedDescription(): LocalizedDescription1? {
            return localizedDescription
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPPublicUserLookupError) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (userId != other.userId) {
                return false
            }
            if (localizedDescription != other.localizedDescription) {
                return false
            }
            return true
        }

        /**
         * The hash is (h(__typename) × 31 + h(userId)) × 31 + h(localizedDescription), where a
         * null description counts as 0.
         */
        override fun hashCode(): Int {
            return (__typename.hashCode() * 31 + userId.hashCode()) * 31 + (localizedDescription?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "OnNGPPublicUserLookupError(__typename=${__typename}, userId=$userId" +
                ", localizedDescription=$localizedDescription)"
        }
    }

    /**
     * Has the same shape as LocalizedDescription, but is kept as its own type for the lookup-error
     * branch.
     */
    class LocalizedDescription1(private val value: String?) {
        fun getValue(): String? {
            return value
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LocalizedDescription1) {
                return false
            }
            if (value != other.value) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LocalizedDescription1(value=$value)"
        }
    }
}
