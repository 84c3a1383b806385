/*
 * Converts the JSON response of the handle availability query into UpiHandleAvailabilityQuery.Data
 * and back. The upiHandleAvailability object is told apart by __typename. Its adapter reads the
 * type name, then for each candidate type rewinds the buffered object and reads it again with that
 * type's adapter, but only when the name matches. The available branch carries a localized
 * description, read through the localized-string fragment adapter, and the unavailable branch
 * carries an alert, read through the alert fragment adapter. Writing walks the same tree the other
 * way and merges every present branch into one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery

/**
 * Response adapters of the handle availability query.
 */
public class UpiHandleAvailabilityQuery_ResponseAdapter {
  public object Data : Adapter<UpiHandleAvailabilityQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.Data {
      // Null both when the key is absent and when the response holds JSON null for it.
      var upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is required because UpiHandleAvailability rewinds the reader
          // once for each candidate type.
          0 -> upiHandleAvailability = UpiHandleAvailability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.Data(upiHandleAvailability = upiHandleAvailability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpiHandleAvailabilityQuery.Data) {
      writer.name("upiHandleAvailability")
      UpiHandleAvailability.obj(true).nullable().toJson(writer, customScalarAdapters, value.getUpiHandleAvailability())
    }
  }

  public object UpiHandleAvailability : Adapter<UpiHandleAvailabilityQuery.UpiHandleAvailability> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A branch can only be chosen once the type name is known, so a missing __typename throws
      // IllegalStateException here.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The scan for __typename has already consumed the object, so each branch read starts again
      // from its first field.
      reader.rewind()
      // possibleTypes(...).evaluate is true when __typename names this type; for example, a
      // __typename of UPIHandleAvailable reads the description here and leaves the error branch
      // null.
      val onUPIHandleAvailable = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename))
        OnUPIHandleAvailable.fromJson(reader, customScalarAdapters)
      else
        null
      // A second rewind is needed because the first branch may have read to the end of the object.
      // If __typename matches neither type, both branches stay null and only the type name is
      // kept.
      reader.rewind()
      val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename))
        OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      else
        null
      return UpiHandleAvailabilityQuery.UpiHandleAvailability(
        __typename = __typename,
        onUPIHandleAvailable = onUPIHandleAvailable,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpiHandleAvailabilityQuery.UpiHandleAvailability) {
      // The type name and the fields of every non-null branch share one JSON object, mirroring the
      // single object that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // A null branch writes nothing, so a value with no matching branch becomes an object holding
      // only __typename.
      if (value.onUPIHandleAvailable != null) {
        OnUPIHandleAvailable.toJson(writer, customScalarAdapters, value.onUPIHandleAvailable)
      }
      if (value.getOnUPIHandleUnavailableError() != null) {
        OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, value.getOnUPIHandleUnavailableError()!!)
      }
    }
  }

  public object OnUPIHandleAvailable : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES: List<String> = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.OnUPIHandleAvailable {
      var localizedDescription: UpiHandleAvailabilityQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because LocalizedDescription rewinds to read the localized-string fragment; a
          // JSON null gives a null description.
          0 -> localizedDescription = LocalizedDescription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleAvailable(localizedDescription = localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpiHandleAvailabilityQuery.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescription.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  public object LocalizedDescription : Adapter<UpiHandleAvailabilityQuery.LocalizedDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.LocalizedDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A description without __typename throws IllegalStateException, which stops parsing of the
      // whole response.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      reader.rewind()
      // readLocalizedStringFields walks the rewound object from its start, so fields placed before
      // __typename are not missed.
      val localizedStringFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.readLocalizedStringFields(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.LocalizedDescription(__typename = __typename, localizedStringFields = localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpiHandleAvailabilityQuery.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are appended after __typename in the same object, matching the flat
      // shape that fromJson reads.
      LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.writeLocalizedStringFields(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  public object OnUPIHandleUnavailableError : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError {
      var alert: UpiHandleAvailabilityQuery.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the rewind that Alert performs; a JSON null alert becomes null.
          0 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError) {
      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.getAlert())
    }
  }

  public object Alert : Adapter<UpiHandleAvailabilityQuery.Alert> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinding lets AlertFieldsAdapter read the whole alert object from its first field.
      reader.rewind()
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.Alert(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpiHandleAvailabilityQuery.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.getAlertFields())
    }
  }
}
