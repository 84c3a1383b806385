/*
 * Holds an account's owner GUID and its list of profiles as Apollo fragment data, with equality
 * and hashing based on values. Each Profile pairs a __typename with a ProfileFields. equals and
 * hashCode go from AccountFields through the list into each Profile, and end at ProfileFields' own
 * implementations.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class AccountFields(
    private val ownerGuid: String,
    private val profiles: List<Profile>
) : Fragment.Data {
    fun getOwnerGuid(): String = ownerGuid

    fun getProfiles(): List<Profile> = profiles

    class Profile(
        val __typename: String,
        private val profileFields: ProfileFields
    ) {
        fun getProfileFields(): ProfileFields = profileFields

        override fun toString(): String {
            return "Profile(__typename=$__typename, profileFields=$profileFields)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Profile) return false

            // Two profiles are equal only when both the __typename and the ProfileFields contents
            // match.
            if (__typename != other.__typename) return false

            if (profileFields != other.profileFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // profileFields is non-null, so its full ProfileFields hash is used directly.
            result = 31 * result + profileFields.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "AccountFields(ownerGuid=$ownerGuid, profiles=$profiles)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccountFields) return false

        if (ownerGuid != other.ownerGuid) return false

        // List equality compares elements pairwise in order, so the same profiles in a different
        // order make the accounts unequal.
        if (profiles != other.profiles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ownerGuid.hashCode()
        // With ownerGuid hash g, the result is 31*g + profiles.hashCode(). The list hash also
        // depends on element order, which matches equals.
        result = 31 * result + profiles.hashCode()
        return result
    }
}
