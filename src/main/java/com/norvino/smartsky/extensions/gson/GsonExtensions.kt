/*
 * Null-tolerant Gson helpers: readers that return null instead of throwing when a key is missing
 * or holds another JSON type, and streaming writers that emit named fields, including a
 * value-with-unit object that getValueUom reads back into a number and enum pair.
 */
package com.norvino.smartsky.extensions.gson

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

fun JsonObject.getAsJsonObjectSafe(key: String): JsonObject? {
    val jObj = this.get(key)
    return if (jObj != null && jObj.isJsonObject)  jObj.asJsonObject else null
}

fun JsonObject.getAsJsonArraySafe(key: String): JsonArray? {
    val jArr = this.get(key)
    return if (jArr != null && jArr.isJsonArray) jArr.asJsonArray else null
}

fun JsonElement.getAsJsonObjectSafe(): JsonObject? {
    return if (this.isJsonObject) this.asJsonObject else null
}

/**
 * Numbers and booleans give null rather than being turned into text.
 */
fun JsonObject.takeAsString(key: String): String? {
    val element = this.get(key)
    return if (element != null)
        (element as? JsonPrimitive)?.run { if (this.isString) this.asString else null } else null
}

/**
 * A null list still writes the key, followed by an empty array.
 */
fun JsonWriter.putList(key: String, list: List<String>?) {
    this.name(key)
    this.beginArray()
    list?.forEach {
        this.value(it)
    }
    this.endArray()
}

fun JsonWriter.putString(key: String, data: String?) {
    this.name(key).value(data)
}

fun JsonWriter.putInt(key: String, data: Int?) {
    this.name(key).value(data)
}

fun JsonWriter.putDouble(key: String, data: Double?) {
    this.name(key).value(data)
}

fun JsonWriter.putBoolean(key: String, data: Boolean?) {
    this.name(key).value(data)
}

/**
 * When either part is null, nothing is written, not even the key.
 */
fun JsonWriter.putValueUom(key: String, value: Int?, uom: String?) {
    if (value != null && uom != null)  {
        this.name(key)
        this.beginObject()
        this.putInt("value", value)
        this.putString("uom", uom)
        this.endObject()
    }
}

/**
 * Expects the reader at the start of an object and consumes the whole object, skipping unknown
 * fields; for example {"value":3,"uom":"X"} gives null when X is not a constant of E.
 */
inline fun <reified E : Enum<E>> getValueUom(jsonReader: JsonReader): Pair<Int, E>? {
    var value: Int? = null
    var uom: E? = null

    jsonReader.beginObject()
    while (jsonReader.hasNext()) {
        val name = jsonReader.nextName()
        when (name) {
            "value" -> value = jsonReader.nextInt()
            "uom" -> {
                val s = jsonReader.nextString()
                // Unknown unit names yield null instead of failing
                uom = try {
                    enumValueOf<E>(s)
                } catch (ex: Exception) {
                    null
                }
            }
            else -> jsonReader.skipValue()
        }
    }
    jsonReader.endObject()

    return if (value != null && uom != null) Pair(value, uom) else null
}
