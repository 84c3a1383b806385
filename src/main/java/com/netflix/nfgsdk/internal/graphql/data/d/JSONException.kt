package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class JSONException {
    companion object {
        /**
         * Account object type, which implements the Node interface from ErrorDetails.
         */
        val accountType: ObjectType = ObjectType("Account",
            implements = listOf(ErrorDetails.nodeType))
    }
}
