/*
 * Holds the Apollo descriptor for the UPISetHandleOutcome union, whose four members are one
 * success type and three handle error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

internal object UPISetHandleOutcome {
  public val type: UnionType = UnionType("UPISetHandleOutcome", UPISetHandleSuccess.type(),
      UPIHandleModerationError.type(), UPIHandleUnavailableError.type(), UPIHandleValidationError.type())
}
