/*
 * Declares the NGPPublicUser object type as a Node implementer, built once and shared through
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUser {
  companion object {
    /**
     * Implements Node's type, the same as NGPAuthenticatedUser.
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUser", implements = listOf(Node.type))

    fun type(): ObjectType = objectType
  }
}
