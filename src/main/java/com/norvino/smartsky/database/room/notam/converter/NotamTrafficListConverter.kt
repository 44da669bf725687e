package com.norvino.smartsky.database.room.notam.converter

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvino.smartsky.models.FlightRules
import kotlin.jvm.JvmStatic

object NotamTrafficListConverter {

    private val jsonParser = JsonParser()

    /**
     * Reads a JSON array of enum constant names. Null stays null, and a name missing from
     * FlightRules makes valueOf throw.
     */
    @JvmStatic
    @TypeConverter
    fun readType(json: String?): List<FlightRules>? = json?.let { jsonParser.parse(it).asJsonArray.map { item -> FlightRules.valueOf(item.asString) } }

    @JvmStatic
    @TypeConverter
    fun writeType(types: List<FlightRules>?) = types?.let {
        // Writes constant names in list order. An empty list becomes "[]".
        JsonArray().apply {
            types.forEach { type -> add(type.name) }
        }.toString()
    }

}
