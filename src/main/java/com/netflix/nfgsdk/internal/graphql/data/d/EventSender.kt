package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class EventSender {
    companion object {
        /**
         * Image object type with no declared interfaces.
         */
        val imageType: ObjectType = ObjectType("Image")
    }
}
