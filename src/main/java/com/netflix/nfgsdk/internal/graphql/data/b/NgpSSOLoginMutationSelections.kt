/*
 * Builds the Apollo compiled selection tree for the "ngpSSOLogin" mutation. The result's
 * "__typename" chooses between two branches. On success, the account is returned through the
 * shared Account fields. On failure, the result holds a cause and optional localized text. The
 * lists are declared leaves first, from accountSelections up to ngpSSOLoginSelections, because
 * each later list embeds an earlier one and object initializers run in declaration order. __root
 * returns the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Slot.NGPSSOLoginOutcome
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailureCause

/**
 * Field tree for the SSO login call. It needs two operation variables, "ssoToken" and "locale",
 * and both must be declared even though "locale" is read only inside the failure branch.
 */
public object NgpSSOLoginMutationSelections {
  /**
   * The Account fields come from a shared fragment definition, so changing that fragment changes
   * what this login returns.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.AccountFieldsSelections.__root()
    ).build()
  )

  /**
   * "account" is wrapped in CompiledNotNullType, so every success result carries an account. Its
   * fields are whatever the shared Account fragment selects.
   */
  private val accountFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.Account.type())
    ).selections(accountSelections).build()
  )

  /**
   * The "locale" argument is attached to this nested "value" field, not to the top "ngpSSOLogin"
   * field. The variable is therefore bound deep inside the failure branch, while "ssoToken" is
   * bound at the top. "value" is nullable, so localized text that is present may still have no
   * string.
   */
  private val valueArgSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).arguments(listOf(
      CompiledArgument(
        name = "locale",
        value = CompiledVariable("locale")
      )
    )).build()
  )

  /**
   * On failure, "cause" is always present, while "localizedString" may be null.
   */
  private val ssoResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = CompiledNotNullType(NGPSSOLoginFailureCause.type())
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.d.LocalizedString.type
    ).selections(valueArgSelections).build()
  )

  /**
   * "__typename" selects between the success and failure fragments, and only the matching one is
   * read.
   */
  private val ssoLoginResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
    ).selections(accountFieldSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
    ).selections(ssoResultSelections).build()
  )

  /**
   * This result field is not wrapped in CompiledNotNullType, so the whole login result may be
   * null.
   */
  private val ngpSSOLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSSOLogin",
      type = NGPSSOLoginOutcome.type()
    ).arguments(listOf(
      CompiledArgument(
        name = "ssoToken",
        value = CompiledVariable("ssoToken")
      )
    )).selections(ssoLoginResultSelections).build()
  )

  @JvmStatic
  public fun __root(): List<CompiledSelection> = ngpSSOLoginSelections
}
