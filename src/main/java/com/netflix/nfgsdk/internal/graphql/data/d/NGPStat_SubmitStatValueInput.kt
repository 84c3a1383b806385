/*
 * Carries the three values of a stat submission; its fields are private and are read through
 * accessor functions. The data class's equals and hashCode include statValue, which is compared
 * using that value's own equals.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

data class NGPStat_SubmitStatValueInput(
    private val statDefinitionName: String,
    private val statValue: Any,
    private val idempotentKey: String
) {
    fun statDefinitionName(): String = statDefinitionName

    fun statValue(): Any = statValue

    fun idempotentKey(): String = idempotentKey

    /**
     * Prints the schema input name with all three fields.
     */
    override fun toString(): String =
        "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
