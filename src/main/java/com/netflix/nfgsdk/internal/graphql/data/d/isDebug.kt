package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

class isDebug(
  private val androidParams: Optional<reportOnDiscreteEvent?> = Optional.Absent,
) {
  fun JSONException(): Optional<reportOnDiscreteEvent?> = androidParams

  /**
   * Optional.Absent and a present null are distinct values, so they compare unequal.
   */
  override fun equals(other: Any?): Boolean  {
    if (this === other) return true
    if (other !is isDebug) return false
    if (androidParams != other.androidParams) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses only androidParams, which keeps it consistent with equals.
    var result = androidParams.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPSdkConfigParams(androidParams=$androidParams)"
  }
}
