/*
 * Turns a JSON object's "maps_box" array into MapBox objects: each element goes through normal
 * Gson deserialization, then its nested "size" object is copied by hand into totalSize and
 * updateSize. A missing "maps_box" key gives an empty list, and the time spent is logged.
 */
package com.norvino.smartsky.json.converters

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norvino.smartsky.models.map.MapBox
import java.lang.reflect.Type

class MapBoxesJsonConverter : JsonDeserializer<List<MapBox>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<MapBox> {
        val time = System.currentTimeMillis()

        // The sequence is lazy, so the mapping runs inside toList and the logged time includes it.
        val boxes = json.asJsonObject.get("maps_box")
            ?.asJsonArray
            ?.asSequence()
            ?.map {
                val obj = it.asJsonObject
                val result = context.deserialize<MapBox>(obj, MapBox::class.java)
                val size = obj["size"]

                // Sizes come as a nested object and are not mapped by the default deserializer
                if (size != null && size.isJsonObject) {
                    val objSize: JsonObject = size.asJsonObject
                    result.totalSize = objSize.get("all")?.asString
                    result.updateSize= objSize.get("update")?.asString
                }

                result
            }
            ?.toList()

        Log.d("UpdatesLoading", "maps gson ${System.currentTimeMillis() - time}")

        return boxes ?: listOf()
    }
}
