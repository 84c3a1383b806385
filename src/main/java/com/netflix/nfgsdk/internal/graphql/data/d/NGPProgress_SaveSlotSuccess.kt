/*
 * Supplies the save-slot success object type, which NGPProgress_SaveSlotOutcome lists first among
 * its union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SaveSlotSuccess {
    companion object {
        /**
         * Object type for a successful slot save, with no interfaces.
         */
        private val saveSlotSuccessType: ObjectType = ObjectType("NGPProgress_SaveSlotSuccess")

        fun type(): ObjectType = saveSlotSuccessType
    }
}
