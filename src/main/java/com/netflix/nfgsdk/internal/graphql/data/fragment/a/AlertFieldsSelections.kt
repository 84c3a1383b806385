/*
 * Describes the compiled selections for an alert dialog. Every localized text, including each
 * action's label, is selected through one shared list that pairs __typename with a LocalizedString
 * fragment. As a result, all of them take their fields from LocalizedStringFieldsSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.AlertDialogAction
import com.netflix.nfgsdk.internal.graphql.data.d.LocalizedString

/**
 * Selections for an alert dialog: title, message, error code and the labels of its two actions.
 */
object AlertFieldsSelections {
  /**
   * __typename is selected next to the fragment so that the LocalizedString fields apply only when
   * the returned type matches.
   */
  private val localizedStringSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder("LocalizedString", listOf("LocalizedString"))
      .selections(LocalizedStringFieldsSelections.__root)
      .build()
  )

  private val labelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", LocalizedString.type)
      .selections(localizedStringSelections)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", LocalizedString.type)
      .selections(localizedStringSelections)
      .build(),
    CompiledField.Builder("message", LocalizedString.type)
      .selections(localizedStringSelections)
      .build(),
    CompiledField.Builder(
      "errorCode",
      com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build(),
    CompiledField.Builder("dismissAction", AlertDialogAction.type)
      .selections(labelSelections)
      .build(),
    CompiledField.Builder("secondaryAction", AlertDialogAction.type)
      .selections(labelSelections)
      .build()
  )
}
