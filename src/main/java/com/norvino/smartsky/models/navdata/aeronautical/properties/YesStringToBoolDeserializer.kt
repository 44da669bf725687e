package com.norvino.smartsky.models.navdata.aeronautical.properties

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The data marks a flag with the string "yes" (in any case); that reads as true. A JSON boolean
 * keeps its value, and anything else ("no", an empty string, a number) reads as false.
 */
class YesStringToBoolDeserializer : JsonDeserializer<Boolean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        if (!json.isJsonPrimitive) return false
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isString -> primitive.asString.trim().equals("yes", ignoreCase = true)
            else -> false
        }
    }
}
