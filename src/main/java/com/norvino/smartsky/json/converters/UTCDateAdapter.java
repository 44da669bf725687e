/*
 * Converts Date values to and from JSON strings through JsonUtils.formatDate and parseDate. Both
 * methods are synchronized on the adapter, so a shared instance runs one conversion at a time.
 */
package com.norvino.smartsky.json.converters;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.norvino.smartsky.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.Date;

public class UTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        final String formattedDate = JsonUtils.formatDate(date);
        // TextUtils.isEmpty is true for both null and "", so either case is written as JSON null
        // instead of an empty string.
        return TextUtils.isEmpty(formattedDate) ? JsonNull.INSTANCE : new JsonPrimitive(formattedDate);
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // getAsString throws for a JSON array or object.
        final String jsonString = jsonElement.getAsString();
        return JsonUtils.parseDate(jsonString);
    }
}
