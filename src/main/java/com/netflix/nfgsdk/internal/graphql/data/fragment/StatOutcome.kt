/*
 * Models the result of a stat submission as a GraphQL fragment: the returned __typename plus one
 * nullable branch per result type. StatOutcomeImpl_ResponseAdapter fills only the branch whose
 * type matches __typename, so callers find the outcome by checking which getter returns non-null.
 * Fields are private behind explicit getters. equals and hashCode come from the data class and
 * cover every constructor field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * All three branches being null is a valid state; it means __typename named a type that none of
 * them covers.
 */
data class StatOutcome(
  private val __typename: String,

  // statValue and aggregatedStatValue are stored as Any, so reading them requires a cast
  private val onSubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,

  private val onUnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,

  private val onArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) : Fragment.Data {
  fun get__typename(): String = __typename

  fun getOnSubmitStatValueSuccess(): OnNGPStat_SubmitStatValueSuccess? = onSubmitStatValueSuccess

  fun getOnUnknownStatDefinitionError(): OnNGPStat_UnknownStatDefinitionError? = onUnknownStatDefinitionError

  fun getOnArchivedStatDefinitionError(): OnNGPStat_ArchivedStatDefinitionError? = onArchivedStatDefinitionError

  /**
   * The printed names (onNGPStat_*) differ from the Kotlin property names, so search logs by
   * the printed form.
   */
  override fun toString(): String =
      "StatOutcome(__typename=$__typename, onNGPStat_SubmitStatValueSuccess=$onSubmitStatValueSuccess, " +
          "onNGPStat_UnknownStatDefinitionError=$onUnknownStatDefinitionError, " +
          "onNGPStat_ArchivedStatDefinitionError=$onArchivedStatDefinitionError)"

  /**
   * statValue and aggregatedStatValue are non-null but untyped; equals and hashCode rely on
   * whatever runtime type they hold.
   */
  data class OnNGPStat_SubmitStatValueSuccess(
    private val statDefinitionName: String,
    private val statValue: Any,
    private val aggregatedStatValue: Any
  ) {
    fun getStatDefinitionName(): String = statDefinitionName

    fun getStatValue(): Any = statValue

    fun getAggregatedStatValue(): Any = aggregatedStatValue

    override fun toString(): String =
        "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, " +
            "aggregatedStatValue=$aggregatedStatValue)"
  }

  /**
   * Holds only __typename, so two instances are equal exactly when their type names are equal.
   */
  data class OnNGPStat_UnknownStatDefinitionError(
    private val __typename: String,
  ) {
    fun get__typename(): String = __typename

    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  /**
   * Has the same shape as the unknown-definition error. Because it is a separate class, callers
   * tell the two errors apart by which getter is non-null.
   */
  data class OnNGPStat_ArchivedStatDefinitionError(
    private val __typename: String,
  ) {
    fun get__typename(): String = __typename

    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
  }
}
