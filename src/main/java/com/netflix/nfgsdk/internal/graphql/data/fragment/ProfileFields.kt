/*
 * Holds one profile as an immutable tree: the top-level profile fields plus nested avatar, public
 * identity and public identity configuration objects. The configuration parts model GraphQL type
 * conditions. Each level keeps its __typename and one nullable field per possible type, and
 * ProfileFieldsImpl_ResponseAdapter fills only the field whose type matches. Every class writes
 * its own equals, hashCode and toString. The outer classes delegate to the nested ones, so
 * equality and hashing run down the whole tree. All fields are val of immutable types, so an
 * object's hash never changes while it is used as a set member or map key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Profile data compared by value. equals, hashCode and toString are written out by hand, so a new
 * constructor field must be added to all three. Otherwise equal objects may hash differently.
 */
class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,

    val avatar: Avatar?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?
) : Fragment.Data {
    
    /**
     * Wraps a single nullable url. Avatar(url = null) and a null avatar both add 0 to
     * ProfileFields.hashCode, so they collide in hash, but equals still tells them apart.
     */
    class Avatar(
        val url: String?
    ) {


        /**
         * A null url prints as url=null, the same text a missing key would give after reading.
         */
        override fun toString(): String {
            return "Avatar(url=$url)"
        }

        /**
         * Every equals in this tree follows the same order: identity first as a shortcut, then
         * type, then each field, returning false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Avatar) return false

            if (url != other.url) return false

            return true
        }

        /**
         * A null url hashes to 0, which matches equals treating two null urls as equal.
         */
        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }
    }

    /**
     * Holds only the nested handle. Unlike the PublicUser.PublicIdentity built in
     * PublicUserImpl_ResponseAdapter, it carries no __typename.
     */
    class PublicIdentity(
        val handle: Handle?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PublicIdentity) return false

            // Delegates to Handle.equals. Two identities with null handles are equal, but one with
            // a null handle never equals one holding Handle(fullHandle = null).
            if (handle != other.handle) return false

            return true
        }

        /**
         * Reuses the handle's hash unchanged, so PublicIdentity(h) and h hash the same; equals
         * still keeps them apart by type.
         */
        override fun hashCode(): Int {
            return handle?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PublicIdentity(handle=$handle)"
        }
    }

    /**
     * The full handle string may be null even when the Handle object itself is present.
     */
    class Handle(
        val fullHandle: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Only ProfileFields.Handle passes this check, so it never equals PublicUser.Handle,
            // even when both have the same fullHandle.
            if (other !is Handle) return false

            if (fullHandle != other.fullHandle) return false

            return true
        }

        /**
         * Handle(null) hashes to 0, the same as a null handle inside PublicIdentity, yet the two
         * are unequal.
         */
        override fun hashCode(): Int {
            return fullHandle?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Handle(fullHandle=$fullHandle)"
        }
    }

    /**
     * __typename holds the concrete GraphQL type. onUPIConfiguration and onFeatureUnavailable hold
     * the fields selected for each possible type, and either may be null.
     */
    class PublicIdentityConfiguration(
        val __typename: String,
        val onUPIConfiguration: OnUPIConfiguration?,
        val onFeatureUnavailable: OnFeatureUnavailable?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PublicIdentityConfiguration) return false

            // The type name is part of equality, so two configurations whose branch fields are
            // both null still differ when their types differ.
            if (__typename != other.__typename) return false

            // Each branch is compared with its own equals, so OnUPIConfiguration equality reaches
            // down through HandleConfiguration to every handle rule.
            if (onUPIConfiguration != other.onUPIConfiguration) return false

            if (onFeatureUnavailable != other.onFeatureUnavailable) return false

            return true
        }

        /**
         * When both branches are null the result is __typename.hashCode() * 961 (31 * 31),
         * wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            // Example: with only onFeatureUnavailable set, holding reason r, the result is
            // __typename.hashCode() * 961 + r.hashCode(), because OnFeatureUnavailable hashes to
            // its reason's hash.
            var result = __typename.hashCode()
            result = 31 * result + (onUPIConfiguration?.hashCode() ?: 0)
            result = 31 * result + (onFeatureUnavailable?.hashCode() ?: 0)
            return result
        }

        /**
         * Nested branches print through their own toString, so the whole subtree appears on one
         * line.
         */
        override fun toString(): String {
            return "PublicIdentityConfiguration(__typename=$__typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"
        }

    }

    /**
     * The UPIConfiguration branch. A present branch with a null handleConfiguration is a different
     * state from an absent branch, and equals and hashCode keep the two apart only through the
     * parent's null check.
     */
    class OnUPIConfiguration(
        val handleConfiguration: HandleConfiguration?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnUPIConfiguration) return false

            if (handleConfiguration != other.handleConfiguration) return false

            return true
        }

        override fun hashCode(): Int {
            return handleConfiguration?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"
        }
    }

    /**
     * This has the same shape as PublicIdentityConfiguration one level down: __typename plus one
     * nullable field per possible type.
     */
    class HandleConfiguration(
        val __typename: String,
        val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
        val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is HandleConfiguration) return false

            // As in PublicIdentityConfiguration, __typename is compared before the branches, so
            // configurations of different types never match.
            if (__typename != other.__typename) return false

            if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false

            if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false

            return true
        }

        /**
         * Uses the same 31-based combination as PublicIdentityConfiguration.hashCode, with
         * __typename weighted by 961 when both branches are present.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
            result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HandleConfiguration(__typename=$__typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
        }
    }

    /**
     * Handle rules for the UPIHandleConfiguration branch. The two lengths and the pattern are kept
     * as given, each possibly null, while isHandleRequired is always present.
     */
    class OnUPIHandleConfiguration(
        val handleMinLength: Int?,
        val handleMaxLength: Int?,
        val handlePattern: String?,
        val isHandleRequired: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnUPIHandleConfiguration) return false

            // Int? values compare by value under Kotlin's ==, so 3 equals 3, and null equals only
            // null.
            if (handleMinLength != other.handleMinLength) return false

            if (handleMaxLength != other.handleMaxLength) return false

            // handlePattern is compared as plain text. Two patterns that accept the same handles
            // but are spelled differently are unequal.
            if (handlePattern != other.handlePattern) return false

            if (isHandleRequired != other.isHandleRequired) return false

            return true
        }

        override fun hashCode(): Int {
            // When every nullable field is null, the hash depends only on the flag: 1 when
            // required, 0 otherwise.
            var result = handleMinLength?.hashCode() ?: 0
            // Example: min 3, max 20, pattern null and required true give 3, then 31*3+20 = 113,
            // then 31*113+0 = 3503, then 31*3503+1 = 108594.
            result = 31 * result + (handleMaxLength?.hashCode() ?: 0)
            result = 31 * result + (handlePattern?.hashCode() ?: 0)
            // The flag contributes 1 or 0, not Boolean.hashCode()
            result = 31 * result + (if (isHandleRequired) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
        }
    }

    /**
     * Carries the optional reason for the FeatureConfigurationUnavailable branch. It is shaped
     * like OnFeatureUnavailable, but its equals accepts only its own class, so the two never
     * compare equal even with the same reason.
     */
    class OnFeatureConfigurationUnavailable(
        val reason: String?
    ) {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnFeatureConfigurationUnavailable) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            return reason?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnFeatureConfigurationUnavailable(reason=$reason)"
        }
    }

    /**
     * Carries the optional reason for the FeatureUnavailable branch at the top configuration
     * level.
     */
    class OnFeatureUnavailable(
        val reason: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnFeatureUnavailable) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            return reason?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnFeatureUnavailable(reason=$reason)"
        }
    }

    /**
     * Lists every constructor field in declaration order, and nested objects are expanded by their
     * own toString.
     */
    override fun toString(): String {
        return "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration)"
    }

    /**
     * Nested parts are compared through their own equals, so two profiles match only when the whole
     * nested tree matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfileFields) return false

        // Any single differing field makes the profiles unequal, including one deep inside
        // publicIdentityConfiguration.
        if (guid != other.guid) return false

        if (userId != other.userId) return false

        if (name != other.name) return false

        if (isAccountOwner != other.isAccountOwner) return false

        if (isKids != other.isKids) return false

        if (isPinLocked != other.isPinLocked) return false

        if (primaryLanguage != other.primaryLanguage) return false

        if (avatar != other.avatar) return false

        if (publicIdentity != other.publicIdentity) return false

        if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        // guid and userId are non-null, so they are hashed without the 0 fallback used for the
        // other fields.
        var result = guid.hashCode()
        // Each step multiplies by 31 before adding, so guid's hash ends up multiplied by 31 to the
        // ninth power, wrapping on Int overflow. Swapping the values of two fields therefore
        // changes the result.
        result = 31 * result + userId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        // Boolean.hashCode() gives 1231 for true and 1237 for false, and null gives 0. All three
        // states of each flag therefore hash apart.
        result = 31 * result + (isAccountOwner?.hashCode() ?: 0)
        result = 31 * result + (isKids?.hashCode() ?: 0)
        result = 31 * result + (isPinLocked?.hashCode() ?: 0)
        result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
        // Nested objects add their own hashCode. For Avatar that is just its url's hash.
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (publicIdentity?.hashCode() ?: 0)
        result = 31 * result + (publicIdentityConfiguration?.hashCode() ?: 0)
        return result
    }
}
