/*
 * Holds the localized string fragment as a non-null typename and a nullable value, compared and
 * hashed field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the LocalizedStringFields fragment, holding the `__typename` and `value` fields.
 */
class LocalizedStringFields(
    val __typename: String,
    val value: String?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedStringFields) return false
        if (__typename != other.__typename) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // A null value contributes 0, so its hash is 31 times the typename's hash.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocalizedStringFields(__typename=$__typename, value=$value)"
}
