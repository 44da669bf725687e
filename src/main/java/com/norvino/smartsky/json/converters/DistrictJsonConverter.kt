package com.norvino.smartsky.json.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.norvino.smartsky.models.airfields.District
import java.lang.reflect.Type

/**
 * Reads the district of a map box. An object gives its "uuid" and "name" (keys matched ignoring
 * case, like the airports converter); a bare string is taken as the uuid. A district without a uuid
 * is dropped, since uuid is its Realm primary key.
 */
class DistrictJsonConverter : JsonDeserializer<District?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): District? {
        val district = District()
        when {
            json.isJsonObject -> {
                for ((key, value) in json.asJsonObject.entrySet()) {
                    if (value.isJsonNull || !value.isJsonPrimitive) continue
                    when {
                        key.equals("uuid", true) -> district.districtUuid = value.asString
                        key.equals("name", true) -> district.name = value.asString
                    }
                }
            }
            json.isJsonPrimitive -> district.districtUuid = json.asString
        }
        return if (district.districtUuid.isNullOrEmpty()) null else district
    }
}
