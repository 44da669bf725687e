// Stand-in for the app's backend (ApiEndpoints.API_BASE_URL): its account store - the users seeded from users.json beside this file, and the devices and routes they add while the server runs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The accounts the server knows. Users come from the data file and stay as they are; the devices
 * a user attaches or removes and the routes and user waypoints a user syncs are kept in memory
 * for as long as the server runs. Every method is synchronized: the server answers on several
 * threads.
 * <p>
 * The store keeps no access or subscription dates: the server it belongs to grants no app access.
 */
final class UserStore {

    /** One user of the data file. */
    static final class Account {
        final long id;
        final String username;
        final String password;
        final String email;
        final String firstName;
        final String lastName;
        final boolean trial;
        final int maxDevices;
        final JsonObject company;
        final JsonObject settings;
        final List<Device> devices = new ArrayList<>();
        final Map<String, JsonObject> routes = new LinkedHashMap<>();
        final Map<String, JsonObject> waypoints = new LinkedHashMap<>();

        Account(JsonObject json) {
            id = json.get("id").getAsLong();
            username = json.get("username").getAsString();
            password = json.get("password").getAsString();
            email = string(json, "email");
            firstName = string(json, "firstName");
            lastName = string(json, "lastName");
            trial = json.has("trial") && json.get("trial").getAsBoolean();
            maxDevices = json.has("maxDevices") ? json.get("maxDevices").getAsInt() : 1;
            company = json.has("company") && json.get("company").isJsonObject() ? json.getAsJsonObject("company") : null;
            settings = json.has("settings") && json.get("settings").isJsonObject() ? json.getAsJsonObject("settings") : null;
        }
    }

    /** A device attached to an account for one application. */
    static final class Device {
        final int id;
        String model;
        final String uid;
        final String platform;
        final String application;

        Device(int id, String model, String uid, String platform, String application) {
            this.id = id;
            this.model = model;
            this.uid = uid;
            this.platform = platform;
            this.application = application;
        }
    }

    /** Outcome of {@link #attachDevice}. */
    enum AttachResult { ATTACHED, ALREADY_ATTACHED, USED_BY_OTHER_ACCOUNT, LIMIT_REACHED }

    private final List<Account> accounts = new ArrayList<>();
    private int lastDeviceId = 0;

