/*
 * Holds the AlertDialog object type as a public companion value, built once when the companion
 * object loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class AlertDialog {
    companion object {
        /**
         * The name string must equal the server's __typename exactly.
         */
        val type: ObjectType = ObjectType("AlertDialog")
    }
}
