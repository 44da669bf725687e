// Stand-in for the app's backend (ApiEndpoints.API_BASE_URL): its data sets - the base map, nav data, raster maps, procedures kits and airport chart packs of data/ beside this file, their lists, their downloads, and the NOTAM map tiles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The data sets the server offers, as data/datasets.json lists them: each entry is the data set
 * as its list sends it, plus where its content lies in data/ - "file" for a download of one file,
 * "files" (zip entry name to seed) for a download the server zips, and for the nav data set
 * "notamMap", its NOTAM map tiles. A seed named *.sql is SQL text that the server turns into an
 * SQLite file (a nav database or an MBTiles file) when it starts; other seeds are sent as they are.
 * <p>
 * Answers:
 * <ul>
 * <li>GET api/cartography (the base map), /api/navdata, /api/maps_box, /api/procedures_kit,
 * /api/airport: the lists, each time slice with the size of its download; a raster map's cycle is
 * the current AIRAC cycle, which the stored file stands for;</li>
 * <li>GET api/cartography/timeslice/{uuid}/download, /api/navdata/timeslice/{uuid}/download,
 * /api/maps_box/download/{uuid}, /api/procedures_kit/{uuid_timeslice},
 * /api/airport/timeslice/{uuid}/download: the stored file or zip, with Content-Length, from the
 * offset of a "Range: bytes=N-" header (206);</li>
 * <li>GET /api/notam/map/{navdata_uuid}: the NOTAM map tiles of the nav data set (404 for
 * another);</li>
 * <li>GET /api/maps_box/{uuid}/{deviceId}/success, PUT /api/data/detach/{deviceId},
 * DELETE /api/procedures_kit/{uuid}/activity and /api/all/activity: the account's record of the
 * data sets on its devices, then 200.</li>
 * </ul>
 * No list carries an access date or a download allowance for the user: the server grants no
 * access to any data set, and nothing here changes that.
 */
final class DataStore {

    /** The first day of AIRAC cycle 1201; cycles last 28 days. */
    private static final LocalDate AIRAC_EPOCH = LocalDate.of(2012, 1, 12);

    private final JsonObject catalogue;
    /** Download content by time slice uuid (raster maps: by map uuid), built at start. */
    private final Map<String, File> downloads = new HashMap<>();
    /** The data set each download belongs to. */
    private final Map<String, String> owners = new HashMap<>();
    /** NOTAM map tiles by nav data uuid. */
    private final Map<String, File> notamMaps = new HashMap<>();
    /** Per account: the data sets each of its devices holds (device id to uuids). */
    private final Map<String, Map<String, Set<String>>> records = new HashMap<>();

    private DataStore(JsonObject catalogue) {
        this.catalogue = catalogue;
    }

