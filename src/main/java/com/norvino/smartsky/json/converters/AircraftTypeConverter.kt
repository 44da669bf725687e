/*
 * Streams an object whose first member is a "types" array into AircraftType objects: read walks
 * the array, parseType reads each object's members, and parseEngine reads the nested engine. Only
 * decoding is done, because write emits nothing. Members with unknown names are skipped. Enum
 * strings that match no constant become null. The four required text fields must be present, or
 * the whole read fails.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.Category
import com.norvino.smartsky.models.profile.Engine
import com.norvino.smartsky.models.profile.EngineType
import com.norvino.smartsky.models.profile.WakeCategory
import com.norvino.smartsky.utils.JsonUtils

class AircraftTypeConverter : TypeAdapter<List<AircraftType>>() {
    /**
     * Serialising is not supported; nothing is written.
     */
    override fun write( out: JsonWriter, value: List<AircraftType>?) {
    }

    // Decoding
    override fun read(jsonReader: JsonReader): List<AircraftType> {
        val aircraftTypes = mutableListOf<AircraftType>()

        jsonReader.beginObject()
        // Only the first member name is checked, ignoring case; endObject below then needs no
        // further members in the object.
        if (jsonReader.nextName().equals("types", true)) {
            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                aircraftTypes += parseType(jsonReader)
            }
            jsonReader.endArray()
        } else {
            // Any other first member is skipped, giving an empty list.
            jsonReader.skipValue()
        }
        jsonReader.endObject()

        return aircraftTypes
    }

    private fun parseType(jsonReader: JsonReader): AircraftType{
        var id: String? = null
        var model: String? = null
        var manufacturer: String? = null
        var symbol: String? = null
        var category: Category? = null
        var engine: Engine? = null
        var wakeCategory: WakeCategory? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "uuid" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> id = jsonReader.nextString()
                }
                "model" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> model = jsonReader.nextString()
                }
                "manufacturer" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> manufacturer = jsonReader.nextString()
                }
                "symbol" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> symbol = jsonReader.nextString()
                }
                "category" -> when (JsonUtils.checkNull(jsonReader)) {
                    // enumValueOf matches constant names exactly, including case, and throws
                    // IllegalArgumentException otherwise; the catch turns that into null.
                    false -> category = try { enumValueOf<Category>(jsonReader.nextString()) } catch (e: Exception) { null }
                }
                "wakeCategory" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> wakeCategory =  try { enumValueOf<WakeCategory>(jsonReader.nextString()) } catch (e: Exception) { null }
                }
                "engine" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> engine = parseEngine(jsonReader)
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        // A missing uuid, manufacturer, model or symbol throws NullPointerException here, which
        // aborts the whole list, not just this type.
        return AircraftType(id!!, manufacturer!!, model!!, symbol!!, category, engine, wakeCategory)
    }

    private fun parseEngine(jsonReader: JsonReader): Engine? {
        var type: EngineType? = null
        var count: Int? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()){
                "type" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> type = try { enumValueOf<EngineType>(jsonReader.nextString()) } catch (e: Exception) { null }
                }
                "count" -> when (JsonUtils.checkNull(jsonReader)) {
                    // nextInt throws if the count is not an integer.
                    false -> count = jsonReader.nextInt()
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        // Both parts are needed, e.g. {"count":2} with no type gives a null engine.
        return if (type != null && count != null) Engine(type, count) else null
    }
}
