/*
 * Supplies the stat value success object type, which NGPStat_StatValueOutcome reads through type()
 * as its first member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPStat_StatValueSuccess {
  companion object {
    /**
     * The typename keeps the Stat_ segment; a mismatch breaks matching by typename.
     */
    private val objectType: ObjectType = ObjectType("NGPStat_StatValueSuccess")

    fun type(): ObjectType = objectType
  }
}
