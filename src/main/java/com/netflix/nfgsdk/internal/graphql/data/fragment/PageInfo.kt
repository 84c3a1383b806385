/*
 * Holds one page of cursor pagination state: whether more items exist after or before it, and the
 * cursors that bound it. The private fields are read through the getters, and equals, hashCode and
 * toString are written out by hand over the same four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Equality and hash use all four fields. Two values with the same flags but different cursors are
 * therefore unequal.
 */
data class PageInfo(
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    private val startCursor: String?,
    private val endCursor: String?
) : Fragment.Data {
    /**
     * The getters are the only way to read these fields from outside, because the constructor
     * properties are private.
     */
    fun getHasNextPage(): Boolean = hasNextPage

    fun getHasPreviousPage(): Boolean = hasPreviousPage

    fun getStartCursor(): String? = startCursor

    fun getEndCursor(): String? = endCursor

    override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageInfo) return false

        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1 or 0
        var result = if (hasNextPage) 1 else 0
        // For example, true, false and two null cursors give ((1*31+0)*31+0)*31+0 = 29791.
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        result = 31 * result + (startCursor?.hashCode() ?: 0)
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        // Equal values give the same result, because both methods use the same four fields.
        return result
    }
}
