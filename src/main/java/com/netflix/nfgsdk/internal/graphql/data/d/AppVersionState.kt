/*
 * Maps raw strings to constants and falls back to UNKNOWN__ for any string that matches no listed
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class AppVersionState(val rawValue: String) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() linearly, and the match is exact and case-sensitive.
     */
    fun safeValueOf(rawValue: String): AppVersionState = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    init {
      EnumType("AppVersionState")
    }
  }
}
