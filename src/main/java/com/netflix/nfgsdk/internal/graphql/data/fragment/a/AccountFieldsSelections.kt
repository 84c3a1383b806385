/*
 * Describes, as Apollo compiled selections, the fields read for an account owner: ownerGuid and
 * its profiles. Each profile's fields come from PageInfoSelections.ProfileFieldsSelections under a
 * Profile type condition. Any operation using this selection therefore inherits that list's need
 * for an avatarDimension variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.Profile
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID

/**
 * Selections for an owner and its user profiles.
 */
object AccountFieldsSelections {
  /**
   * Profile fields come from ProfileFieldsSelections, so a change there changes the profiles
   * of every owner read through this selection.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Profile", 
      possibleTypes = listOf("Profile")
    ).selections(PageInfoSelections.ProfileFieldsSelections.__root).build()
  )
  
  /**
   * profiles is a non-null list of non-null items. An owner with no profiles yields an empty list,
   * never null.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ownerGuid", 
      type = CompiledNotNullType(GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "profiles", 
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(Profile.type)))
    ).selections(profileSelections).build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = root
}
