/*
 * Holds the compiled selection tree for the allocateSyntheticTests mutation field, which Apollo
 * walks to read the reply. Object properties are initialized in the order they are declared, and
 * root embeds data, so data must stay declared before root.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.TestAllocation
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLInt

// Compiled selection set for the allocateSyntheticTests field.
object AllocateSyntheticTestsMutationSelections {
    /**
     * Each element must carry both testId and cell; a missing one fails parsing.
     */
    private val data: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "testId", type = CompiledNotNullType(ofType = GraphQLInt.type())).build(),
        CompiledField.Builder(name = "cell", type = CompiledNotNullType(ofType = GraphQLInt.type())).build()
    )

    /**
     * The list itself may be null, but its elements may not, so a null entry fails the whole
     * field. payload is fed from the variable appData.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "allocateSyntheticTests",
            type = CompiledListType(ofType = CompiledNotNullType(ofType = TestAllocation.type))
        ).arguments(listOf(CompiledArgument(name = "payload", value = CompiledVariable(name = "appData")))).selections(data).build()
    )

    @JvmStatic
    fun __root(): List<CompiledSelection> = root
}
