package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class resetSequence {
    companion object JSONException {
        /**
         * Separate from the plain "LoginFailure" type in start; the two names are distinct schema
         * types.
         */
        private val loginFailureType = ObjectType("NGPSSOLoginFailure")

        fun NetworkError(): ObjectType = loginFailureType
    }
}
