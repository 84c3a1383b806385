package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every top-level field is nullable, so an alert can arrive with any part missing, including both
 * actions.
 */
public data class AlertFields(
  private val title: ParseError?,
  private val message: AuthFailureError?,
  private val errorCode: String?,
  private val dismissAction: JSONException?,
  private val secondaryAction: NetworkError?,
) : Fragment.Data {
  public fun valueOf(): ParseError? = title

  public fun NetworkError(): AuthFailureError? = message

  public fun AuthFailureError(): String? = errorCode

  public fun values(): JSONException? = dismissAction

  public fun JSONException(): NetworkError? = secondaryAction

  /**
   * The title (ParseError), message (AuthFailureError) and both labels (values, valueOf) share one
   * shape but remain distinct types, each pairing __typename with the localized string fields.
   */
  public data class ParseError(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError,
  ) {
    public fun AuthFailureError(): String = __typename

    public fun JSONException(): com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError = localizedStringFields
  }

  public data class AuthFailureError(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError,
  ) {
    public fun AuthFailureError(): String = __typename

    public fun values(): com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError = localizedStringFields
  }

  public data class JSONException(
    private val label: values?,
  ) {
    public fun valueOf(): values? = label
  }

  public data class NetworkError(
    private val label: valueOf?,
  ) {
    public fun NetworkError(): valueOf? = label
  }

  public data class values(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError,
  ) {
    public fun values(): String = __typename

    public fun AuthFailureError(): com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError = localizedStringFields
  }

  public data class valueOf(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError,
  ) {
    public fun NetworkError(): String = __typename

    public fun AuthFailureError(): com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError = localizedStringFields
  }
}
