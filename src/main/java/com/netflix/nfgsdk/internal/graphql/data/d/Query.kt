package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * The entry points for queries.
 */
internal object Query {
  /**
   * The name must match the schema's query root type.
   */
  public val type: ObjectType = ObjectType("Query")
}
