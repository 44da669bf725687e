// Stand-in for the app's backend (ApiEndpoints.API_BASE_URL): its aircraft store - the aircraft types and each account's aircraft with their performance profiles, seeded from lookups/aircraft.json and changed in memory while the server runs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Aircraft types, and the aircraft of each account keyed by uuid. An aircraft is kept in the form
 * the app uploads it (AircraftConverter: "type" holds the type's uuid, "performanceProfiles" its
 * profiles) and answered with its type written out. Every method is synchronized: the server
 * answers on several threads.
 */
final class AircraftStore {

    private final JsonArray types;
    private final Map<String, Map<String, JsonObject>> aircraftByUser = new HashMap<>();

    private AircraftStore(JsonArray types) {
        this.types = types;
    }

    /** Reads {"types": [...], "aircrafts": {"<user name>": [...]}}. */
    static AircraftStore load(Path file) throws IOException {
        JsonObject root = LookupStore.read(file);
        AircraftStore store = new AircraftStore(root.getAsJsonArray("types"));
        for (Map.Entry<String, JsonElement> user : root.getAsJsonObject("aircrafts").entrySet()) {
            for (JsonElement aircraft : user.getValue().getAsJsonArray()) {
                store.put(user.getKey(), aircraft.getAsJsonObject());
            }
        }
        return store;
    }

    /** GET api/aircraft/type?search=: {"types": [...]} whose symbol, model or manufacturer holds the text. */
    synchronized JsonObject searchTypes(String search) {
        String text = search == null ? "" : search.trim().toUpperCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            for (String field : new String[] {"symbol", "model", "manufacturer"}) {
                if (type.get(field).getAsString().toUpperCase(Locale.ROOT).contains(text)) {
                    found.add(type.deepCopy());
                    break;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("types", found);
        return result;
    }

    /** GET api/aircraft: {"aircrafts": [...]}, each with its type as AircraftConverter reads it. */
    synchronized JsonObject aircraftJson(String user) {
        JsonArray list = new JsonArray();
        for (JsonObject stored : aircraft(user).values()) {
            JsonObject aircraft = stored.deepCopy();
            JsonObject type = findType(stored.get("type").getAsString()).deepCopy();
            // the aircraft list names the type's wake category so (AircraftConverter.parseType)
            if (type.has("wakeCategory")) {
                type.add("wake_category", type.remove("wakeCategory"));
            }
            aircraft.add("type", type);
            list.add(aircraft);
        }
        JsonObject result = new JsonObject();
        result.add("aircrafts", list);
        return result;
    }

    /**
     * POST (create) or PUT (update) api/aircraft with one aircraft. False when the aircraft lacks
     * a uuid or tail number, names a type the store does not know, or (update) is not held.
     */
    synchronized boolean save(String user, JsonObject aircraft, boolean create) {
        if (!valid(aircraft) || (!create && !aircraft(user).containsKey(aircraft.get("uuid").getAsString()))) {
            return false;
        }
        put(user, aircraft);
        return true;
    }

    /** DELETE api/aircraft/{uuid}; false when the account holds no such aircraft. */
    synchronized boolean delete(String user, String uuid) {
        return aircraft(user).remove(uuid) != null;
    }

    /**
     * PUT api/aircraft/synchronize ({"aircrafts": [...]}): merges by uuid as routes are; an
     * aircraft marked isDeleted is removed, any other replaces the stored one, its performance
     * profiles merged in by uuid the same way. Aircraft it cannot keep (see save) are left out.
     */
    synchronized JsonObject synchronize(String user, JsonObject upload) {
        for (JsonElement element : upload.getAsJsonArray("aircrafts")) {
            JsonObject aircraft = element.getAsJsonObject();
            if (flag(aircraft, "isDeleted") && aircraft.has("uuid")) {
                aircraft(user).remove(aircraft.get("uuid").getAsString());
            } else if (valid(aircraft)) {
                put(user, aircraft);
            }
        }
        return aircraftJson(user);
    }

    /** POST or PUT api/aircraft/{uuid}/performance; false when the account holds no such aircraft. */
    synchronized boolean saveProfile(String user, String aircraftUuid, JsonObject profile) {
        JsonObject aircraft = aircraft(user).get(aircraftUuid);
        if (aircraft == null || !profile.has("uuid")) {
            return false;
        }
        JsonArray one = new JsonArray();
        one.add(profile);
        aircraft.add("performanceProfiles", merge(aircraft.getAsJsonArray("performanceProfiles"), one));
        return true;
    }

    /** DELETE api/aircraft/{aircraftUuid}/performance/{uuid}; false when there is no such profile. */
    synchronized boolean deleteProfile(String user, String aircraftUuid, String uuid) {
        JsonObject aircraft = aircraft(user).get(aircraftUuid);
        JsonArray profiles = aircraft == null ? null : aircraft.getAsJsonArray("performanceProfiles");
        if (profiles != null) {
            for (int i = 0; i < profiles.size(); i++) {
                if (profiles.get(i).getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                    profiles.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    private Map<String, JsonObject> aircraft(String user) {
        return aircraftByUser.computeIfAbsent(user, key -> new LinkedHashMap<>());
    }

    /** Keeps the aircraft (a copy), its uploaded profiles merged into those already held. */
    private void put(String user, JsonObject aircraft) {
        JsonObject copy = aircraft.deepCopy();
        JsonObject stored = aircraft(user).get(copy.get("uuid").getAsString());
        JsonArray held = stored == null ? new JsonArray() : stored.getAsJsonArray("performanceProfiles");
        JsonArray uploaded = copy.getAsJsonArray("performanceProfiles");
        copy.add("performanceProfiles", merge(held, uploaded == null ? new JsonArray() : uploaded));
        copy.addProperty("isDeleted", false);
        aircraft(user).put(copy.get("uuid").getAsString(), copy);
    }

    /** The profiles held, with those uploaded put in by uuid (removed when marked isDeleted). */
    private static JsonArray merge(JsonArray held, JsonArray uploaded) {
        Map<String, JsonObject> profiles = new LinkedHashMap<>();
        for (JsonElement element : held == null ? new JsonArray() : held) {
            profiles.put(element.getAsJsonObject().get("uuid").getAsString(), element.getAsJsonObject());
        }
        for (JsonElement element : uploaded) {
            JsonObject profile = element.getAsJsonObject();
            if (flag(profile, "isDeleted")) {
                profiles.remove(profile.get("uuid").getAsString());
            } else {
                profiles.put(profile.get("uuid").getAsString(), profile.deepCopy());
            }
        }
        JsonArray result = new JsonArray();
        profiles.values().forEach(result::add);
        return result;
    }

    private boolean valid(JsonObject aircraft) {
        return aircraft.has("uuid") && aircraft.has("tailNumber") && !aircraft.get("tailNumber").isJsonNull()
                && aircraft.has("type") && aircraft.get("type").isJsonPrimitive()
                && findType(aircraft.get("type").getAsString()) != null;
    }

    private JsonObject findType(String uuid) {
        for (JsonElement type : types) {
            if (type.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return type.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean flag(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() && json.get(name).getAsBoolean();
    }
}
