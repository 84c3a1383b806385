/*
 * Holds one alert as immutable data that Apollo can return as fragment data, through the
 * Fragment.Data interface. Each top-level field is nullable, so callers must handle a missing
 * title, message, error code or action. Each text part is reached through its wrapper type, and
 * each wrapper pairs a __typename with LocalizedStringFields. The properties are private, so
 * callers read them only through the get functions.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The properties are private but still belong to the primary constructor, so the data-class
 * equals, hashCode and copy cover all five fields.
 */
public data class AlertFields(
  private val title: Title?,
  private val message: Message?,
  private val errorCode: String?,
  private val dismissAction: DismissAction?,
  private val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  public fun getTitle(): Title? = title

  public fun getMessage(): Message? = message

  public fun getErrorCode(): String? = errorCode

  public fun getDismissAction(): DismissAction? = dismissAction

  public fun getSecondaryAction(): SecondaryAction? = secondaryAction

  /**
   * The title (Title), message (Message) and both labels (Label, Label1) share one
   * shape but remain distinct types, each pairing __typename with the localized string fields.
   */
  public data class Title(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields,
  ) {
    /**
     * Holds the GraphQL type name that came with this object, kept apart from the localized text
     * itself.
     */
    public fun get__typename(): String = __typename

    public fun getLocalizedStringFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields = localizedStringFields
  }

  public data class Message(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields,
  ) {
    public fun get__typename(): String = __typename

    public fun getLocalizedStringFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields = localizedStringFields
  }

  /**
   * Both actions hold only an optional label, typed Label here and Label1 in SecondaryAction, so a
   * null label can leave an action with no text.
   */
  public data class DismissAction(
    private val label: Label?,
  ) {
    public fun getLabel(): Label? = label
  }

  public data class SecondaryAction(
    private val label: Label1?,
  ) {
    public fun getLabel(): Label1? = label
  }

  public data class Label(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields,
  ) {
    public fun get__typename(): String = __typename

    public fun getLocalizedStringFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields = localizedStringFields
  }

  /**
   * Label1 has the same fields as Label, but the data-class equals checks the class, so a Label
   * and a Label1 with equal fields never compare equal.
   */
  public data class Label1(
    private val __typename: String,
    private val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields,
  ) {
    public fun get__typename(): String = __typename

    public fun getLocalizedStringFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields = localizedStringFields
  }
}
