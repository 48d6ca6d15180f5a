package hxh.stubs.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Cloud code of the stand-in Parse server: notification settings, watch lists and date barcodes.
 * Stored classes: TeamWebhookConfig (one a teamId: the team's notification address, its reminder options,
 * legacyWatchEnabled and the last reminder's status), PersonalNotificationConfig (one a deviceId, bound to the
 * deviceSecret that first saved it), TeamLegacyWatchItem (teamId and the watched batch's fields),
 * DateBarcodeSettings (one a teamId), DateBarcodeDevice, DateBarcodeStockWatch, DateBarcodeBatchState (teamId,
 * barcode, expirationDate: disabled, reason), and the date-barcode devices' own DateBarcodeScanRecord,
 * DateBarcodePrintJob, DateBarcodeSecurityEvent and DateBarcodeToken (a printed code: teamId, barcode,
 * expirationDate, token, active), which are listed newest first.
 * A test message is an HTTP POST of {"msgtype":"text","text":{"content":...}} to the configured address.
 */
final class NotificationCloud {
    static final String TEAM_CONFIG = "TeamWebhookConfig";
    static final String PERSONAL_CONFIG = "PersonalNotificationConfig";
    static final String WATCH_ITEM = "TeamLegacyWatchItem";
    static final String BARCODE_SETTINGS = "DateBarcodeSettings";
    static final String BARCODE_DEVICE = "DateBarcodeDevice";
    static final String STOCK_WATCH = "DateBarcodeStockWatch";
    static final String BATCH_STATE = "DateBarcodeBatchState";
    static final String TOKEN = "DateBarcodeToken";

    /** The options that a save sends and a load answers, besides the address. */
    private static final String[] OPTIONS = {"provider", "enabled", "expiringDays", "reminderHour", "reminderMinute",
            "remindExpired", "remindExpiring"};
    /** Scan statuses that the records overview counts, and the counts' names. */
    private static final String[] SCAN_STATUSES = {"expired", "near_expiry", "unknown_token", "unverified"};
    private static final String[] SCAN_COUNTS = {"expiredCount", "nearExpiryCount", "unknownTokenCount", "unverifiedCount"};
    private static final String[] WATCH_FIELDS = {"productName", "barcode", "manufactureDate", "expirationDate",
            "quantity", "area", "snapshotLabel"};

    private NotificationCloud() {
    }

    static void register(ParseStandInServer server) {
        server.define("getTeamWebhookConfig", (params, userId) -> answer(teamConfig(server, params)));
        server.define("saveTeamWebhookConfig", (params, userId) -> answer(save(server, TEAM_CONFIG,
                teamConfig(server, params), params, new JSONObject().put("teamId", teamId(params)))));
        server.define("unbindTeamWebhookConfig", (params, userId) -> unbind(server, TEAM_CONFIG, teamConfig(server, params)));
        server.define("testTeamWebhookConfig", (params, userId) ->
                deliver(configured(teamConfig(server, params)), "Test message of team " + teamId(params)));
        server.define("sendTeamReminderTest", (params, userId) -> remind(teamConfig(server, params)));
        server.define("getTeamReminderStatus", (params, userId) -> {
            JSONObject config = teamConfig(server, params);
            return new JSONObject().put("enabled", config != null && config.optBoolean("enabled"));
        });

        server.define("getPersonalNotificationConfig", (params, userId) -> answer(personalConfig(server, params)));
        server.define("savePersonalNotificationConfig", (params, userId) -> answer(save(server, PERSONAL_CONFIG,
                personalConfig(server, params), params, new JSONObject().put("deviceId", params.getString("deviceId"))
                        .put("deviceSecret", params.getString("deviceSecret")))));
        server.define("unbindPersonalNotificationConfig", (params, userId) ->
                unbind(server, PERSONAL_CONFIG, personalConfig(server, params)));
        server.define("testPersonalNotificationConfig", (params, userId) ->
                deliver(configured(personalConfig(server, params)), "Test message of device " + params.getString("deviceId")));

        server.define("getTeamLegacyWatch", (params, userId) -> legacyWatch(teamConfig(server, params)));
        server.define("setTeamLegacyWatch", (params, userId) -> setLegacyWatch(teamConfig(server, params), params));
        server.define("getTeamLegacyWatchSummary", (params, userId) -> watchSummary(server, params));
        server.define("addTeamLegacyWatchItems", (params, userId) -> addWatchItems(server, params));
        server.define("browseTeamLegacySnapshotRecords", (params, userId) -> browseSnapshot(server, params));
        server.define("deleteTeamLegacyWatchItem", (params, userId) -> {
            JSONObject item = server.table(WATCH_ITEM).get(params.getString("objectId"));
            if (item == null || !teamId(params).equals(item.optString("teamId"))) {
                throw refusal("no such watch item");
            }
            server.table(WATCH_ITEM).remove(item.getString("objectId"));
            return new JSONObject().put("deleted", 1);
        });

        server.define("getDateBarcodeSettings", (params, userId) -> barcodeSettings(server, params, userId));
        server.define("saveDateBarcodeSettings", (params, userId) -> {
            JSONObject settings = only(server, BARCODE_SETTINGS, new JSONObject().put("teamId", teamId(params)));
            JSONObject values = params.getJSONObject("settings");
            if (settings == null) {
                server.create(BARCODE_SETTINGS, copyOf(values).put("teamId", teamId(params)));
            } else {
                copyInto(settings, values, names(values)).put("updatedAt", ParseStandInServer.now());
            }
            return new JSONObject().put("settings", values);
        });
        server.define("saveDateBarcodeDevice", (params, userId) -> saveDevice(server, params));
        server.define("getDateBarcodeScanRecords", (params, userId) -> scanRecords(server, params));
        server.define("getDateBarcodePrintJobs", (params, userId) ->
                page(server, "DateBarcodePrintJob", new JSONObject().put("teamId", teamId(params)), params, "jobs"));
        server.define("getDateBarcodeSecurityEvents", (params, userId) ->
                page(server, "DateBarcodeSecurityEvent", new JSONObject().put("teamId", teamId(params)), params, "events"));
        server.define("getDateBarcodeStockWatch", (params, userId) ->
                page(server, STOCK_WATCH, new JSONObject().put("teamId", teamId(params)), params, "items"));
        server.define("setDateBarcodeStockWatch", (params, userId) -> setStockWatch(server, params));
        server.define("getDateBarcodeBatch", (params, userId) -> barcodeBatch(server, params));
        server.define("setDateBarcodeBatchState", (params, userId) -> {
            JSONObject key = batchKey(params);
            JSONObject state = only(server, BATCH_STATE, key);
            JSONObject values = new JSONObject().put("disabled", "disable".equals(params.optString("action")))
                    .put("reason", params.optString("reason")).put("updatedAt", ParseStandInServer.now())
                    .put("updatedBy", memberName(server, key.getString("teamId"), userId));
            if (state == null) {
                server.create(BATCH_STATE, copyInto(values, key, names(key)));
            } else {
                copyInto(state, values, names(values));
            }
            return new JSONObject().put("state", values);
        });
        server.define("setDateBarcodeTokenState", (params, userId) -> {
            JSONObject token = only(server, TOKEN, batchKey(params).put("token", params.optString("token")));
            String action = params.optString("action");
            if (token == null || !(action.equals("revoke") || action.equals("restore"))) {
                throw refusal(token == null ? "no such printed code" : "unknown code action " + action);
            }
            token.put("active", action.equals("restore")).put("reason", params.optString("reason"))
                    .put("updatedAt", ParseStandInServer.now());
            return new JSONObject().put("token", copyOf(token));
        });
    }

    private static String teamId(JSONObject params) throws JSONException {
        String teamId = params.optString("teamId");
        if (teamId.isEmpty()) {
            throw refusal("teamId is required");
        }
        return teamId;
    }

    private static JSONObject teamConfig(ParseStandInServer server, JSONObject params) throws JSONException {
        return only(server, TEAM_CONFIG, new JSONObject().put("teamId", teamId(params)));
    }

    /** The device's personal config, or null; a config saved with another deviceSecret is refused. */
    private static JSONObject personalConfig(ParseStandInServer server, JSONObject params) throws JSONException {
        JSONObject config = only(server, PERSONAL_CONFIG, new JSONObject().put("deviceId", params.getString("deviceId")));
        if (config != null && !config.getString("deviceSecret").equals(params.optString("deviceSecret"))) {
            throw refusal("device secret does not match");
        }
        return config;
    }

    /** The one stored object of className whose fields equal where's, or null. */
    private static JSONObject only(ParseStandInServer server, String className, JSONObject where) throws JSONException {
        for (JSONObject object : server.table(className).values()) {
            Iterator<String> keys = where.keys();
            boolean match = true;
            while (keys.hasNext() && match) {
                String key = keys.next();
                match = where.get(key).equals(object.opt(key));
            }
            if (match) {
                return object;
            }
        }
        return null;
    }

    /**
     * Stores the options and the address of params on the config (created with key when there is none); a blank
     * address or secret keeps the stored one. Enabling needs an address.
     */
    private static JSONObject save(ParseStandInServer server, String className, JSONObject config, JSONObject params,
                                   JSONObject key) throws JSONException {
        JSONObject values = copyInto(new JSONObject(), params, OPTIONS);
        for (String field : new String[] {"webhookUrl", "secret"}) {
            if (!params.optString(field).trim().isEmpty()) {
                values.put(field, params.getString(field).trim());
            }
        }
        String address = values.optString("webhookUrl", config == null ? "" : config.optString("webhookUrl"));
        if (values.optBoolean("enabled") && address.isEmpty()) {
            throw refusal("an address is needed to enable notifications");
        }
        if (config == null) {
            server.create(className, copyInto(values, key, names(key)));
            return only(server, className, key);
        }
        return copyInto(config, values, names(values)).put("updatedAt", ParseStandInServer.now());
    }

    private static Object unbind(ParseStandInServer server, String className, JSONObject config) throws JSONException {
        if (config != null) {
            server.table(className).remove(config.getString("objectId"));
        }
        return new JSONObject().put("unbound", config != null);
    }

    /** {"config": what the screens read of it}, or {} without a config. */
    private static JSONObject answer(JSONObject config) throws JSONException {
        JSONObject answer = new JSONObject();
        if (config != null) {
            JSONObject shown = copyInto(new JSONObject(), config, OPTIONS);
            copyInto(shown, config, new String[] {"webhookUrl", "lastReminderStatus", "lastReminderError", "updatedAt"});
            answer.put("config", shown.put("hasWebhookUrl", !config.optString("webhookUrl").isEmpty())
                    .put("hasSecret", !config.optString("secret").isEmpty()));
        }
        return answer;
    }

    private static JSONObject configured(JSONObject config) {
        if (config == null || config.optString("webhookUrl").isEmpty()) {
            throw refusal("no notification address is configured");
        }
        return config;
    }

    /** Sends the reminder now and keeps its outcome as the config's last reminder status. */
    private static Object remind(JSONObject config) throws JSONException {
        configured(config);
        try {
            Object answer = deliver(config, "Expiry reminder test (" + config.optInt("expiringDays", 30) + " days ahead)");
            config.put("lastReminderStatus", "sent").remove("lastReminderError");
            return answer;
        } catch (ParseStandInServer.ParseError e) {
            config.put("lastReminderStatus", "failed").put("lastReminderError", e.getMessage());
            throw e;
        }
    }

    /** POSTs the text to the config's address; answers {"delivered": true, "status": code} or refuses with the reason. */
    private static Object deliver(JSONObject config, String text) throws JSONException {
        String address = config.getString("webhookUrl");
        String lower = address.toLowerCase(Locale.ROOT);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            throw refusal("cannot deliver to " + address + ": not an http(s) address");
        }
        byte[] body = new JSONObject().put("msgtype", "text").put("text", new JSONObject().put("content", text))
                .toString().getBytes(StandardCharsets.UTF_8);
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            status = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            throw refusal("delivery failed: " + e.getMessage());
        }
        if (status < 200 || status >= 300) {
            throw refusal("delivery failed: HTTP " + status);
        }
        return new JSONObject().put("delivered", true).put("status", status);
    }

    private static JSONObject legacyWatch(JSONObject config) throws JSONException {
        return new JSONObject().put("legacyWatchEnabled", config != null && config.optBoolean("legacyWatchEnabled"));
    }

    /** Turning the watch on needs the team's notifications enabled first. */
    private static JSONObject setLegacyWatch(JSONObject config, JSONObject params) throws JSONException {
        boolean enabled = params.optBoolean("enabled");
        if (enabled && (config == null || !config.optBoolean("enabled"))) {
            throw refusal("请先启用团队通知");
        }
        if (config != null) {
            config.put("legacyWatchEnabled", enabled).put("updatedAt", ParseStandInServer.now());
        }
        return legacyWatch(config);
    }

    private static List<JSONObject> watchItems(ParseStandInServer server, String teamId) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : server.table(WATCH_ITEM).values()) {
            if (teamId.equals(item.optString("teamId"))) {
                items.add(item);
            }
        }
        return items;
    }

    /** The key under which the app tells watch items apart: barcode (upper case), dates and area. */
    private static String watchKey(JSONObject item) {
        return item.optString("barcode").trim().toUpperCase(Locale.ROOT) + "|" + item.optString("manufactureDate").trim()
                + "|" + item.optString("expirationDate").trim() + "|" + item.optString("area").trim();
    }

    private static JSONObject watchSummary(ParseStandInServer server, JSONObject params) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject item : watchItems(server, teamId(params))) {
            items.put(copyInto(new JSONObject(), item, WATCH_FIELDS).put("objectId", item.getString("objectId"))
                    .put("createdAt", item.getString("createdAt")));
        }
        return legacyWatch(teamConfig(server, params)).put("items", items).put("total", items.length());
    }

    /** Adds each item not yet watched; answers how many were added and how many were watched already. */
    private static JSONObject addWatchItems(ParseStandInServer server, JSONObject params) throws JSONException {
        String teamId = teamId(params);
        Set<String> keys = new HashSet<>();
        for (JSONObject item : watchItems(server, teamId)) {
            keys.add(watchKey(item));
        }
        JSONArray items = params.optJSONArray("items");
        int added = 0;
        int duplicated = 0;
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (keys.add(watchKey(item))) {
                server.create(WATCH_ITEM, copyInto(new JSONObject(), item, WATCH_FIELDS).put("teamId", teamId));
                added++;
            } else {
                duplicated++;
            }
        }
        return new JSONObject().put("added", added).put("duplicated", duplicated);
    }

    /**
     * One page (page from 1, limit) of the records of the team's counting-round snapshot (BatchCloud's; the
     * snapshotId sent, else the newest) whose name or barcode holds the keyword, with the team's snapshots.
     */
    private static JSONObject browseSnapshot(ParseStandInServer server, JSONObject params) throws JSONException {
        String teamId = teamId(params);
        JSONArray snapshots = new JSONArray();
        JSONObject chosen = null;
        List<JSONObject> all = new ArrayList<>(server.table(BatchCloud.SNAPSHOT).values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject snapshot = all.get(i);
            if (teamId.equals(snapshot.optString("teamId"))) {
                snapshots.put(new JSONObject().put("snapshotId", snapshot.getString("objectId")).put("label", snapshot.optString("label")));
                if (chosen == null && params.optString("snapshotId", snapshot.getString("objectId")).equals(snapshot.getString("objectId"))) {
                    chosen = snapshot;
                }
            }
        }
        JSONArray records = new JSONArray();
        int total = 0;
        int limit = Math.max(1, params.optInt("limit", 50));
        int skip = (Math.max(1, params.optInt("page", 1)) - 1) * limit;
        String keyword = params.optString("keyword").trim().toLowerCase(Locale.ROOT);
        JSONArray stored = chosen == null ? new JSONArray() : chosen.getJSONArray("records");
        for (int i = 0; i < stored.length(); i++) {
            JSONObject record = stored.getJSONObject(i);
            if ((record.optString("productName") + " " + record.optString("barcode")).toLowerCase(Locale.ROOT).contains(keyword)) {
                if (total >= skip && records.length() < limit) {
                    records.put(record);
                }
                total++;
            }
        }
        JSONObject answer = new JSONObject().put("records", records).put("total", total)
                .put("hasMore", skip + records.length() < total).put("snapshots", snapshots);
        if (chosen != null) {
            answer.put("snapshot", new JSONObject().put("snapshotId", chosen.getString("objectId")).put("label", chosen.optString("label")));
        }
        return answer;
    }

    /** The team's settings, its devices, the counts of its devices, and whether the caller is the team's admin. */
    private static JSONObject barcodeSettings(ParseStandInServer server, JSONObject params, String userId)
            throws JSONException {
        String teamId = teamId(params);
        JSONObject stored = only(server, BARCODE_SETTINGS, new JSONObject().put("teamId", teamId));
        JSONObject settings = stored == null ? new JSONObject() : copyOf(stored);
        for (String field : new String[] {"objectId", "teamId", "createdAt", "updatedAt"}) {
            settings.remove(field);
        }
        JSONArray devices = new JSONArray();
        int enabled = 0;
        for (JSONObject device : server.table(BARCODE_DEVICE).values()) {
            if (teamId.equals(device.optString("teamId"))) {
                JSONObject shown = copyOf(device);
                shown.remove("accessToken");
                devices.put(shown);
                enabled += device.optBoolean("enabled", true) ? 1 : 0;
            }
        }
        JSONObject gate = new JSONObject().put("deviceCount", devices.length()).put("enabledCount", enabled)
                .put("onlineCount", 0);
        return new JSONObject().put("canManage", isAdmin(server, teamId, userId)).put("settings", settings)
                .put("devices", devices).put("gate", gate);
    }

    private static boolean isAdmin(ParseStandInServer server, String teamId, String userId) throws JSONException {
        return userId != null && only(server, TeamCloud.MEMBER, new JSONObject().put("teamId", teamId).put("userId", userId)
                .put("role", TeamCloud.ADMIN)) != null;
    }

    /**
     * The device actions of the devices tab: create (a named device with a new access token, shown to the device
     * as accessConfig), rename, enable, disable, revoke (a new access token), forceFullSync and delete.
     */
    private static JSONObject saveDevice(ParseStandInServer server, JSONObject params) throws JSONException {
        String teamId = teamId(params);
        String action = params.optString("action");
        if (action.equals("create")) {
            String name = params.optString("name").trim();
            if (name.isEmpty()) {
                throw refusal("a device needs a name");
            }
            String token = UUID.randomUUID().toString();
            JSONObject created = server.create(BARCODE_DEVICE, new JSONObject().put("teamId", teamId).put("name", name)
                    .put("enabled", true).put("accessToken", token));
            return new JSONObject().put("device", shownDevice(server, created.getString("objectId")))
                    .put("accessConfig", accessConfig(teamId, created.getString("objectId"), token));
        }
        JSONObject device = server.table(BARCODE_DEVICE).get(params.optString("deviceObjectId"));
        if (device == null || !teamId.equals(device.optString("teamId"))) {
            throw refusal("no such device");
        }
        String id = device.getString("objectId");
        JSONObject answer = new JSONObject();
        switch (action) {
            case "rename":
                device.put("name", params.getString("name"));
                break;
            case "enable":
            case "disable":
                device.put("enabled", action.equals("enable"));
                break;
            case "revoke":
                device.put("accessToken", UUID.randomUUID().toString());
                answer.put("accessConfig", accessConfig(teamId, id, device.getString("accessToken")));
                break;
            case "forceFullSync":
                device.put("forceFullSync", true);
                break;
            case "delete":
                server.table(BARCODE_DEVICE).remove(id);
                return answer.put("deleted", true);
            default:
                throw refusal("unknown device action " + action);
        }
        device.put("updatedAt", ParseStandInServer.now());
        return answer.put("device", shownDevice(server, id));
    }

    private static JSONObject shownDevice(ParseStandInServer server, String objectId) throws JSONException {
        JSONObject shown = copyOf(server.table(BARCODE_DEVICE).get(objectId));
        shown.remove("accessToken");
        return shown;
    }

    private static String accessConfig(String teamId, String deviceObjectId, String token) throws JSONException {
        return new JSONObject().put("teamId", teamId).put("deviceObjectId", deviceObjectId).put("token", token).toString();
    }

    /** The scan records of the team (of one status, or only those with an unknown token), with the counts of all. */
    private static JSONObject scanRecords(ParseStandInServer server, JSONObject params) throws JSONException {
        JSONObject where = new JSONObject().put("teamId", teamId(params));
        if (!params.optString("status").isEmpty()) {
            where.put("status", params.getString("status"));
        }
        if (params.optBoolean("unknownOnly")) {
            where.put("status", "unknown_token");
        }
        JSONObject answer = page(server, "DateBarcodeScanRecord", where, params, "records");
        long now = System.currentTimeMillis();
        int today = 0;
        int week = 0;
        JSONObject overview = new JSONObject();
        for (JSONObject record : server.table("DateBarcodeScanRecord").values()) {
            if (teamId(params).equals(record.optString("teamId"))) {
                long age = now - parseTime(record.optString("createdAt"));
                today += age < 86_400_000L ? 1 : 0;
                week += age < 7 * 86_400_000L ? 1 : 0;
                int kind = Arrays.asList(SCAN_STATUSES).indexOf(record.optString("status"));
                if (kind >= 0) {
                    overview.put(SCAN_COUNTS[kind], overview.optInt(SCAN_COUNTS[kind]) + 1);
                }
            }
        }
        return answer.put("overview", overview.put("todayTotal", today).put("last7dTotal", week));
    }

    private static long parseTime(String iso) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(iso).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** One page (skip, limit) of the objects of className matching where, newest first, under listName, with total. */
    private static JSONObject page(ParseStandInServer server, String className, JSONObject where, JSONObject params,
                                   String listName) throws JSONException {
        JSONObject query = new JSONObject().put("where", where).put("order", "-createdAt").put("count", "1")
                .put("skip", params.optInt("skip", 0)).put("limit", params.optInt("limit", 20));
        JSONObject found = server.find(className, query);
        return new JSONObject().put(listName, found.getJSONArray("results")).put("total", found.getInt("count"));
    }

    private static JSONObject batchKey(JSONObject params) throws JSONException {
        return new JSONObject().put("teamId", teamId(params)).put("barcode", params.optString("barcode"))
                .put("expirationDate", params.optString("expirationDate"));
    }

    private static String memberName(ParseStandInServer server, String teamId, String userId) throws JSONException {
        JSONObject member = userId == null ? null
                : only(server, TeamCloud.MEMBER, new JSONObject().put("teamId", teamId).put("userId", userId));
        return member == null ? "" : member.optString("name");
    }

    /**
     * A batch of date codes (barcode and expiry date): its product's name from the team's batches, whether it is
     * disabled, and the codes printed for it (DateBarcodeToken, written when the devices print), newest first.
     */
    private static JSONObject barcodeBatch(ParseStandInServer server, JSONObject params) throws JSONException {
        JSONObject key = batchKey(params);
        JSONObject batch = only(server, BatchCloud.BATCH, new JSONObject().put("teamId", key.getString("teamId"))
                .put("barcode", key.getString("barcode")));
        JSONObject state = only(server, BATCH_STATE, key);
        JSONObject tokens = server.find(TOKEN, new JSONObject().put("where", key).put("order", "-createdAt").put("limit", 1000));
        JSONArray printed = tokens.getJSONArray("results");
        return new JSONObject().put("productName", batch == null ? "" : batch.optString("productName"))
                .put("state", state == null ? new JSONObject().put("disabled", false) : copyOf(state))
                .put("printed", new JSONObject().put("count", printed.length()).put("tokens", printed)
                        .put("lastPrintedAt", printed.length() == 0 ? "" : printed.getJSONObject(0).optString("createdAt")));
    }

    /** upsert stores the batch's watch (quantity, status, note) under barcode and expirationDate; delete drops it. */
    private static JSONObject setStockWatch(ParseStandInServer server, JSONObject params) throws JSONException {
        JSONObject key = new JSONObject().put("teamId", teamId(params)).put("barcode", params.getString("barcode"))
                .put("expirationDate", params.getString("expirationDate"));
        JSONObject watch = only(server, STOCK_WATCH, key);
        String action = params.optString("action");
        if (action.equals("delete")) {
            if (watch != null) {
                server.table(STOCK_WATCH).remove(watch.getString("objectId"));
            }
            return new JSONObject().put("deleted", watch != null);
        }
        if (!action.equals("upsert")) {
            throw refusal("unknown stock watch action " + action);
        }
        JSONObject values = copyInto(new JSONObject(), params, new String[] {"quantity", "status", "note"});
        if (watch == null) {
            server.create(STOCK_WATCH, copyInto(values, key, names(key)));
        } else {
            copyInto(watch, values, names(values)).put("updatedAt", ParseStandInServer.now());
        }
        return new JSONObject().put("item", copyOf(only(server, STOCK_WATCH, key)));
    }

    private static JSONObject copyInto(JSONObject target, JSONObject source, String[] fields) throws JSONException {
        for (String field : fields) {
            if (source.has(field)) {
                target.put(field, source.get(field));
            }
        }
        return target;
    }

    private static String[] names(JSONObject object) {
        List<String> names = new ArrayList<>();
        object.keys().forEachRemaining(names::add);
        return names.toArray(new String[0]);
    }

    private static JSONObject copyOf(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    private static ParseStandInServer.ParseError refusal(String message) {
        return new ParseStandInServer.ParseError(400, 141, message);
    }
}
