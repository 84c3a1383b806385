/*
 * Maps the GraphQL enum NGPSSOLoginFailureCause to Kotlin constants, each of which keeps its wire
 * string in rawValue. The companion object holds the Apollo EnumType descriptor and a lenient
 * lookup from a string to a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

/**
 * Enumerates information about the cause of an sso login failure.
 */
public enum class NGPSSOLoginFailureCause(
  private val rawValue: String,
) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  /**
   * safeValueOf returns this constant for any string that matches no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  public fun rawValue(): String = rawValue

  public companion object {
    private val type: EnumType = EnumType("NGPSSOLoginFailureCause")

    public fun type(): EnumType = type


    /**
     * Scans values() in order and compares raw strings exactly, so case matters; for example
     * "token_invalid" yields UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): NGPSSOLoginFailureCause = values().find { it.rawValue ==
        rawValue }
        ?: UNKNOWN__
  }
}
