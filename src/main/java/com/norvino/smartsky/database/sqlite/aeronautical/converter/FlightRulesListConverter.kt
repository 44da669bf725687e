/*
 * Room type converter that stores a list of FlightRules as a JSON array of the enum constant names
 * and rebuilds the list from that text, passing null through as null both ways.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvino.smartsky.models.FlightRules

/*
    Type Converter for List of FlightRules Enum
 */
@Keep
object FlightRulesListConverter {
        @JvmStatic
        @TypeConverter
        fun readType(flightRules: String?):List<FlightRules>?{
            flightRules?.let {
                // Nothing is caught on this path, so malformed JSON, a non-array value or a name
                // that is not a FlightRules constant makes the read throw instead of returning
                // null.
                return jsonParser.parse(flightRules).asJsonArray.map {
                    FlightRules.valueOf(it.asString)
                }
            }
            return null
        }

        private val jsonParser: JsonParser = JsonParser()

        @JvmStatic
        @TypeConverter
        fun writeType(flightRules: List<FlightRules>?):String?{
            flightRules?.let {
                val array = JsonArray()
                flightRules.forEach {flightRule ->
                    array.add(flightRule.name)
                }
                return array.toString()
            }
            return null
        }
}
