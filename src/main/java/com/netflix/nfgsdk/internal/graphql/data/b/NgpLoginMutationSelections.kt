/*
 * Describes, as an Apollo compiled selection tree, what the "ngpLogin" mutation returns: the
 * shared Account fields on success, or a failure cause. The lists are built inside-out when the
 * object is first used, and each is declared above the list that embeds it. Moving a list below
 * its parent would embed a list that is not yet set. The outermost list, loginField, binds the two
 * operation variables "credentials" and "recaptchaResult", so the operation must declare both
 * under those names.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object NgpLoginMutationSelections {
  /**
   * The Account fields are taken from the shared AccountFieldsSelections tree, so editing that
   * fragment also changes what a successful login returns.
   */
  private val accountSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.AccountFieldsSelections.__root()).build()
  )

  /**
   * "account" is wrapped in notNull, so a LoginSuccess result always carries an account.
   */
  private val accountField = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Account.type().notNull()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpLoginMutationSelections.accountSelections)
        .build()
  )

  /**
   * A LoginFailure yields only "cause" and "__typename", both non-null. This mutation requests no
   * message text for failures.
   */
  private val loginFailureFields = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "cause",
      type = com.netflix.nfgsdk.internal.graphql.data.d.LoginFailureCause.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build()
  )

  /**
   * The response's "__typename" decides whether the LoginSuccess or the LoginFailure fragment
   * applies. A type that matches neither yields only "__typename".
   */
  private val loginSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginSuccess",
      possibleTypes = listOf("LoginSuccess")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpLoginMutationSelections.accountField).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginFailure",
      possibleTypes = listOf("LoginFailure")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpLoginMutationSelections.loginFailureFields).build()
  )

  /**
   * LoginOutcome.type is not wrapped in notNull, so the whole login result may be null. Each
   * argument reads the variable of the same name.
   */
  private val loginField: List<CompiledSelection> = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ngpLogin",
      type = com.netflix.nfgsdk.internal.graphql.data.d.LoginOutcome.type
    )
        .arguments(
          listOf<CompiledArgument>(
            CompiledArgument(
              name = "credentials",
              value = CompiledVariable(name = "credentials")
            ),
            CompiledArgument(
              name = "recaptchaResult",
              value = CompiledVariable(name = "recaptchaResult")
            )
          )
        )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpLoginMutationSelections.loginSelections)
        .build()
  )

  /**
   * Returns the same prebuilt list on every call, without rebuilding it.
   */
  @JvmStatic
  fun __root(): List<CompiledSelection> =
      com.netflix.nfgsdk.internal.graphql.data.b.NgpLoginMutationSelections.loginField
}
