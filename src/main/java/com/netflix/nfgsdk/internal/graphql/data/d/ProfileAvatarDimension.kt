/*
 * Lists the avatar sizes the schema allows, each keyed by its raw string. safeValueOf maps a
 * response string to a constant by scanning values() in declaration order, and it falls back to
 * UNKNOWN__ when nothing matches. The schema EnumType descriptor is held privately in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class ProfileAvatarDimension(val rawValue: String) {
    AVATAR_SIZE_32("AVATAR_SIZE_32"),
    AVATAR_SIZE_34("AVATAR_SIZE_34"),
    AVATAR_SIZE_50("AVATAR_SIZE_50"),
    AVATAR_SIZE_52("AVATAR_SIZE_52"),
    AVATAR_SIZE_56("AVATAR_SIZE_56"),
    AVATAR_SIZE_64("AVATAR_SIZE_64"),
    AVATAR_SIZE_66("AVATAR_SIZE_66"),
    AVATAR_SIZE_80("AVATAR_SIZE_80"),
    AVATAR_SIZE_100("AVATAR_SIZE_100"),
    AVATAR_SIZE_104("AVATAR_SIZE_104"),
    AVATAR_SIZE_112("AVATAR_SIZE_112"),
    AVATAR_SIZE_116("AVATAR_SIZE_116"),
    AVATAR_SIZE_160("AVATAR_SIZE_160"),
    AVATAR_SIZE_190("AVATAR_SIZE_190"),
    AVATAR_SIZE_200("AVATAR_SIZE_200"),
    AVATAR_SIZE_310("AVATAR_SIZE_310"),
    AVATAR_SIZE_320("AVATAR_SIZE_320"),
    /**
     * Fallback for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema enum name, which must match the server's spelling.
         */
        private val type: EnumType = EnumType("ProfileAvatarDimension")

        /**
         * Searches all constants in order. A value the server sends but this enum lacks, such as
         * "AVATAR_SIZE_48", maps to UNKNOWN__ instead of throwing like valueOf.
         */
        fun safeValueOf(rawValue: String): ProfileAvatarDimension {
            // Matching is exact and case-sensitive: "AVATAR_SIZE_32" returns AVATAR_SIZE_32, while
            // "avatar_size_32" or an empty string returns UNKNOWN__. Each call allocates a new
            // values() array.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
