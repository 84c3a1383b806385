/*
 * Exposes the Long scalar descriptor through type(); within this package the unqualified name Long
 * refers to this class, not kotlin.Long.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class Long {
    companion object {
        /**
         * Schema scalar "Long" maps to kotlin.Any, so no typed Kotlin class is attached.
         */
        private val longType = CustomScalarType("Long", "kotlin.Any")

        fun type(): CustomScalarType = longType
    }
}
