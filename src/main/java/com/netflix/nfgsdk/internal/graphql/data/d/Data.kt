package com.netflix.nfgsdk.internal.graphql.data.d

data class Data(
    private val statDefinitionName: String,
    private val statValue: Any,
    private val idempotentKey: String
) {
    fun valueOf(): String = statDefinitionName

    fun JSONException(): Any = statValue

    fun values(): String = idempotentKey

    /**
     * Prints the schema input name, not the class name Data.
     */
    override fun toString(): String =
        "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
