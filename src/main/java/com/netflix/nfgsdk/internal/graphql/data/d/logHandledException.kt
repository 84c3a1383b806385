package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class logHandledException {
  companion object values {
    /**
     * Implements ErrorDetails' type, the same as AuthenticatedUser.
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUser", implements = listOf(ErrorDetails.nodeType))

    fun valueOf(): ObjectType = objectType
  }
}
