/*
 * Describes the sign-in mutation for Apollo. The instance holds the credentials, the optional
 * recaptcha result and the avatar size. serializeVariables hands the instance to the generated
 * variables adapter, and adapter() turns the response JSON into Data. The response field is a
 * union, so NgpLogin keeps __typename and holds one branch per inline fragment in document(): a
 * success with the account, or a failure with its cause.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLoginMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLoginMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.d.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot

/**
 * Signs in with user credentials. A recaptcha result is sent only when present.
 */
data class NgpLoginMutation(
  val credentials: LoginCredentials,
  val recaptchaResult: Optional<AcquisitionRecaptchaResult?> = Optional.Absent,
  val avatarDimension: ProfileAvatarDimension,
) : Mutation<NgpLoginMutation.Data> {
  override fun id(): String = "a5a976c25fc584f17cc9ef9a4a6aee0558bcc4ede045766a3789b31332db7a33"

  /**
   * $avatarDimension is declared on the operation but is only used inside the profileFields
   * fragment, which accountFields reaches through profiles. It therefore stays a required variable
   * even though ngpLogin itself never takes it.
   */
  override fun document(): String =
      "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$avatarDimension: ProfileAvatarDimension!) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

  override fun name(): String = "NgpLogin"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpLoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpLoginMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as MutationRoot. Its selections come from
   * NgpLoginMutationSelections, so that tree has to match document() field for field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRoot.type()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpLoginMutationSelections.__root()).build()

  /**
   * ngpLogin is nullable, so callers must handle a null result before they look at either branch.
   */
  data class Data(
    val ngpLogin: NgpLogin?,
  ) : Mutation.Data

  /**
   * Only the branch whose inline fragment matches __typename is filled. A __typename other than
   * LoginSuccess or LoginFailure leaves both branches null, so callers need a fallback for that
   * case.
   */
  data class NgpLogin(
    val __typename: String,
    val onLoginSuccess: OnLoginSuccess?,
    val onLoginFailure: OnLoginFailure?,
  )

  data class OnLoginSuccess(
    val account: Account,
  )

  /**
   * accountFields holds everything in the accountFields fragment spread, including each profile's
   * avatar url at the avatarDimension sent with the request.
   */
  data class Account(
    val __typename: String,
    val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields,
  )

  /**
   * cause is non-null, so every LoginFailure carries a LoginFailureCause value.
   */
  data class OnLoginFailure(
    val cause: LoginFailureCause,
    val __typename: String,
  )
}
