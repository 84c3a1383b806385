/*
 * Holds one snapshot as Apollo GraphQL fragment data: an id, a creation timestamp of unspecified
 * type and an optional DirectDownload with base64 text. Equality and hashing are written out over
 * all three fields, so two snapshots match only when each field matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Snapshot(
    private val id: String,
    private val createTimestamp: Any,
    private val directDownload: DirectDownload?
) : Fragment.Data {
    fun getId(): String = id

    /**
     * The timestamp is typed Any, so equality and hashing depend on the runtime class of the
     * stored value.
     */
    fun getCreateTimestamp(): Any = createTimestamp

    fun getDirectDownload(): DirectDownload? = directDownload

    override fun toString(): String = "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Snapshot) return false

        if (id != other.id) return false
        if (createTimestamp != other.createTimestamp) return false
        if (directDownload != other.directDownload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createTimestamp.hashCode()
        // A null directDownload adds 0, which keeps equal snapshots hashing alike.
        result = 31 * result + (directDownload?.hashCode() ?: 0)
        return result
    }

    data class DirectDownload(
        private val base64Data: String
    ) {
        fun getBase64Data(): String = base64Data

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DirectDownload) return false

            if (base64Data != other.base64Data) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is just the string's hash, matching equals, which compares only base64Data.
            return base64Data.hashCode()
        }
    }
}
