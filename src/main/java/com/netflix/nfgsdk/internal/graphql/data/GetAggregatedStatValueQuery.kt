/*
 * Describes a GraphQL query that asks the server for the aggregated value of one stat, named by
 * aggregatedStatName, and hooks it into the Apollo runtime. The runtime takes the document, name
 * and id from the companion constants. It writes the variable through the variables adapter and
 * parses the JSON reply through the response adapter into Data. The reply's field is nullable and
 * carries its typename plus the aggregatedStatOutcome fragment, whose cases are success, unknown
 * stat definition and value not found.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

class GetAggregatedStatValueQuery(
  public val aggregatedStatName: String,
) : Query<GetAggregatedStatValueQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes aggregatedStatName as the $aggregatedStatName variable, which the document declares as
   * a non-null ID.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      com.netflix.nfgsdk.internal.graphql.data.c.GetAggregatedStatValueQuery_VariablesAdapter.serializeVariables(writer,
      customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.GetAggregatedStatValueQuery_ResponseAdapter.Data.obj()

  /**
   * The root field has an empty name and the QueryRoot type; its selections come from the shared
   * selection set, so they match the fields the document requests.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(name = "", type = QueryRoot.type())
    return builder.selections(selections =
        com.netflix.nfgsdk.internal.graphql.data.b.GetAggregatedStatValueQuerySelections.__root).build()
  }

  /**
   * Two queries are equal exactly when they ask for the same stat name, which keeps equals
   * consistent with hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetAggregatedStatValueQuery) return false
    return aggregatedStatName == other.aggregatedStatName
  }

  public override fun hashCode(): Int = aggregatedStatName.hashCode()

  public override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  public companion object {
    public val OPERATION_ID: String = "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

    public val OPERATION_DOCUMENT: String =
        "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    public val OPERATION_NAME: String = "GetAggregatedStatValue"
  }

  /**
   * ngpStat_aggregatedStatValue is null when the server returns null for that field.
   */
  public data class Data(
    public val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?,
  ) : Query.Data

  /**
   * __typename tells which outcome type the server sent, and the fragment holds that outcome's
   * fields, such as statDefinitionName and aggregatedStatValue on success.
   */
  public data class NgpStat_aggregatedStatValue(
    public val __typename: String,
    public val aggregatedStatOutcome: com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome,
  )
}
