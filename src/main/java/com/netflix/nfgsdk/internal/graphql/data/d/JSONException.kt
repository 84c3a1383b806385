package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class JSONException {
    companion object JSONException_3 {
        /**
         * Account object type, which implements the Node interface from ErrorDetails.
         */
        private val accountType: ObjectType = ObjectType("Account",
            implements = listOf(ErrorDetails.nodeType))

        fun valueOf(): ObjectType = accountType
    }
}
