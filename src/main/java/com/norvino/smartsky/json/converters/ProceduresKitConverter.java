/*
 * Turns a JSON object holding a "proceduresKit" array into a list of ProceduresKit in array order.
 * Each element goes through the Gson deserialization context, so adapters registered on the
 * calling Gson also apply inside each kit.
 */
package com.norvino.smartsky.json.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norvino.smartsky.models.procedures.ProceduresKit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProceduresKitConverter implements JsonDeserializer<List<ProceduresKit>> {
    @Override
    public List<ProceduresKit> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // A missing key or a value that is not an array makes this line throw; other keys are
        // ignored.
        final JsonArray proceduresKitArray = jsonObject.get("proceduresKit").getAsJsonArray();

        final List<ProceduresKit> proceduresKitList = new ArrayList<>();
        for (final JsonElement proceduresKitElement : proceduresKitArray) {
            final ProceduresKit procedureKit = context.deserialize(proceduresKitElement, ProceduresKit.class);
            proceduresKitList.add(procedureKit);
        }

        return proceduresKitList;
    }
}
