/*
 * Exposes the NGPProfileSwitchFailure object type through type(), a single descriptor created when
 * the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProfileSwitchFailure {
  companion object {
    /**
     * The typename must match the server's spelling, including the NGP prefix.
     */
    private val objectType: ObjectType = ObjectType("NGPProfileSwitchFailure")

    fun type(): ObjectType = objectType
  }
}
