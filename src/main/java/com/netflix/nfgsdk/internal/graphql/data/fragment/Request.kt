package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the LeaderboardEntries fragment: the page info and the edges,
 * each edge holding a node with a [LeaderboardEntry].
 */
class Request(
    private val pageInfo: PageInfo,
    private val edges: List<values>,
) : Fragment.Data {
    fun NetworkError(): PageInfo = pageInfo

    fun AuthFailureError(): List<values> = edges

    /**
     * Structural equality: edges are compared as lists, so the same entries in a different order
     * make the pages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Request) return false
        if (pageInfo != other.pageInfo) return false
        if (edges != other.edges) return false
        return true
    }

    /**
     * Combines the two field hashes as 31 * pageInfo + edges, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        result = 31 * result + edges.hashCode()
        return result
    }

    override fun toString(): String =
        "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"

    /**
     * Pairs the response typename with the shared page info fragment. Both must match for
     * equality.
     */
    class PageInfo(val __typename: String, private val pageInfo: eventAdded) {
        fun JSONException(): eventAdded = pageInfo

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false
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
     * The edge's only field is its node, so its hash is the node's hash.
     */
    class values(private val node: Node) {
        fun AuthFailureError(): Node = node

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is values) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * Wraps a LeaderboardEntry fragment together with the node's typename.
     */
    class Node(private val __typename: String, private val leaderboardEntry: LeaderboardEntry) {
        fun AuthFailureError(): String = __typename

        fun values(): LeaderboardEntry = leaderboardEntry

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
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
