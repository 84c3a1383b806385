package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class ExtLogger {
    companion object {
        /**
         * The LoginOutcome union, whose third member is the signup-required type.
         */
        val loginOutcome: UnionType = UnionType("LoginOutcome",
            LoginSuccess.type(),
            start.JSONException.valueOf(),
            CommandValue.signupRequiredType
        )
    }
}
