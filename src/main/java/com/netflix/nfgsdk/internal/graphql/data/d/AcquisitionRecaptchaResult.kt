/*
 * Holds three fields, each wrapped in Apollo's Optional so that a field left out stays Absent and
 * differs from one explicitly set to null; equality and hashing compare all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

class AcquisitionRecaptchaResult(
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Int?> = Optional.Absent,
) {
  override fun toString(): String =
      "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcquisitionRecaptchaResult) return false
    return token == other.token &&
        error == other.error &&
        durationMs == other.durationMs
  }

  /**
   * Mixes the three field hashes with the multiplier 31, in the same order that equals compares
   * them.
   */
  override fun hashCode(): Int {
    var result = token.hashCode()
    result = 31 * result + error.hashCode()
    result = 31 * result + durationMs.hashCode()
    return result
  }
}
