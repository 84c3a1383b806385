/*
 * Builds the selection tree for a query that reads the top-level account field, once, when the
 * object is first used. The account subfields come from the shared account fragment selections.
 * The inner list is built first and then attached to the account field, and __root hands out that
 * same outer list on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.AccountFieldsSelections

/**
 * Holds the selections for the account query. account has no notNull, so a missing account comes
 * back as null.
 */
object RefreshAccountQuerySelections {
  private val accountSelections: List<CompiledSelection>
  private val accountFields: List<CompiledSelection>
  val __root: List<CompiledSelection>
    get() = accountFields

  init {
    // __typename is requested next to the fragment so the account fields are applied only when the
    // object is an Account.
    accountSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "Account",
            possibleTypes = listOf("Account")
        )
            .selections(
                AccountFieldsSelections.__root()
            )
            .build()
    )
    // Must be assigned after accountSelections, because selections() takes that list as it stands
    // here. Swapping the two assignments would read a val in init before it is set, which does not
    // compile.
    accountFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "account",
            type = com.netflix.nfgsdk.internal.graphql.data.d.Account.type()
        )
            .selections(accountSelections)
            .build()
    )
  }
}
