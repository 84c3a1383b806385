/*
 * Builds the Apollo compiled selection tree for the SDK configuration query. It has one required
 * "ngpSdkConfig" field, fed by the "params" variable. That field holds a
 * "isFilipinoSupportDisabled" flag and an "androidSdkConfig" object with three Boolean flags and a
 * list of package names. __root is a property with a getter rather than a @JvmStatic function, so
 * Java reads it as NgpSdkConfigQuerySelections.INSTANCE.get__root().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Property initializers in an object run in declaration order. Each list is declared after the
 * lists it embeds, and reordering them would embed a list that is not yet set.
 */
object NgpSdkConfigQuerySelections {
  /**
   * This is the innermost list, so it is declared first. ssoRevokedAppPackages goes through
   * list(), which makes it a list of strings rather than a single string. The other three fields
   * are single Booleans.
   */
  private val androidSdkConfigSelections: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "isDeviceIdTokenDisabled",
          type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
          name = "isSharedLogoutDisabled",
          type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
          name = "isSsoDisabled",
          type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
          name = "ssoRevokedAppPackages",
          type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().list()
      ).build()
  )

  /**
   * Apart from ngpSdkConfig itself, no field here is notNull, so each flag and androidSdkConfig
   * may be null in the response. ssoRevokedAppPackages is a nullable list whose items may also be
   * null.
   */
  private val sdkConfigSelections: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "isFilipinoSupportDisabled",
          type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
          name = "androidSdkConfig",
          type = com.netflix.nfgsdk.internal.graphql.data.d.NGPAndroidSdkConfig.type()
      ).selections(
              androidSdkConfigSelections
          )
          .build()
  )

  /**
   * ngpSdkConfig is notNull, unlike the flags it contains. The "params" variable is passed through
   * under the same name.
   */
  private val ngpSdkConfigFields: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "ngpSdkConfig",
          type = com.netflix.nfgsdk.internal.graphql.data.d.NGPSdkConfig.type().notNull()
      )
          .arguments(
              listOf(
                  CompiledArgument(
                      name = "params",
                      value = CompiledVariable("params")
                  )
              )
          )
          .selections(sdkConfigSelections)
          .build()
  )
  /**
   * The getter returns the same prebuilt list each time it is read, so callers share one instance.
   * The list must not be modified.
   */
  val __root: List<CompiledSelection>
    get() = ngpSdkConfigFields
}
