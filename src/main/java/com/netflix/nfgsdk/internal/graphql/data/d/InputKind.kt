package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class InputKind {
    companion object {
        /**
         * Profile implements Node, as Account does in JSONException.
         */
        val profileType: ObjectType = ObjectType("Profile",
            implements = listOf(ErrorDetails.nodeType))
    }
}
