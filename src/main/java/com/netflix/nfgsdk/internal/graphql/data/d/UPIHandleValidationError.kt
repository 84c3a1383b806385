/*
 * Exposes the Apollo descriptor for UPIHandleValidationError through companion type(), declared as
 * implementing both the ErrorOutcome and UPIHandleError interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleValidationError {
  companion object {
    private val type: ObjectType = ObjectType("UPIHandleValidationError",
        implements = listOf(ErrorOutcome.type, UPIHandleError.type))

    fun type(): ObjectType = type
  }
}
