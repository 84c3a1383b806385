package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class CommandValue {
    companion object {
        /**
         * Appears as the third member of ExtLogger.loginOutcome.
         */
        val signupRequiredType: ObjectType = ObjectType("NGPSignupRequired")
    }
}
