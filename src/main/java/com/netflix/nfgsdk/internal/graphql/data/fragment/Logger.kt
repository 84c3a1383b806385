package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Logger(
  val __typename: String,

  // statValue and aggregatedStatValue are stored as Any, so reading them requires a cast
  val onSubmitStatValueSuccess: OnSubmitStatValueSuccess?,

  val onUnknownStatDefinitionError: OnUnknownStatDefinitionError?,

  val onArchivedStatDefinitionError: OnArchivedStatDefinitionError?,
) : Fragment.Data {
  /**
   * The printed names (StatOutcome, onNGPStat_*) differ from the Kotlin names, so search logs by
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
  data class OnSubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any
  ) {
    override fun toString(): String =
        "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, " +
            "aggregatedStatValue=$aggregatedStatValue)"
  }

  data class OnUnknownStatDefinitionError(
    val __typename: String,
  ) {
    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  data class OnArchivedStatDefinitionError(
    val __typename: String,
  ) {
    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
  }
}
