package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object UPISetHandleSuccess {
  /**
   * This is the success member of UPISetHandleOutcome.
   */
  public val type: ObjectType = ObjectType("UPISetHandleSuccess")
}
