/*
 * Lists the causes a login can fail with, each keeping its exact GraphQL string in rawValue, and
 * gives Apollo one shared EnumType named LoginFailureCause that describes this enum.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class LoginFailureCause(
  val rawValue: String,
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType: EnumType = EnumType("LoginFailureCause")

    fun type(): EnumType = enumType

    /**
     * Exact, case-sensitive match over all constants, so no string throws: "incorrect_password"
     * gives UNKNOWN__, not INCORRECT_PASSWORD.
     */
    fun safeValueOf(rawValue: String): LoginFailureCause = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
