/*
 * Turns a JSON object holding a "schemes" array into a list of Scheme in array order. Each scheme
 * is parsed by a plain Gson made on every call. Because of that, adapters registered on the
 * calling Gson take no part.
 */
package com.norvino.smartsky.json.converters;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norvino.smartsky.models.airfields.schemes.Scheme;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class SchemesTypeAdapter implements JsonDeserializer<List<Scheme>> {
    @Override
    public List<Scheme> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // A missing key or a non-array value makes this line throw.
        final JsonArray schemesArray = jsonObject.get("schemes").getAsJsonArray();
        final Gson gson = new Gson();
        final List<Scheme> schemesList = new LinkedList<>();
        for (final JsonElement schemeElement : schemesArray) {
            final Scheme scheme = gson.fromJson(schemeElement, Scheme.class);
            schemesList.add(scheme);
        }
        return schemesList;
    }
}
