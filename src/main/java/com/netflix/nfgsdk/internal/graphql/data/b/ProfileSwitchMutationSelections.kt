/*
 * Builds the Apollo compiled selection tree for switching profiles. The "ngpProfileSwitch" field
 * takes a profile access pin and a target profile guid, both from operation variables. Based on
 * "__typename", it returns one of two results. A success carries a new access token, the profile
 * and an optional authenticated user. A failure carries a reason and optional localized text. The
 * lists are declared leaves first, so each already holds its value when a later list embeds it,
 * and "ngpProfileSwitch" itself has no NotNull wrapper, so the whole result may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.NGPAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.d.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.d.NGPAccessToken
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchOutcome
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfile
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString

// Compiled selection set for the ngpProfileSwitch field.
object ProfileSwitchMutationSelections {
    /**
     * Reused wherever only a token string is selected; the value is required, so a null token
     * fails parsing of the enclosing object.
     */
    private val token: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "token", type = CompiledNotNullType(ofType = GraphQLString.type())).build()
    )

    /**
     * These are the profile fields selected on success. Both "id" and "loggingId" are required, so
     * whenever the success fragment applies, the profile always carries its id and its logging id.
     * Any other profile data is not fetched by this tree.
     */
    private val ngpProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType = GraphQLID.type())).build(),
        CompiledField.Builder(name = "loggingId", type = CompiledNotNullType(ofType = GraphQLString.type())).build()
    )

    /**
     * Only the user's "id" is selected. It is required whenever the user object itself is present,
     * but the user object may be missing on success.
     */
    private val ngpAuthenticatedUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType = GraphQLID.type())).build()
    )

    /**
     * accessToken and ngpProfile are required on a success result, while ngpAuthenticatedUser may
     * be null, so callers must handle a success that has no user.
     */
    private val NGPProfileSwitchSuccess: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "accessToken", type = CompiledNotNullType(ofType = NGPAccessToken.type)).selections(
            token
        ).build(),
        CompiledField.Builder(name = "ngpProfile", type = CompiledNotNullType(ofType = NGPProfile.type())).selections(
            ngpProfile
        ).build(),
        CompiledField.Builder(name = "ngpAuthenticatedUser", type = NGPAuthenticatedUser.type()).selections(
            ngpAuthenticatedUser
        ).build()
    )

    /**
     * This leaf holds the failure text. "value" has no NotNull wrapper, so even a
     * "localizedString" that is present can arrive without text. It is embedded only in the
     * failure branch, below this declaration.
     */
    private val value: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = GraphQLString.type()).build()
    )

    /**
     * reason is always present on a failure, but localizedString and its value may both be null,
     * so a failure can carry no displayable text.
     */
    private val NGPProfileSwitchFailure: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "reason", type = CompiledNotNullType(ofType = NGPProfileSwitchFailureReason.type())).build(),
        CompiledField.Builder(name = "localizedString", type = LocalizedString.type).selections(
            value
        ).build()
    )

    /**
     * __typename is required and tells the parser which of the two fragments applies; a type
     * matching neither fragment yields only __typename.
     */
    private val ngpProfileSwitch: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType = GraphQLString.type())).build(),
        CompiledFragment.Builder(typeCondition = "NGPProfileSwitchSuccess", possibleTypes = listOf("NGPProfileSwitchSuccess")).selections(
            NGPProfileSwitchSuccess
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPProfileSwitchFailure", possibleTypes = listOf("NGPProfileSwitchFailure")).selections(
            NGPProfileSwitchFailure
        ).build()
    )

    /**
     * targetProfileGuid is bound to the variable profileGuid, not to a same-named variable, so the
     * variables map must use the key "profileGuid". Both arguments come from variables only, with
     * no inline values.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpProfileSwitch", type = NGPProfileSwitchOutcome.type).arguments(
            listOf(
                CompiledArgument(
                    name = "profileAccessPin",
                    value = CompiledVariable(name = "profileAccessPin")
                ),
                CompiledArgument(name = "targetProfileGuid", value = CompiledVariable(name = "profileGuid"))
            )
        ).selections(ngpProfileSwitch).build()
    )

    /**
     * Every call returns the same prebuilt list rather than building a new one.
     */
    @JvmStatic
    fun __root(): List<CompiledSelection> = root
}
