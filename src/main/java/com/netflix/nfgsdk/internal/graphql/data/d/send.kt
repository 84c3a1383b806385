package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class send {
    companion object AuthFailureError {
        /**
         * The built-in String scalar maps directly to kotlin.String.
         */
        private val stringType = CustomScalarType("String", "kotlin.String")

        fun NetworkError(): CustomScalarType = stringType
    }
}
