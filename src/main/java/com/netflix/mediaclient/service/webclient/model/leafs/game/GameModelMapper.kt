/*
 * Maps GraphQL account fragments into app models: each profile becomes a UserProfileImpl built
 * from its profile fields, and an account becomes an AccountData holding its owner guid and its
 * profile list as given.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.service.deviceauth.e.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

object GameModelMapper {
    /**
     * Converts GraphQL profiles to [UserProfile]s.
     */
    @JvmStatic
    fun toUserProfiles(profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile>): List<UserProfile> {
        // The mapping keeps the input order, and an empty list gives an empty list.
        return profiles.map { com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl(it.getProfileFields()) }
    }

    /**
     * Converts [com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields] to [AccountData].
     */
    fun toAccount(account: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields) = AccountData(account.getOwnerGuid(), account.getProfiles())
}
