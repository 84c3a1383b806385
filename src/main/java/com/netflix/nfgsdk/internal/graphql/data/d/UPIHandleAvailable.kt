/*
 * Only exposes, through type(), one shared Apollo ObjectType named UPIHandleAvailable; instances
 * hold nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleAvailable {
  companion object {
    private val objectType: ObjectType = ObjectType("UPIHandleAvailable")

    fun type(): ObjectType = objectType
  }
}
