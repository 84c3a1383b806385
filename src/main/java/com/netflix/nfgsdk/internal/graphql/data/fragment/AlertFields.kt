package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every top-level field is nullable, so an alert can arrive with any part missing, including both
 * actions.
 */
public data class AlertFields(
  public val title: Title?,
  public val message: Message?,
  public val errorCode: String?,
  public val dismissAction: DismissAction?,
  public val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  /**
   * Title, Message, Label and Label1 share one shape but remain distinct types, each pairing
   * __typename with ParseError.
   */
  public data class Title(
    public val __typename: String,
    public val localizedStringFields: ParseError,
  )

  public data class Message(
    public val __typename: String,
    public val localizedStringFields: ParseError,
  )

  public data class DismissAction(
    public val label: Label?,
  )

  public data class SecondaryAction(
    public val label: Label1?,
  )

  public data class Label(
    public val __typename: String,
    public val localizedStringFields: ParseError,
  )

  public data class Label1(
    public val __typename: String,
    public val localizedStringFields: ParseError,
  )
}
