/*
 * Reads stored JSON into a list of Radio through Gson, with a TypeToken carrying the element type.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.norvino.smartsky.models.navdata.aeronautical.properties.Radio
import java.lang.reflect.Type

@Keep
object RadioListConverter {

        private val gson: Gson = Gson()

        private val typeToken: Type = object : TypeToken<List<Radio>>() {}.type

        @JvmStatic
        @TypeConverter
        fun fromJson(json: String?): List<Radio> {
            return json?.let {
                try{
                    gson.fromJson<List<Radio>>(json,typeToken)
                }catch(_:JsonParseException){
                    null
                }
            } ?: emptyList()
        }
}
