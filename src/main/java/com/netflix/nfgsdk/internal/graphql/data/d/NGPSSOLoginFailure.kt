/*
 * Exposes the NGPSSOLoginFailure object type through type(); it declares no interfaces and is
 * built once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPSSOLoginFailure {
    companion object {
        /**
         * Separate from the plain "LoginFailure" type; the two names are distinct schema
         * types.
         */
        private val loginFailureType = ObjectType("NGPSSOLoginFailure")

        fun type(): ObjectType = loginFailureType
    }
}
