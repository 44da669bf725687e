// Stand-in for the app's backend (ApiEndpoints.API_BASE_URL): the calls BackendServer hands on for NOTAMs, weather, the user guide and aircraft, answered from LookupStore and AircraftStore.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;

/**
 * Answers, for a known user:
 * <ul>
 * <li>POST /api/notam/search and GET /api/meteo?index=: the NOTAMs and weather reports of the store;</li>
 * <li>GET /api/aircraft/type?search=: the aircraft types that match;</li>
 * <li>GET, POST and PUT /api/aircraft, PUT /api/aircraft/synchronize, DELETE /api/aircraft/{uuid}:
 * the account's aircraft;</li>
 * <li>POST and PUT /api/aircraft/{uuid}/performance, DELETE /api/aircraft/{uuid}/performance/{uuid}:
 * their performance profiles;</li>
 * </ul>
 * and, to anyone (the app asks without credentials), GET /pdf/smartsky-android/doc-{version}.pdf:
 * the user guide of that version, or 404.
 */
final class LookupHandler {

    static final String GUIDE_PATH = "/pdf/smartsky-android/";

    private static final String AIRCRAFT = "/api/aircraft";

    private final LookupStore lookups;
    private final AircraftStore aircraft;

    private LookupHandler(LookupStore lookups, AircraftStore aircraft) {
        this.lookups = lookups;
        this.aircraft = aircraft;
    }

    /** The stores seeded from the folder (lookups/ beside users.json). */
    static LookupHandler load(Path folder) throws IOException {
        return new LookupHandler(LookupStore.load(folder), AircraftStore.load(folder.resolve("aircraft.json")));
    }

    /** Whether the call is one this handler answers (see the class comment). */
    static boolean takes(String path) {
        return path.equals("/api/notam/search") || path.equals("/api/meteo") || path.equals(AIRCRAFT) || path.startsWith(AIRCRAFT + "/");
    }

    /** GET /pdf/smartsky-android/doc-{version}.pdf: the guide as application/pdf, or 404. */
    void sendGuide(HttpExchange exchange, String path) throws IOException {
        byte[] pdf = lookups.guide(path.substring(GUIDE_PATH.length()));
        if (pdf == null) {
            BackendServer.send(exchange, 404, BackendServer.error("No user guide " + path));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(pdf);
        }
    }

    /** Answers a call that {@link #takes} for the user; 404 for a method or path it does not know. */
    void answer(HttpExchange exchange, String method, String path, String user) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        // an aircraft's calls are told apart by the path with its uuids named:
        // "", "api", "aircraft", {uuid}, "performance", {uuid}
        String[] parts = path.split("/");
        String aircraftUuid = parts.length > 3 ? parts[3] : null;
        String profileUuid = parts.length > 5 ? parts[5] : null;
        if (path.startsWith(AIRCRAFT + "/") && !aircraftUuid.equals("type") && !aircraftUuid.equals("synchronize")) {
            parts[3] = "{uuid}";
            if (profileUuid != null) {
                parts[5] = "{uuid}";
            }
        }
        String call = method + " " + String.join("/", parts);
        switch (call) {
            case "POST /api/notam/search":
                BackendServer.send(exchange, 200, lookups.searchNotams(body(exchange)));
                break;
            case "GET /api/meteo":
                BackendServer.send(exchange, 200, lookups.meteo(BackendServer.parseForm(query == null ? "" : query).get("index")));
                break;
            case "GET /api/aircraft/type":
                BackendServer.send(exchange, 200, aircraft.searchTypes(BackendServer.parseForm(query == null ? "" : query).get("search")));
                break;
            case "GET /api/aircraft":
                BackendServer.send(exchange, 200, aircraft.aircraftJson(user));
                break;
            case "POST /api/aircraft":
            case "PUT /api/aircraft":
                done(exchange, aircraft.save(user, body(exchange), method.equals("POST")), 400, "The aircraft cannot be kept");
                break;
            case "PUT /api/aircraft/synchronize":
                BackendServer.send(exchange, 200, aircraft.synchronize(user, body(exchange)));
                break;
            case "DELETE /api/aircraft/{uuid}":
                done(exchange, aircraft.delete(user, aircraftUuid), 404, "No such aircraft");
                break;
            case "POST /api/aircraft/{uuid}/performance":
            case "PUT /api/aircraft/{uuid}/performance":
                done(exchange, aircraft.saveProfile(user, aircraftUuid, body(exchange)), 404, "No such aircraft");
                break;
            case "DELETE /api/aircraft/{uuid}/performance/{uuid}":
                done(exchange, aircraft.deleteProfile(user, aircraftUuid, profileUuid), 404, "No such performance profile");
                break;
            default:
                BackendServer.send(exchange, 404, BackendServer.error("Not found: " + method + " " + path));
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
    }

    private static void done(HttpExchange exchange, boolean done, int failure, String message) throws IOException {
        BackendServer.send(exchange, done ? 200 : failure, done ? new JsonObject() : BackendServer.error(message));
    }
}
