package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Logger(
  private val __typename: String,

  // statValue and aggregatedStatValue are stored as Any, so reading them requires a cast
  private val onSubmitStatValueSuccess: AuthFailureError?,

  private val onUnknownStatDefinitionError: JSONException?,

  private val onArchivedStatDefinitionError: NetworkError?,
) : Fragment.Data {
  fun valueOf(): String = __typename

  fun JSONException(): AuthFailureError? = onSubmitStatValueSuccess

  fun values(): JSONException? = onUnknownStatDefinitionError

  fun AuthFailureError(): NetworkError? = onArchivedStatDefinitionError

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
  data class AuthFailureError(
    private val statDefinitionName: String,
    private val statValue: Any,
    private val aggregatedStatValue: Any
  ) {
    fun AuthFailureError(): String = statDefinitionName

    fun values(): Any = statValue

    fun NetworkError(): Any = aggregatedStatValue

    override fun toString(): String =
        "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, " +
            "aggregatedStatValue=$aggregatedStatValue)"
  }

  data class JSONException(
    private val __typename: String,
  ) {
    fun valueOf(): String = __typename

    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  data class NetworkError(
    private val __typename: String,
  ) {
    fun values(): String = __typename

    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
  }
}
