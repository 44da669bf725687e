package com.norvino.smartsky.json.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norvino.smartsky.extensions.gson.getAsJsonObjectSafe
import com.norvino.smartsky.extensions.gson.takeAsString
import com.norvino.smartsky.models.user.SchemeInfo
import io.realm.RealmList
import java.lang.reflect.Type

/**
 * Reads the user's chart group settings ("schemes"): one SchemeInfo per chart type, with the
 * group's position in the list and its colour.
 *
 * The settings come keyed by chart type, e.g. {"SID": {"position": 1, "color": "#ff0000"}}; a
 * plain colour string may stand in for the object. An array of objects that carry their own
 * "type" is read too. A missing position falls back to the entry's order. Entries without a type
 * are skipped, and anything else gives an empty list.
 */
class SchemeInfoJsonConverter : JsonDeserializer<RealmList<SchemeInfo>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmList<SchemeInfo> {
        val result = RealmList<SchemeInfo>()
        when {
            json.isJsonObject -> json.asJsonObject.entrySet().forEachIndexed { index, (type, value) ->
                result.add(parseSchemeInfo(type, value, index))
            }
            json.isJsonArray -> json.asJsonArray.forEachIndexed { index, value ->
                val type = value.getAsJsonObjectSafe()?.takeAsString("type") ?: return@forEachIndexed
                result.add(parseSchemeInfo(type, value, index))
            }
        }
        return result
    }

    private fun parseSchemeInfo(type: String, value: JsonElement, index: Int): SchemeInfo {
        return SchemeInfo().apply {
            this.type = type
            val settings: JsonObject? = value.getAsJsonObjectSafe()
            if (settings != null) {
                position = settings.get("position")?.takeIf { it.isJsonPrimitive }?.asInt ?: index
                color = settings.takeAsString("color")
            } else {
                position = index
                color = if (value.isJsonPrimitive) value.asString else null
            }
        }
    }
}
