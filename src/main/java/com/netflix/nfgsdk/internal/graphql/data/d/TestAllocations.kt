package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class TestAllocations {
  companion object JSONException {
    /**
     * This type implements two interfaces, so fragments on either one match it, and it is also a
     * member of UPISetHandleOutcome.
     */
    private val type: ObjectType = ObjectType("UPIHandleValidationError",
        implements = listOf(ErrorOutcome.type, Device.upiHandleErrorType))

    fun AuthFailureError(): ObjectType = type
  }
}
