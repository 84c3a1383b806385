/*
 * Declares the NGPAuthenticatedUser object type; building it reads Node.type, so Node's companion
 * initializes first, and type() returns the cached result.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAuthenticatedUser {
  companion object {
    /**
     * Lists Node's type as an implemented interface.
     */
    private val objectType: ObjectType = ObjectType("NGPAuthenticatedUser", implements = listOf(Node.type))

    fun type(): ObjectType = objectType
  }
}
