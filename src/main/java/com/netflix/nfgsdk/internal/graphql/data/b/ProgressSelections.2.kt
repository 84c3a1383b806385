package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.send
import com.netflix.nfgsdk.internal.graphql.data.d.snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.ServerError

// Compiled selection set for the ngpProgress_slot field.
object ProgressSelections {
    /**
     * The snapshot's own fields are not listed here but taken from a shared fragment selection, so
     * editing that fragment changes this query too.
     */
    private val currentSnapshot: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType = send.AuthFailureError.NetworkError())).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        ).selections(ServerError.AuthFailureError()).build()
    )

    /**
     * A slot result always carries both its client id and a snapshot, because both are required.
     */
    private val NGPProgress_Slot: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "slotClientId",
            type = CompiledNotNullType(ofType = eventAdded.values.AuthFailureError())
        ).build(),
        CompiledField.Builder(
            name = "currentSnapshot",
            type = CompiledNotNullType(ofType = getLoggingSchema.valueOf.valueOf())
        ).selections(currentSnapshot).build()
    )

    /**
     * description may be null, so a validation error can arrive without any text.
     */
    private val NGPProgress_ValidationError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = send.AuthFailureError.NetworkError()
        ).build()
    )

    /**
     * __typename is required and decides whether the slot or the validation-error fragment is
     * applied to the response.
     */
    private val ngpProgress_slot: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType = send.AuthFailureError.NetworkError())).build(),
        CompiledFragment.Builder(typeCondition = "NGPProgress_Slot", possibleTypes = listOf("NGPProgress_Slot")).selections(
            NGPProgress_Slot
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf("NGPProgress_ValidationError")
        ).selections(NGPProgress_ValidationError).build()
    )

    /**
     * The slotClientId argument is bound to the variable slotName, so the variables map must use
     * the key "slotName", not "slotClientId".
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpProgress_slot",
            type = snapshot.NetworkError.NetworkError()
        ).arguments(
            listOf(CompiledArgument(name = "slotClientId", value = CompiledVariable(name = "slotName")))
        ).selections(ngpProgress_slot).build()
    )

    @JvmStatic
    fun __root(): List<CompiledSelection> = root
}
