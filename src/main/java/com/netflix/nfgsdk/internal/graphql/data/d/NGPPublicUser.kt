package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUser {
  companion object {
    /**
     * Implements ErrorDetails' type, the same as AuthenticatedUser.
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUser", implements = listOf(Node.type))

    fun type(): ObjectType = objectType
  }
}
