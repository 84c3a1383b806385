package com.netflix.nfgsdk.internal.graphql.data.d

data class Data(
    val statDefinitionName: String,
    val statValue: Any,
    val idempotentKey: String
) {
    /**
     * Prints the schema input name, not the class name Data.
     */
    override fun toString(): String =
        "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
