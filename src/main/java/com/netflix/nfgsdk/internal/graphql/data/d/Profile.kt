/*
 * Holds the Profile object type, which lists Node.type in implements, as a public companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Profile {
    companion object {
        /**
         * Profile implements Node, as Account does.
         */
        val type: ObjectType = ObjectType("Profile",
            implements = listOf(Node.type))
    }
}
