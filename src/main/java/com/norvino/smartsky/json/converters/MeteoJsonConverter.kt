/*
 * Reads a weather summary object by streaming. Six known keys ("taf", "metar", "gamet", "airmet",
 * "ws", "wv") are each read as an array of strings, and any other key is skipped. The results are
 * packed into MeteoData along with the current time from now(). Keys may come in any order, and a
 * key given twice keeps its last array.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.models.meteo.MeteoData
import com.norvino.smartsky.models.meteo.MeteoSummary
import com.norvino.smartsky.utils.JsonUtils.checkNull

class MeteoJsonConverter : TypeAdapter<MeteoSummary>() {
    // Only reading is implemented
    override fun write(out: JsonWriter, value: MeteoSummary) = Unit

    override fun read(jsonReader: JsonReader): MeteoSummary {
        var gamet: MutableList<String>? = null
        var airmet: MutableList<String>? = null
        var metar: MutableList<String>? = null
        var taf: MutableList<String>? = null
        var ws: MutableList<String>? = null
        var wv: MutableList<String>? = null

        // A key whose value checkNull flags leaves its variable null, the same as a key that never
        // appears.
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "airmet" -> {
                    if (!checkNull(jsonReader)) {
                        airmet = jsonReader.getJsonReaderArray { jr -> jr.nextString() }
                    }
                }
                "ws" -> {
                    if (!checkNull(jsonReader)) {
                        ws = jsonReader.getJsonReaderArray { jr -> jr.nextString() }
                    }
                }
                "wv" -> {
                    if (!checkNull(jsonReader)) {
                        wv = jsonReader.getJsonReaderArray { jr -> jr.nextString() }
                    }
                }
                "taf" -> {
                    if (!checkNull(jsonReader)) {
                        taf = jsonReader.getJsonReaderArray { jr -> jr.nextString() }
                    }
                }
                "gamet" -> {
                    if (!checkNull(jsonReader)) {
                        gamet = jsonReader.getJsonReaderArray { jr -> jr.nextString() }
                    }
                }
                "metar" -> {
                    if (!checkNull(jsonReader)) {
                        metar = jsonReader.getJsonReaderArray { jr -> jr.nextString() }
                    }
                }
                else -> jsonReader.skipValue()
            }

        }
        jsonReader.endObject()
        // MeteoData takes the lists by position in the order taf, metar, gamet, airmet, ws, wv,
        // which differs from the order the keys are matched above, so a new field must be placed
        // by position here.
        return MeteoSummary(
            MeteoData(taf, metar, gamet, airmet, ws, wv),
            now()
        )
    }

    // Returns null instead of an empty list
    private fun <T> JsonReader.getJsonReaderArray(toValue: (JsonReader) -> T): MutableList<T>? {
        val list = mutableListOf<T>()
        beginArray()
        while (hasNext()) {
            if(!checkNull(this)) {
                list.add(toValue(this))
            }
        }
        endArray()
        // An array that is empty, or whose every entry checkNull flags, gives null, so callers
        // cannot tell an absent key from an empty array.
        return if(list.isEmpty()) {
            null
        } else {
            list
        }
    }
}