    /** Reads dataDir/datasets.json and builds every download into a temporary folder. */
    static DataStore load(Path dataDir) throws IOException {
        JsonObject catalogue = JsonParser.parseString(
                new String(Files.readAllBytes(dataDir.resolve("datasets.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        DataStore store = new DataStore(catalogue);
        Path out = Files.createTempDirectory("smartsky-stand-in-data");
        out.toFile().deleteOnExit();
        store.build(catalogue.getAsJsonObject("cartography"), dataDir, out);
        JsonObject navData = catalogue.getAsJsonObject("navdata");
        store.build(navData, dataDir, out);
        store.notamMaps.put(navData.get("uuid").getAsString(),
                store.seed(dataDir.resolve(navData.get("notamMap").getAsString()), out.resolve("notam.mbtiles")));
        for (String list : new String[]{"maps_box", "proceduresKit", "airportHeliports"}) {
            for (JsonElement dataSet : catalogue.getAsJsonArray(list)) {
                store.build(dataSet.getAsJsonObject(), dataDir, out);
            }
        }
        return store;
    }

    /** Builds the data set's download and keys it by its time slice (or, without one, its uuid). */
    private void build(JsonObject dataSet, Path dataDir, Path out) throws IOException {
        String uuid = dataSet.get("uuid").getAsString();
        File content;
        if (dataSet.has("file")) {
            content = seed(dataDir.resolve(dataSet.get("file").getAsString()), out.resolve(uuid));
        } else {
            content = out.resolve(uuid + ".zip").toFile();
            content.deleteOnExit();
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(content.toPath()))) {
                for (Map.Entry<String, JsonElement> entry : dataSet.getAsJsonObject("files").entrySet()) {
                    File file = seed(dataDir.resolve(entry.getValue().getAsString()), out.resolve(uuid + "-" + entry.getKey().replace('/', '-')));
                    zip.putNextEntry(new ZipEntry(entry.getKey()));
                    Files.copy(file.toPath(), zip);
                    zip.closeEntry();
                }
            }
        }
        if (dataSet.has("timeSlice")) {
            for (JsonElement slice : dataSet.getAsJsonArray("timeSlice")) {
                downloads.put(slice.getAsJsonObject().get("uuid").getAsString(), content);
                owners.put(slice.getAsJsonObject().get("uuid").getAsString(), uuid);
            }
        } else {
            downloads.put(uuid, content);
            owners.put(uuid, uuid);
        }
    }

    /** The seed as a file: SQL text run into a new SQLite file at target, any other file as it is. */
    private File seed(Path seed, Path target) throws IOException {
        if (!seed.toString().endsWith(".sql")) {
            return seed.toFile();
        }
        File file = target.toFile();
        file.deleteOnExit();
        String sql = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replaceAll("(?m)^\\s*--.*$", "");
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
             Statement statement = db.createStatement()) {
            // the driver runs one statement a call; the seeds hold no ';' inside a value
            for (String line : sql.split(";\\s*\\n")) {
                String text = line.trim();
                if (!text.isEmpty()) {
                    statement.executeUpdate(text);
                }
            }
        } catch (SQLException e) {
            throw new IOException("Seed " + seed + ": " + e.getMessage(), e);
        }
        return file;
    }

    /** GET api/cartography. */
    JsonObject cartography() {
        return listed(catalogue.getAsJsonObject("cartography"));
    }

    /** GET /api/navdata. */
    JsonObject navData() {
        return listed(catalogue.getAsJsonObject("navdata"));
    }

    /** GET /api/maps_box, /api/procedures_kit, /api/airport: the list named name. */
    JsonObject list(String name) {
        JsonArray list = new JsonArray();
        for (JsonElement dataSet : catalogue.getAsJsonArray(name)) {
            list.add(listed(dataSet.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add(name, list);
        return body;
    }

    /** The data set as a list sends it: without where its content lies, with its sizes and cycle. */
    private JsonObject listed(JsonObject dataSet) {
        JsonObject listed = dataSet.deepCopy();
        listed.remove("file");
        listed.remove("files");
        listed.remove("notamMap");
        // the licence server grants no data set: no access date, whatever the store says
        listed.remove("dateExpiry");
        listed.remove("expiryDate");
        if (listed.has("timeSlice")) {
            for (JsonElement slice : listed.getAsJsonArray("timeSlice")) {
                JsonObject timeSlice = slice.getAsJsonObject();
                timeSlice.addProperty("size", downloads.get(timeSlice.get("uuid").getAsString()).length());
            }
        } else {
            // a raster map: one file, the current cycle
            listed.addProperty("airac", currentAirac());
            listed.addProperty("limit", 0); // no download allowance either
            JsonObject size = new JsonObject();
            size.addProperty("all", String.valueOf(downloads.get(listed.get("uuid").getAsString()).length()));
            size.addProperty("update", "0");
            listed.add("size", size);
        }
        return listed;
    }

    /** "yyNN": the year of the current cycle's first day and the cycle's number in that year. */
    private static String currentAirac() {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate start = AIRAC_EPOCH.plusDays(ChronoUnit.DAYS.between(AIRAC_EPOCH, today) / 28 * 28);
        return String.format("%02d%02d", start.getYear() % 100, (start.getDayOfYear() - 1) / 28 + 1);
    }

    /** Whether path is one of the calls below (the lists aside). */
    static boolean answers(String path) {
        return path.startsWith("/api/cartography/") || path.startsWith("/api/navdata/")
                || path.startsWith("/api/maps_box/") || path.startsWith("/api/procedures_kit/")
                || path.startsWith("/api/airport/") || path.startsWith("/api/data/detach/")
                || path.startsWith("/api/notam/map/") || path.equals("/api/all/activity");
    }

    /** Answers a download, the NOTAM map or a record call of the account; 404 for anything else. */
    void answer(HttpExchange exchange, UserStore.Account account, String method, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        if (method.equals("GET") && parts.length == 5 && parts[4].equals("download")
                && (parts[1].equals("cartography") || parts[1].equals("navdata") || parts[1].equals("airport"))) {
            stream(exchange, account, parts[3], downloads.get(parts[3]));
        } else if (method.equals("GET") && parts.length == 4 && parts[1].equals("maps_box") && parts[2].equals("download")) {
            stream(exchange, account, parts[3], downloads.get(parts[3]));
        } else if (method.equals("GET") && parts.length == 3 && parts[1].equals("procedures_kit")) {
            stream(exchange, account, parts[2], downloads.get(parts[2]));
        } else if (method.equals("GET") && parts.length == 4 && parts[1].equals("notam")) {
            stream(exchange, account, null, notamMaps.get(parts[3]));
        } else if (method.equals("GET") && parts.length == 5 && parts[1].equals("maps_box") && parts[4].equals("success")
                && downloads.containsKey(parts[2])) {
            record(account, parts[3]).add(parts[2]);
            BackendServer.send(exchange, 200, new JsonObject());
        } else if (method.equals("PUT") && parts.length == 4 && parts[1].equals("data")) {
            JsonObject body = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            Set<String> record = record(account, parts[3]);
            for (Map.Entry<String, JsonElement> kind : body.entrySet()) {
                for (JsonElement uuid : kind.getValue().getAsJsonArray()) {
                    // "geojson" names the nav data by the backend's own product number
                    record.remove(kind.getKey().equals("geojson")
                            ? catalogue.getAsJsonObject("navdata").get("uuid").getAsString() : uuid.getAsString());
                }
            }
            BackendServer.send(exchange, 200, new JsonObject());
        } else if (method.equals("DELETE") && (path.equals("/api/all/activity")
                || parts.length == 4 && parts[1].equals("procedures_kit") && parts[3].equals("activity"))) {
            for (JsonElement kit : catalogue.getAsJsonArray("proceduresKit")) {
                String uuid = kit.getAsJsonObject().get("uuid").getAsString();
                if (parts.length != 4 || parts[2].equals(uuid)) {
                    forget(account, uuid);
                }
            }
            BackendServer.send(exchange, 200, new JsonObject());
        } else {
            BackendServer.send(exchange, 404, BackendServer.error("Not found: " + method + " " + path));
        }
    }

    /** The data sets the account's device holds. */
    private synchronized Set<String> record(UserStore.Account account, String device) {
        return records.computeIfAbsent(account.username, name -> new HashMap<>())
                .computeIfAbsent(device, id -> Collections.synchronizedSet(new HashSet<>()));
    }

    /** The data set is on none of the account's devices. */
    private synchronized void forget(UserStore.Account account, String dataSet) {
        for (Set<String> record : records.computeIfAbsent(account.username, name -> new HashMap<>()).values()) {
            record.remove(dataSet);
        }
    }

    /**
     * Sends file from the offset of a "Range: bytes=N-" header (206) or whole (200), with its
     * length; 404 when there is no such file. A download by a device (the query's key) is noted in
     * the account's record under the data set it belongs to.
     */
    private void stream(HttpExchange exchange, UserStore.Account account, String download, File file) throws IOException {
        if (file == null) {
            BackendServer.send(exchange, 404, BackendServer.error("No such file: " + exchange.getRequestURI().getPath()));
            return;
        }
        long length = file.length();
        long offset = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.matches("bytes=\\d+-");
        if (partial) {
            offset = Long.parseLong(range.substring(6, range.length() - 1));
            if (offset > length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + offset + "-" + (length - 1) + "/" + length);
        }
        String device = query(exchange, "key");
        if (device != null && download != null) {
            record(account, device).add(owners.get(download));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        // a length of 0 would mean chunked; -1 sends no body
        exchange.sendResponseHeaders(partial ? 206 : 200, length - offset == 0 ? -1 : length - offset);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }
}
