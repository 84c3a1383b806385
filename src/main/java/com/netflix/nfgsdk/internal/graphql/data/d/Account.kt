/*
 * Declares the Account GraphQL object type once and exposes it through type(), recording that
 * Account implements the Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Account {
    companion object {
        /**
         * Account object type, which implements the Node interface.
         */
        private val accountType: ObjectType = ObjectType("Account",
            implements = listOf(Node.type))

        fun type(): ObjectType = accountType
    }
}
