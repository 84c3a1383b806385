/*
 * Supplies the String scalar descriptor through type(), which always returns the single instance
 * created when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        /**
         * The built-in String scalar maps directly to kotlin.String.
         */
        private val stringType = CustomScalarType("String", "kotlin.String")

        fun type(): CustomScalarType = stringType
    }
}
