/*
 * Holds the parsed data of a paginated leaderboard fragment as read-only values: a PageInfo
 * wrapper plus a list of Edge, each wrapping a Node that carries a typename and a
 * LeaderboardEntry. Every level overrides equals and hashCode field by field, so two instances
 * match only when all nested fields match, including typenames and the order of the edges. The
 * only state is what the constructors receive, and the getters can be called in any order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the LeaderboardEntries fragment: the page info and the edges,
 * each edge holding a node with a [LeaderboardEntry].
 */
class LeaderboardEntries(
    private val pageInfo: PageInfo,
    private val edges: List<Edge>,
) : Fragment.Data {
    fun getPageInfo(): PageInfo = pageInfo

    fun getEdges(): List<Edge> = edges

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntries) return false
        if (pageInfo != other.pageInfo) return false
        // List equality compares size and then elements by position, so the same edges in a
        // different order make two instances unequal.
        if (edges != other.edges) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        // Folds the fields with the usual multiplier of 31; Int overflow wraps silently, which
        // does not matter for a hash.
        result = 31 * result + edges.hashCode()
        return result
    }

    override fun toString(): String =
        "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"

    /**
     * Pairs the response typename with the shared page info fragment. Both must match for
     * equality.
     */
    class PageInfo(val __typename: String, private val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo) {
        /**
         * The name is fully qualified because this nested PageInfo shadows the separate PageInfo
         * fragment class in the same package.
         */
        fun getPageInfo(): com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo = pageInfo

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false
            // The typename takes part in equality, so identical page info under different
            // typenames is not equal.
            if (__typename != other.__typename) return false
            if (pageInfo != other.pageInfo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String =
            "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
    }

    /**
     * Wraps one node per edge, so equality and hashing simply defer to that node.
     */
    class Edge(private val node: Node) {
        fun getNode(): Node = node

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "Edge(node=$node)"
    }

    class Node(private val __typename: String, private val leaderboardEntry: LeaderboardEntry) {
        fun get__typename(): String = __typename

        fun getLeaderboardEntry(): LeaderboardEntry = leaderboardEntry

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            // Compares the typename before the entry, so nodes with equal entries but different
            // typenames differ.
            if (__typename != other.__typename) return false
            if (leaderboardEntry != other.leaderboardEntry) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + leaderboardEntry.hashCode()
            return result
        }

        override fun toString(): String =
            "Node(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
    }
}