    /**
     * Reads the data file: {"users": [{"id", "username", "password", "email", "firstName",
     * "lastName", "trial", "maxDevices", "company": {...}, "devices": [{"model", "uid",
     * "platform", "application"}]}]}. Comment lines are allowed.
     */
    static UserStore load(Path file) throws IOException {
        UserStore store = new UserStore();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement element : root.getAsJsonArray("users")) {
                JsonObject json = element.getAsJsonObject();
                Account account = new Account(json);
                if (json.has("devices")) {
                    for (JsonElement deviceElement : json.getAsJsonArray("devices")) {
                        JsonObject device = deviceElement.getAsJsonObject();
                        account.devices.add(new Device(++store.lastDeviceId, string(device, "model"),
                                device.get("uid").getAsString(), string(device, "platform"),
                                string(device, "application")));
                    }
                }
                store.accounts.add(account);
            }
        }
        return store;
    }

    /**
     * The account whose user name (or e-mail) and password these are, or null. Names match
     * without regard to case, passwords exactly.
     */
    synchronized Account authenticate(String login, String password) {
        for (Account account : accounts) {
            boolean nameMatches = account.username.equalsIgnoreCase(login)
                    || (account.email != null && account.email.equalsIgnoreCase(login));
            if (nameMatches && account.password.equals(password)) {
                return account;
            }
        }
        return null;
    }

    /** The account that holds this device for this application, or null. */
    synchronized Account deviceOwner(String uid, String application) {
        for (Account account : accounts) {
            if (findDevice(account, uid, application) != null) {
                return account;
            }
        }
        return null;
    }

    /**
     * Attaches a device to the account for one application. A device is held by one account
     * only, and an account holds at most maxDevices devices per application.
     */
    synchronized AttachResult attachDevice(Account account, String model, String uid, String platform, String application) {
        Account owner = deviceOwner(uid, application);
        if (owner == account) {
            findDevice(account, uid, application).model = model;
            return AttachResult.ALREADY_ATTACHED;
        }
        if (owner != null) {
            return AttachResult.USED_BY_OTHER_ACCOUNT;
        }
        if (countDevices(account, application) >= account.maxDevices) {
            return AttachResult.LIMIT_REACHED;
        }
        account.devices.add(new Device(++lastDeviceId, model, uid, platform, application));
        return AttachResult.ATTACHED;
    }

    /** Removes every attachment of this device from the account; false if it had none. */
    synchronized boolean detachDevice(Account account, String uid) {
        return account.devices.removeIf(device -> device.uid.equalsIgnoreCase(uid));
    }

    /**
     * The user as GET api/user returns it (the object under "user"). App access is absent from
     * "access": no "device" functionality is ever reported, so the app counts its access as
     * expired, and no subscription is reported either. The device limit is given for the
     * asking application and for each application a device is attached for.
     */
    synchronized JsonObject userJson(Account account, String application) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("username", account.username);
        user.addProperty("email", account.email);
        user.addProperty("firstName", account.firstName);
        user.addProperty("lastName", account.lastName);
        user.addProperty("isTester", account.trial);
        if (account.company != null) {
            user.add("company", account.company.deepCopy());
        }
        // the chart groups (type, order, colour) that the charts library reads from the user's settings
        if (account.settings != null) {
            user.add("settings", account.settings.deepCopy());
        }

        JsonObject access = new JsonObject();
        access.add("functionality", new JsonArray());
        access.add("navData", new JsonArray());
        access.add("mapsBox", new JsonArray());
        access.add("proceduresKit", new JsonArray());
        access.add("airportHeliport", new JsonArray());
        user.add("access", access);

        JsonObject maxInstallation = new JsonObject();
        maxInstallation.addProperty(application, account.maxDevices);
        JsonArray devices = new JsonArray();
        for (Device device : account.devices) {
            maxInstallation.addProperty(device.application, account.maxDevices);
            JsonObject json = new JsonObject();
            json.addProperty("id", device.id);
            json.addProperty("model", device.model);
            json.addProperty("uid", device.uid);
            json.addProperty("platform", device.platform);
            JsonArray applications = new JsonArray();
            applications.add(device.application);
            json.add("applications", applications);
            devices.add(json);
        }
        user.add("maxInstallation", maxInstallation);
        user.add("devices", devices);
        return user;
    }

    /** The account's routes and user waypoints, as GET /api/routes returns them. */
    synchronized JsonObject routesJson(Account account) {
        JsonObject result = new JsonObject();
        result.add("routes", toArray(account.routes));
        result.add("poi", toArray(account.waypoints));
        return result;
    }

    /**
     * Merges what the app uploads (PUT /api/routes: {"routes": [...], "poi": [...]}) into the
     * account by uuid: an item marked "deleted" is removed, any other replaces the stored one.
     * Answers with everything the account then holds.
     */
    synchronized JsonObject syncRoutes(Account account, JsonObject upload) {
        merge(account.routes, upload.getAsJsonArray("routes"));
        merge(account.waypoints, upload.getAsJsonArray("poi"));
        return routesJson(account);
    }

    private static void merge(Map<String, JsonObject> stored, JsonArray items) {
        if (items == null) {
            return;
        }
        for (JsonElement element : items) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject item = element.getAsJsonObject();
            String uuid = string(item, "uuid");
            if (uuid == null || uuid.isEmpty()) {
                continue;
            }
            boolean deleted = item.has("deleted") && !item.get("deleted").isJsonNull() && item.get("deleted").getAsBoolean();
            if (deleted) {
                stored.remove(uuid);
            } else {
                stored.put(uuid, item.deepCopy());
            }
        }
    }

    private static JsonArray toArray(Map<String, JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items.values()) {
            array.add(item.deepCopy());
        }
        return array;
    }

    private static Device findDevice(Account account, String uid, String application) {
        for (Device device : account.devices) {
            if (device.uid.equalsIgnoreCase(uid) && device.application.equals(application)) {
                return device;
            }
        }
        return null;
    }

    private static int countDevices(Account account, String application) {
        int count = 0;
        for (Device device : account.devices) {
            if (device.application.equals(application)) {
                count++;
            }
        }
        return count;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
