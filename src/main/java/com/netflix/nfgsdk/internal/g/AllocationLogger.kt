/*
 * Turns allocated synthetic tests into a map from test ID string to cell, then adds it to the
 * logger's context as test allocations.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import org.json.JSONObject

/**
 * Adds the synthetic test allocations to the logging context.
 */
object AllocationLogger {
    fun log(list: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) {
        // Duplicate test IDs keep the last cell.
        val allocations = list.associate {
            "${it.getTestId()}" to it.getCell()
        }
        Logger.addContext(TestAllocations(JSONObject(allocations)))
    }
}
