/*
 * Holds Apollo schema descriptors in companion objects for the NGPProgress_Slot object type, the
 * NGPPublicUserOutcome and NGPSSOLoginOutcome unions nested inside it, and a top-level
 * NGPPublicUserNotFoundError object type. Each descriptor is a private val that callers read
 * through a type() function.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

class NGPProgress_Slot {
  companion object {
    private val type: ObjectType = ObjectType("NGPProgress_Slot")

    fun type(): ObjectType = type
  }

  class NGPPublicUserOutcome {
    companion object {
      /**
       * A value of this union resolves to one of three members: a found user, a not-found error or
       * a lookup error.
       */
      private val type: UnionType = UnionType("NGPPublicUserOutcome",
          NGPPublicUser.type(), NGPPublicUserNotFoundError.type(),
          NGPPublicUserLookupError.type())

      fun type(): UnionType = type
    }
  }

  class NGPSSOLoginOutcome {
    companion object {
      /**
       * This union has two members, a login success and a login failure.
       */
      private val type: UnionType = UnionType("NGPSSOLoginOutcome", NGPSSOLoginSuccess.type(),
          NGPSSOLoginFailure.type())

      fun type(): UnionType = type
    }
  }
}

class NGPPublicUserNotFoundError {
  companion object {
    /**
     * Listing ErrorOutcome here makes the type match selections written against that interface.
     */
    private val type: ObjectType = ObjectType("NGPPublicUserNotFoundError",
        implements = listOf(ErrorOutcome.type)
    )

    fun type(): ObjectType = type
  }
}
