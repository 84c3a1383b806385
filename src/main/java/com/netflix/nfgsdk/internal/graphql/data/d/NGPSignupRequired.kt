/*
 * Exposes the signup-required object type as a public companion value with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPSignupRequired {
    companion object {
        /**
         * Appears as the third member of LoginOutcome.type.
         */
        val type: ObjectType = ObjectType("NGPSignupRequired")
    }
}
