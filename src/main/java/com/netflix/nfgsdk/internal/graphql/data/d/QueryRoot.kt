/*
 * Gives Apollo the root query object type; type() returns the one instance built when the
 * companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * The entry points for queries.
 */
class QueryRoot {
  companion object {
    /**
     * The name must match the schema's query root type.
     */
    private val type: ObjectType = ObjectType("Query")

    fun type(): ObjectType = type
  }
}
