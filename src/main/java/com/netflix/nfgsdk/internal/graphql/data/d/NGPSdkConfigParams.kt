/*
 * Wraps the optional Android config input for the SDK config request. It is a plain class, so
 * equals, hashCode and toString are written by hand, and all three depend on androidParams alone;
 * two instances that keep the default Absent compare equal and share a hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

class NGPSdkConfigParams(
  private val androidParams: Optional<NGPAndroidSdkConfigParams?> = Optional.Absent,
) {
  fun androidParams(): Optional<NGPAndroidSdkConfigParams?> = androidParams

  /**
   * Optional.Absent and a present null are distinct values, so they compare unequal.
   */
  override fun equals(other: Any?): Boolean  {
    if (this === other) return true
    if (other !is NGPSdkConfigParams) return false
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
