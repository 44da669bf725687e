/*
 * Room type converter that reads stored JSON into a list of Timesheet. Its Gson instance has a
 * custom DayCode deserializer, so day codes are matched by enum constant name.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.norvino.smartsky.models.navdata.aeronautical.properties.DayCode
import com.norvino.smartsky.models.navdata.aeronautical.properties.Timesheet
import java.lang.reflect.Type

@Keep
object TimesheetTypeConverter {
    /**
     * Returning null for a name that is not a DayCode constant leaves that one field null instead
     * of failing the whole list.
     */
    class DayCodeJsonDeserializer:JsonDeserializer<DayCode> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): DayCode? {
            val value = json.asString
            return try{
                enumValueOf<DayCode>(value)
            }catch(_:java.lang.Exception){
                null
            }
        }

    }

        private val gson: Gson = GsonBuilder().registerTypeAdapter(DayCode::class.java, DayCodeJsonDeserializer()).create()

        private val typeToken: Type = object : TypeToken<List<Timesheet>>() {}.type

        @JvmStatic
        @TypeConverter
        fun fromJson(json: String?): List<Timesheet> {
            return json?.let {
                try{
                    gson.fromJson<List<Timesheet>>(json,typeToken)
                }catch(_:JsonParseException){
                    // Unlike the other list readers, malformed JSON yields an empty list directly
                    // here; the outer elvis covers null input and a JSON null.
                    emptyList()
                }
            } ?: emptyList()
        }

}
