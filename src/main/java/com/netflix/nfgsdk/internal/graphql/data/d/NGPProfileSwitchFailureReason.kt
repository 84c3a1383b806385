/*
 * Enumerates the reasons a profile switch can fail, each keyed by the schema's raw string.
 * safeValueOf turns a response string into a constant by a linear search, and type() gives Apollo
 * the enum's schema descriptor. The generated valueOf matches constant names and throws
 * IllegalArgumentException on an unknown one, while safeValueOf never throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue must match the schema spelling exactly, because lookup compares these strings.
 */
enum class NGPProfileSwitchFailureReason(
  val rawValue: String,
) {
  /**
   * Declaration order matters only to values(), which safeValueOf scans from first to last;
   * because the raw values are unique, the order never changes the result.
   */
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  /**
   * PROFILE_ACCCESS_PIN_INCORRECT and PROFILE_ACCESS_PIN_INCORRECT are separate constants, and
   * safeValueOf maps each spelling only to its own constant, so code that handles one must also
   * handle the other.
   */
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  PROFILE_DELETED("PROFILE_DELETED"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema enum name, with its NGP prefix.
     */
    private val enumType: EnumType = EnumType("NGPProfileSwitchFailureReason")

    fun type(): EnumType = enumType

    /**
     * Exact, case-sensitive match over every constant. Any unmatched string, including an empty
     * one or a value newer than this enum, yields UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): NGPProfileSwitchFailureReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
