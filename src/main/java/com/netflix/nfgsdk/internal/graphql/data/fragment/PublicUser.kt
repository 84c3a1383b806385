/*
 * Models a user as a required id plus an optional public identity. That identity holds a
 * __typename and an optional Handle, whose fullHandle may itself be null. equals compares field by
 * field down this nesting, with Kotlin's null-aware != treating two nulls as equal. hashCode maps
 * each null level to 0, so every combination of present and absent values can be hashed without
 * dereferencing null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class PublicUser(
    private val id: String,
    private val publicIdentity: PublicIdentity?
) : Fragment.Data {
    fun getId(): String = id

    fun getPublicIdentity(): PublicIdentity? = publicIdentity

    class PublicIdentity(
        private val __typename: String,
        private val handle: Handle?
    ) {
        fun get__typename(): String = __typename

        fun getHandle(): Handle? = handle

        override fun toString(): String {
            return "PublicIdentity(__typename=$__typename, handle=$handle)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PublicIdentity) return false
            if (__typename != other.__typename) return false
            // Two null handles count as equal, while a null handle never equals a non-null one.
            if (handle != other.handle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A missing handle adds 0, so an identity with __typename hash t and no handle hashes
            // to 31*t.
            result = 31 * result + (handle?.hashCode() ?: 0)
            return result
        }
    }

    class Handle(
        private val fullHandle: String?
    ) {
        fun getFullHandle(): String? = fullHandle

        override fun toString(): String {
            return "Handle(fullHandle=$fullHandle)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Only PublicUser.Handle passes this check, so it never equals ProfileFields.Handle
            // with the same fullHandle.
            if (other !is Handle) return false

            if (fullHandle != other.fullHandle) return false

            return true
        }

        override fun hashCode(): Int {
            // A Handle with a null fullHandle hashes to 0, and all such handles compare equal.
            return fullHandle?.hashCode() ?: 0
        }
    }

    override fun toString(): String {
        return "PublicUser(id=$id, publicIdentity=$publicIdentity)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicUser) return false
        if (id != other.id) return false
        // Users with the same id but one lacking a public identity are unequal.
        if (publicIdentity != other.publicIdentity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A user without a public identity hashes to 31*id.hashCode(), since the null identity
        // contributes 0.
        result = 31 * result + (publicIdentity?.hashCode() ?: 0)
        return result
    }
}
