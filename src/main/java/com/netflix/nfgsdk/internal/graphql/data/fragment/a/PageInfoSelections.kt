/*
 * Describes, as Apollo compiled selections, the fields read for a paged list's page information
 * and, in the nested ProfileFieldsSelections, for a user profile. Each __root is the entry point,
 * and the private lists above it are the sub-selections its object fields nest. Where a field's
 * type varies, __typename is read first and an inline fragment per possible type picks which
 * sub-fields apply. The avatar field takes its size from the operation variable avatarDimension,
 * so any query using the profile selections must declare it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.d.Image
import com.netflix.nfgsdk.internal.graphql.data.d.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.d.UPIConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID

/**
 * Selections for the page information of a paged list.
 */
object PageInfoSelections {
  /**
   * Both hasNextPage and hasPreviousPage are non-null, while startCursor and endCursor are
   * nullable, so callers must handle a missing cursor.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage", 
      type = CompiledNotNullType(GraphQLBoolean.type())
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage", 
      type = CompiledNotNullType(GraphQLBoolean.type())
    ).build(),
    CompiledField.Builder(
      name = "startCursor", 
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build(),
    CompiledField.Builder(
      name = "endCursor", 
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )
  
  /**
   * Represents a user profile.
   */
  object ProfileFieldsSelections {
    // The url is nullable even when an avatar object comes back for the requested dimension.
    private val urlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build()
    )
    
    // Same shape as the private list in PublicUserSelections; each object keeps its own copy because
    // both are private.
    private val fullHandleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fullHandle", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build()
    )
    
    // publicIdentity, its handle and fullHandle are each nullable, so a profile can lack a handle
    // at any of the three levels.
    private val handleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "handle", 
        type = UPIHandle.type()
      ).selections(fullHandleSelections).build()
    )
    
    // Handle rules: minimum length, maximum length and pattern may each be null, and only
    // isHandleRequired is always present.
    private val handleRuleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "handleMinLength", 
        type = GraphQLInt.type()
      ).build(),
      CompiledField.Builder(
        name = "handleMaxLength", 
        type = GraphQLInt.type()
      ).build(),
      CompiledField.Builder(
        name = "handlePattern", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build(),
      CompiledField.Builder(
        name = "isHandleRequired", 
        type = CompiledNotNullType(GraphQLBoolean.type())
      ).build()
    )
    
    // Read only under the FeatureConfigurationUnavailable branch of handleConfiguration;
    // featureUnavailableReasonSelections has the same shape for the outer FeatureUnavailable
    // branch.
    private val reasonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build()
    )
    
    // handleConfiguration is resolved by __typename: UPIHandleConfiguration reads the handle
    // rules, FeatureConfigurationUnavailable reads reason, and any other type yields only
    // __typename.
    private val configurationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "UPIHandleConfiguration", 
        possibleTypes = listOf("UPIHandleConfiguration")
      ).selections(handleRuleSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "FeatureConfigurationUnavailable", 
        possibleTypes = listOf("FeatureConfigurationUnavailable")
      ).selections(reasonSelections).build()
    )
    
    // Reached only when publicIdentityConfiguration is a UPIConfiguration; handleConfiguration
    // itself is nullable.
    private val handleConfigurationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "handleConfiguration", 
        type = UPIHandleConfigurationOutcome.type
      ).selections(configurationSelections).build()
    )
    
    // Reason read when the whole public identity configuration is FeatureUnavailable.
    private val featureUnavailableReasonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build()
    )
    
    // Outer branch of publicIdentityConfiguration: UPIConfiguration leads to handleConfiguration
    // and its own two-way choice, while FeatureUnavailable gives a reason, so a full answer can
    // nest two __typename checks.
    private val upiConfigSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "UPIConfiguration", 
        possibleTypes = listOf("UPIConfiguration")
      ).selections(handleConfigurationSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "FeatureUnavailable", 
        possibleTypes = listOf("FeatureUnavailable")
      ).selections(featureUnavailableReasonSelections).build()
    )
    
    // Only guid and userId are non-null; every other field, the three nested objects included, may
    // be null. Each private list used here must be declared above this one, and each list a
    // private list uses must be declared above that list. Kotlin initializes object properties top
    // to bottom, so a list declared later would still be null here.
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "guid", 
        type = CompiledNotNullType(GraphQLID.type())
      ).build(),
      CompiledField.Builder(
        name = "userId", 
        type = CompiledNotNullType(GraphQLID.type())
      ).build(),
      CompiledField.Builder(
        name = "name", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build(),
      CompiledField.Builder(
        name = "isAccountOwner", 
        type = GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
        name = "isKids", 
        type = GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
        name = "isPinLocked", 
        type = GraphQLBoolean.type()
      ).build(),
      CompiledField.Builder(
        name = "primaryLanguage", 
        type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
      ).build(),
      CompiledField.Builder(
        name = "avatar", 
        type = Image.type
      ).arguments(listOf(
          CompiledArgument("dimension", CompiledVariable("avatarDimension")))
      ).selections(urlSelections).build(),
      CompiledField.Builder(
        name = "publicIdentity", 
        type = PublicIdentity.type()
      ).selections(handleSelections).build(),
      CompiledField.Builder(
        name = "publicIdentityConfiguration", 
        type = UPIConfigurationOutcome.type
      ).selections(upiConfigSelections).build()
    )
  }
}
