/*
 * Builds the Apollo compiled selection tree for looking up public users from a list of ids. Each
 * result is a found user, a not-found error or a lookup error, told apart by "__typename". A found
 * user yields its id and, nested under "publicIdentity" and "handle", a "fullHandle" string. Both
 * error branches yield the failing "userId" and a localized "value" text. __root returns
 * requestSelections, which is the only list that binds an operation variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.d.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Slot.NGPPublicUserOutcome

/**
 * Field tree for a lookup of public users by id. Each list is passed into the builder of a list
 * declared below it, and an object's initializers run top to bottom, so children must stay above
 * their parents.
 */
public object NgpPublicUsersQuerySelections {
  /**
   * This is the leaf list for a handle. handleSelections places it under "handle", next to that
   * object's required "__typename", and "fullHandle" is the only text read from a handle.
   */
  private val fullHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )

  /**
   * Wrapping a type in CompiledNotNullType marks it non-null. Both "handle" and its "fullHandle"
   * leaf are left nullable here.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledField.Builder(
      name = "handle",
      type = UPIHandle.type()
    ).selections(fullHandleSelections).build()
  )

  /**
   * These are the fields for the NGPPublicUser branch. "id" is always present, but
   * "publicIdentity" has no NotNull wrapper. A found user may therefore have no identity and no
   * handle to show, and callers must handle that case.
   */
  private val publicIdentitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity",
      type = PublicIdentity.type()
    ).selections(handleSelections).build()
  )

  /**
   * This text leaf belongs to the not-found branch's "localizedDescription". "value" is nullable,
   * so even a description that is present can lack text. It is read only when the object's
   * "__typename" is NGPPublicUserNotFoundError, because only then does userSelections, and with it
   * this list, apply.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )

  /**
   * Fields read when an id resolves to NGPPublicUserNotFoundError. Only "localizedDescription" may
   * be null.
   */
  private val userSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.d.LocalizedString.type
    ).selections(valueSelections).build()
  )

  /**
   * This text leaf belongs to the lookup-error branch. It holds the same single nullable "value"
   * field as valueSelections but is a separate list instance, declared here, above
   * errorUserSelections, which embeds it.
   */
  private val localizedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )

  /**
   * Same field shape as userSelections but a separate list, so an edit to one branch does not
   * change the other.
   */
  private val errorUserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.d.LocalizedString.type
    ).selections(localizedSelections).build()
  )

  /**
   * "__typename" is selected at this level so the response's concrete type can be matched against
   * each fragment's possibleTypes. Only the fragment whose type matches contributes its fields.
   */
  private val publicUserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUser",
      possibleTypes = listOf("NGPPublicUser")
    ).selections(publicIdentitySelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUserNotFoundError",
      possibleTypes = listOf("NGPPublicUserNotFoundError")
    ).selections(userSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUserLookupError",
      possibleTypes = listOf("NGPPublicUserLookupError")
    ).selections(errorUserSelections).build()
  )

  /**
   * "userIds" is bound to the operation variable of the same name, which the operation must
   * declare. The list itself may be null but its elements may not.
   */
  private val requestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPublicUsers",
      type = CompiledListType(CompiledNotNullType(NGPPublicUserOutcome.type()))
    ).arguments(listOf(
      CompiledArgument(
        name = "userIds",
        value = CompiledVariable("userIds")
      )
    )).selections(publicUserSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  public fun __root(): List<CompiledSelection> = requestSelections
}
