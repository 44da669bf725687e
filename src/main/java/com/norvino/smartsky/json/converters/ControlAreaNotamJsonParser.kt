/*
 * Parses a NOTAM JSON string into an AirspaceNotam using a Gson instance with custom deserialisers
 * for AltitudeLimit and DayCode. Any parse failure gives null rather than an exception. The nested
 * altitude converter expects the number and unit inside an inner "value" object and the reference
 * beside it.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norvino.smartsky.database.sqlite.aeronautical.converter.TimesheetTypeConverter
import com.norvino.smartsky.extensions.gson.takeAsString
import com.norvino.smartsky.models.navdata.aeronautical.properties.AltitudeLimit
import com.norvino.smartsky.models.navdata.aeronautical.properties.DayCode
import com.norvino.smartsky.models.notam.AirspaceNotam
import java.lang.reflect.Type

object ControlAreaNotamJsonParser {
    /**
     * Built once and reused for every parse call.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(AltitudeLimit::class.java, NotamAltitudeLimitJsonConverter())
        .registerTypeAdapter(DayCode::class.java, TimesheetTypeConverter.DayCodeJsonDeserializer())
        .create()
    /**
     * Malformed JSON or a failing converter gives null instead of throwing.
     */
    fun parse(notamJson: String): AirspaceNotam? {
        return try {
            gson.fromJson(notamJson, AirspaceNotam::class.java)
        } catch (exception: Exception) {
            null
        }
    }


    class NotamAltitudeLimitJsonConverter : JsonDeserializer<AltitudeLimit?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AltitudeLimit? {
            // A non-object element gives a null limit.
            val altObject = json as? JsonObject ?: return null
            // Expected shape: {"value":{"value":…,"unit":…},"reference":…}; if the outer "value"
            // is missing or not an object, both value and unit are null.
            val (value, unit) = (altObject["value"] as? JsonObject)
                ?.run { this.takeAsString("value") to this.takeAsString("unit") }
                ?: (null to null)
            val reference = altObject.takeAsString("reference")

            return AltitudeLimit(value, unit, reference)
        }
    }
}
