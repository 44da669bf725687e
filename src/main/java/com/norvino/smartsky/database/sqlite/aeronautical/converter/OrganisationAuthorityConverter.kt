/*
 * Room type converter that reads a JSON array into a list of OrganisationAuthority with a plain
 * Gson instance and never returns null.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.norvino.smartsky.models.navdata.aeronautical.properties.OrganisationAuthority
import java.lang.reflect.Type

@Keep
object OrganisationAuthorityConverter {

        private val gson:Gson = Gson()

        private val typeToken:Type = object : TypeToken<List<OrganisationAuthority>>() {}.type

        @JvmStatic
        @TypeConverter
        fun fromJson(json: String?): List<OrganisationAuthority> {
            return json?.let {
                try{
                    gson.fromJson<List<OrganisationAuthority>>(json,typeToken)
                }catch(_:JsonParseException){
                    null
                }
            } ?: emptyList()
        }
}
