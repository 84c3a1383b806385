/*
 * Holds the Apollo descriptor for the NGPPlayer object, which is declared as implementing Node.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object NGPPlayer {
  public val type: ObjectType = ObjectType("NGPPlayer", implements =
      listOf(Node.type))
}
