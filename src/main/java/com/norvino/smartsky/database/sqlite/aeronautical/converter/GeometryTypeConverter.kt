/*
 * Turns stored GeoJSON geometry text into a Geometry, or into only its first Coordinates, through
 * one shared Gson instance. Both readers return null for null input or a JsonParseException.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.norvino.smartsky.json.converters.GeometryTypeAdapter
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.geojson.geometry.Geometry

/*
    Type converter to allow proper serialisation of JSON GeoJSON location data
    into the type Geometry
 */
@Keep
object GeometryTypeConverter {

        /**
         * Registering the adapter means both readers decode Geometry through GeometryTypeAdapter
         * rather than Gson's default reflection.
         */
        private val gson:Gson = GsonBuilder().registerTypeAdapter(Geometry::class.java,GeometryTypeAdapter()).create()

        @JvmStatic
        @TypeConverter
        fun fromJson(json:String?) : Geometry?{
            json?.let {
                return try{
                    gson.fromJson(json, Geometry::class.java)
                }catch(_:JsonParseException){
                    null
                }
            }
            return null
        }

        // Geometry is never written back; always yields an empty string.
        @JvmStatic
        @TypeConverter
        fun toJson(t:Geometry?): String? {
            return ""
        }

        @JvmStatic
        @TypeConverter
        fun toCoordinates(json:String?) : Coordinates? {
            json?.let {
                return try{
                    // Only the first coordinates entry is kept; a null geometry, null coordinates
                    // or an empty collection all give null.
                    gson.fromJson(json, Geometry::class.java)?.coordinates?.firstOrNull()
                }catch(_:JsonParseException){
                    null
                }
            }
            return null
        }

}
