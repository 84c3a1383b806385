/*
 * Provides the LoginFailure object type, which LoginOutcome reads through type() when it builds
 * its union of login results.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class LoginFailure {
    companion object {
        /**
         * The plain "LoginFailure" type, separate from "NGPSSOLoginFailure".
         */
        private val loginFailureType = ObjectType("LoginFailure")

        fun type(): ObjectType = loginFailureType
    }
}
