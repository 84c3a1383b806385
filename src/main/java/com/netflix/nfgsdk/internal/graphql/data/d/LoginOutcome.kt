/*
 * Builds the LoginOutcome union from the success, failure and signup-required types, reading each
 * one from its companion when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class LoginOutcome {
    companion object {
        /**
         * The LoginOutcome union, whose third member is the signup-required type.
         */
        val type: UnionType = UnionType("LoginOutcome",
            LoginSuccess.type(),
            LoginFailure.type(),
            NGPSignupRequired.type
        )
    }
}
