// Stand-in for the app's backend (ApiEndpoints.API_BASE_URL): its look-up store - the NOTAMs, weather reports and user guides seeded from the files in lookups/ beside this file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the server looks up for any known user: NOTAMs by area, sphere and time (notams.json), the
 * weather reports of an airport or FIR (meteo.json) and the user guide of each app version
 * (doc-{version}.pdf). The store only reads; nothing in it changes while the server runs.
 */
final class LookupStore {

    /** The report lists of an answer to GET api/meteo, in the names MeteoJsonConverter reads. */
    private static final String[] METEO_LISTS = {"taf", "metar", "airmet", "ws", "wv", "gamet"};

    /** NOTAM dates in the seed data; the app asks with seconds (NotamRepository). All are UTC. */
    private static final DateTimeFormatter NOTAM_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US);
    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final JsonArray notams;
    private final JsonObject meteo;
    private final Map<String, byte[]> guides = new HashMap<>();

    private LookupStore(JsonArray notams, JsonObject meteo) {
        this.notams = notams;
        this.meteo = meteo;
    }

    /** Reads notams.json, meteo.json and every doc-*.pdf of the folder. */
    static LookupStore load(Path folder) throws IOException {
        LookupStore store = new LookupStore(read(folder.resolve("notams.json")).getAsJsonArray("notams"),
                read(folder.resolve("meteo.json")));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "doc-*.pdf")) {
            for (Path file : files) {
                store.guides.put(file.getFileName().toString(), Files.readAllBytes(file));
            }
        }
        return store;
    }

    static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * POST /api/notam/search: {"list": [...]} of the NOTAMs of the request's "areas" whose spheres
     * meet its "sphere" and whose time overlaps startDate..endDate (a NOTAM without an end date
     * lasts). A request that leaves a field out is not narrowed by it.
     */
    JsonObject searchNotams(JsonObject request) {
        JsonArray areas = request.getAsJsonArray("areas");
        JsonArray spheres = request.getAsJsonArray("sphere");
        LocalDateTime from = request.has("startDate") ? LocalDateTime.parse(request.get("startDate").getAsString(), REQUEST_DATE) : null;
        LocalDateTime to = request.has("endDate") ? LocalDateTime.parse(request.get("endDate").getAsString(), REQUEST_DATE) : null;
        JsonArray list = new JsonArray();
        for (JsonElement element : notams) {
            JsonObject notam = element.getAsJsonObject();
            if (areas != null && !areas.contains(notam.get("area"))) {
                continue;
            }
            if (spheres != null && !meets(notam.getAsJsonArray("sphere"), spheres)) {
                continue;
            }
            LocalDateTime start = LocalDateTime.parse(notam.get("startDate").getAsString(), NOTAM_DATE);
            LocalDateTime end = notam.has("endDate") ? LocalDateTime.parse(notam.get("endDate").getAsString(), NOTAM_DATE) : null;
            if ((to != null && start.isAfter(to)) || (from != null && end != null && end.isBefore(from))) {
                continue;
            }
            list.add(notam.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static boolean meets(JsonArray values, JsonArray wanted) {
        if (values != null) {
            for (JsonElement value : values) {
                if (wanted.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** GET api/meteo?index=: every report list of the airport or FIR, empty where it has none. */
    JsonObject meteo(String index) {
        JsonObject reports = index == null ? null : meteo.getAsJsonObject(index.toUpperCase(Locale.ROOT));
        JsonObject result = new JsonObject();
        for (String name : METEO_LISTS) {
            JsonArray list = reports == null ? null : reports.getAsJsonArray(name);
            result.add(name, list == null ? new JsonArray() : list.deepCopy());
        }
        return result;
    }

    /** The user guide file of this name (doc-{version}.pdf), or null for a version it has none of. */
    byte[] guide(String fileName) {
        return guides.get(fileName);
    }
}
