/*
 * Exposes the Apollo descriptor for the UPISetHandleSuccess object through companion type();
 * UPISetHandleOutcome lists it as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPISetHandleSuccess {
  companion object {
    private val type: ObjectType = ObjectType("UPISetHandleSuccess")

    fun type(): ObjectType = type
  }
}
