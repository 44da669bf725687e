/*
 * Converts between a JSON array and a RealmList in both directions. The element Class is fixed at
 * construction and used for every item instead of being read from typeOfT. Each item goes through
 * the Gson context, so other registered adapters handle the elements.
 */
package com.norvino.smartsky.json.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmListConverter<T> implements JsonSerializer<RealmList<T>>, JsonDeserializer<RealmList<T>> {

    private final Class<T> type;

    /**
     * Package-private, so only code in this package can create one.
     */
    RealmListConverter(Class<T> type) {
        this.type = type;
    }

    @Override
    public RealmList<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final RealmList<T> list = new RealmList<>();
        // Input that is not a JSON array throws here; an empty array gives an empty list.
        final JsonArray array = json.getAsJsonArray();
        for (JsonElement element : array) {
            final T item = context.deserialize(element, type);
            list.add(item);
        }
        return list;
    }

    @Override
    public JsonElement serialize(RealmList<T> src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonArray array = new JsonArray();
        for (T item : src) {
            array.add(context.serialize(item));
        }
        return array;
    }
}
