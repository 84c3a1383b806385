package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class AuthFailureError {
    companion object {
        /**
         * The name string must equal the server's __typename exactly.
         */
        val alertDialogType: ObjectType = ObjectType("AlertDialog")
    }
}
