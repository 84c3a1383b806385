package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class PublicUser {
  companion object {
    /**
     * Implements ErrorDetails' type, the same as AuthenticatedUser.
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUser", implements = listOf(ErrorDetails.type()))

    fun type(): ObjectType = objectType
  }
}
