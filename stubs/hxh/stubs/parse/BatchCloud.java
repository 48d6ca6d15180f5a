package hxh.stubs.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cloud code of the stand-in Parse server: team batches, sync, counting rounds and logs. Stored classes:
 * ProductBatch (a batch's fields with teamId, or ownerId for a user's personal batches, version in ms and savedAtMs),
 * ProductChangeLog (one entry a change: teamId, batchId, action create/update/softDelete/delete, version, data and the
 * batch's fields; getProductChanges and getProductChangeLogs read it), TeamNotificationLog (notificationType,
 * operation, sourceUserName, dataObjectId, the batch's fields), ProductBatchSnapshot (a counting round's start: label,
 * boundaryMs, createdAtMs, records) and ProductBatchRequest (an upload's progress by requestId).
 */
final class BatchCloud {
    static final String BATCH = "ProductBatch";
    static final String CHANGE_LOG = "ProductChangeLog";
    static final String NOTIFICATION_LOG = "TeamNotificationLog";
    static final String SNAPSHOT = "ProductBatchSnapshot";
    static final String REQUEST = "ProductBatchRequest";
    private static final String TEAM = "Team";
    private static final String[] FIELDS = {"barcode", "productName", "manufactureDate", "shelfLife", "shelfLifeUnit",
            "expirationDate", "returnable", "quantity", "area", "category", "saveTime", "note", "isChecked"};
    private static final String[] KEY = {"barcode", "manufactureDate", "expirationDate", "area"};
    private static final String[] COMPARED = {"quantity", "area", "productName", "returnable", "category", "note"};

    private final ParseStandInServer server;
    private final SecureRandom random = new SecureRandom();
    private long lastVersion;

    private BatchCloud(ParseStandInServer server) {
        this.server = server;
    }

    static void register(ParseStandInServer server) {
        BatchCloud cloud = new BatchCloud(server);
        server.define("syncSingleProductBatch", cloud::syncSingle);
        server.define("batchSaveProductBatches", cloud::batchSave);
        server.define("syncProductBatchModification", cloud::syncModification);
        server.define("syncProductBatchOperation", cloud::syncOperation);
        server.define("bulkSyncProductArchive", cloud::bulkSyncArchive);
        server.define("hardDeleteProductBatch", cloud::hardDelete);
        server.define("batchUpdateProductBatchNameAndReturnable", cloud::updateNameAndReturnable);
        server.define("getProductChanges", cloud::changes);
        server.define("getBatchProgress", cloud::batchProgress);
        server.define("getProductBatchRoundStatus", cloud::roundStatus);
        server.define("getProductBatchRoundCutCandidates", cloud::cutCandidates);
        server.define("startNewProductBatchRound", cloud::startRound);
        server.define("listProductBatchSnapshots", cloud::snapshots);
        server.define("getProductBatchSnapshotDiff", cloud::snapshotDiff);
        server.define("getProductChangeLogs", cloud::changeLogs);
        server.define("getTeamNotificationLogs", cloud::notificationLogs);
    }

    private Object syncSingle(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        JSONObject sent = batchParam(params, "productBatch");
        JSONObject stored = find(scope, sent);
        String action = stored == null ? "create" : "update";
        stored = save(scope, stored, sent, params.optString("operatorName"), params.optString("operatorRole"));
        record(scope, stored, action, params, null);
        return sealed(scope, identity(stored).put("success", true).put("operationType", action));
    }

    private Object batchSave(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        JSONArray batches = params.optJSONArray("batches");
        JSONArray results = new JSONArray();
        JSONArray failed = new JSONArray();
        params.put("operatorName", params.optString("uploaderName")).put("operatorRole", params.optString("uploaderRole"));
        for (int i = 0; batches != null && i < batches.length(); i++) {
            JSONObject sent = batches.getJSONObject(i);
            if (sent.optString("barcode").trim().isEmpty() || sent.optString("expirationDate").trim().isEmpty()) {
                failed.put(new JSONObject().put("localId", sent.opt("localId")).put("message", "barcode and expirationDate are required"));
                continue;
            }
            JSONObject stored = find(scope, sent);
            String action = stored == null ? "create" : "update";
            stored = save(scope, stored, sent, sent.optString("uploaderName"), sent.optString("uploaderRole"));
            record(scope, stored, action, params, null);
            results.put(identity(stored).put("localId", sent.opt("localId")).put("operation", action));
        }
        String requestId = params.optString("requestId");
        if (!requestId.isEmpty()) {
            JSONObject request = first(REQUEST, "requestId", requestId);
            if (request == null) {
                request = stored(REQUEST, new JSONObject().put("requestId", requestId).put("deviceId", params.optString("deviceId"))
                        .put("savedCount", 0).put("failedCount", 0).put("currentBatch", 0));
            }
            int calls = request.getInt("currentBatch") + 1;
            request.put("currentBatch", calls).put("totalBatches", calls).put("progress", 100)
                    .put("savedCount", request.getInt("savedCount") + results.length())
                    .put("failedCount", request.getInt("failedCount") + failed.length())
                    .put("processingStatus", "completed").put("updatedAt", ParseStandInServer.now());
        }
        return new JSONObject().put("success", true).put("results", results).put("failedItems", failed)
                .put("savedCount", results.length());
    }

    private Object syncModification(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        JSONObject original = batchParam(params, "productBatch");
        JSONObject modified = params.optJSONObject("modifiedBatch") != null ? params.getJSONObject("modifiedBatch") : original;
        JSONObject stored = find(scope, original);
        if (stored == null) {
            stored = find(scope, modified);
        }
        String action = stored == null ? "create" : "update";
        JSONArray changed = new JSONArray();
        for (String field : COMPARED) {
            if (stored != null && modified.has(field) && !text(stored, field).equals(text(modified, field))) {
                changed.put(field);
            }
        }
        stored = save(scope, stored, modified, params.optString("modifierName", params.optString("operatorName")),
                params.optString("modifierRole", params.optString("operatorRole")));
        record(scope, stored, action, params, changed);
        return sealed(scope, identity(stored).put("success", true).put("operationType", action));
    }

    private Object syncOperation(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        String operation = params.optString("operationType", params.optString("operation"));
        JSONObject stored = find(scope, batchParam(params, "productBatch"));
        if (stored == null) {
            return sealed(scope, new JSONObject().put("success", false).put("message", "batch not found"));
        }
        String action = "update";
        switch (operation) {
            case "SOFT_DELETE":
                String by = params.optString("deletedBy");
                stored.put("isDeleted", true).put("deletedBy", by.isEmpty() ? params.optString("operatorName") : by)
                        .put("deletedAt", params.has("deletedAt") && !params.isNull("deletedAt") ? params.get("deletedAt") : ParseStandInServer.now());
                action = "softDelete";
                break;
            case "RESTORE":
                stored.put("isDeleted", false).put("deletedBy", JSONObject.NULL).put("deletedAt", JSONObject.NULL);
                break;
            case "MARK_PROCESSED":
            case "UNMARK_PROCESSED":
                stored.put("isChecked", operation.equals("MARK_PROCESSED"));
                break;
            case "HARD_DELETE":
                server.table(BATCH).remove(stored.getString("objectId"));
                action = "delete";
                break;
            default:
                throw new ParseStandInServer.ParseError(400, 141, "unknown operation " + operation);
        }
        touch(stored);
        record(scope, stored, action, params, null);
        return sealed(scope, identity(stored).put("success", true).put("operationType", operation));
    }

    private Object hardDelete(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        JSONObject stored = find(scope, new JSONObject().put("objectId", params.optString("objectId")));
        if (stored == null || stored.optString("objectId").isEmpty()) {
            return new JSONObject().put("success", false).put("message", "batch not found");
        }
        server.table(BATCH).remove(stored.getString("objectId"));
        touch(stored);
        record(scope, stored, "delete", params, null);
        return new JSONObject().put("success", true).put("objectId", stored.getString("objectId"));
    }

    /** A team's catalog entries update the names and returnable of its batches; a user's products replace or add to their batches. */
    private Object bulkSyncArchive(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        JSONArray entries = params.optJSONArray("catalogEntries");
        if (entries != null) {
            int catalogCount = 0;
            int batchCount = 0;
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                JSONObject archived = first("ProductArchive", "teamId", scope.optString("teamId"), "barcode", entry.optString("barcode"));
                JSONObject fields = new JSONObject().put("teamId", scope.optString("teamId")).put("barcode", entry.optString("barcode"))
                        .put("productName", entry.optString("productName")).put("returnable", entry.optString("returnable"))
                        .put("shelfLifeDays", entry.opt("shelfLifeDays"));
                if (archived == null) {
                    stored("ProductArchive", fields);
                } else {
                    copyFields(fields, archived, new String[] {"productName", "returnable", "shelfLifeDays"});
                    archived.put("updatedAt", ParseStandInServer.now());
                }
                catalogCount++;
                batchCount += rename(scope, entry, params);
            }
            return new JSONObject().put("success", true).put("catalogUpdatedCount", catalogCount).put("batchUpdatedCount", batchCount);
        }
        JSONArray products = params.optJSONArray("products");
        JSONArray results = new JSONArray();
        List<String> kept = new ArrayList<>();
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject sent = products.getJSONObject(i);
            JSONObject stored = find(scope, sent);
            String action = stored == null ? "create" : "update";
            stored = save(scope, stored, sent, "", "");
            kept.add(stored.getString("objectId"));
            results.put(new JSONObject().put("localId", sent.opt("localId")).put("objectId", stored.getString("objectId"))
                    .put("operation", action).put("serverVersion", stored.getInt("revision")));
        }
        if (params.optBoolean("fullSync")) {
            server.table(BATCH).values().removeIf(b -> inScope(b, scope) && !kept.contains(b.optString("objectId")));
        }
        return new JSONObject().put("success", true).put("results", results).put("serverCount", live(scope).size());
    }

    private Object updateNameAndReturnable(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        JSONArray updates = params.optJSONArray("productUpdates");
        int count = 0;
        for (int i = 0; updates != null && i < updates.length(); i++) {
            count += rename(scope, updates.getJSONObject(i), params);
        }
        return new JSONObject().put("success", true).put("updatedCount", count);
    }

    /** Gives the batches of the entry's barcode its name and returnable; answers how many changed. */
    private int rename(JSONObject scope, JSONObject entry, JSONObject params) throws JSONException {
        int count = 0;
        for (JSONObject stored : live(scope)) {
            if (stored.optString("barcode").equals(entry.optString("barcode"))
                    && (!text(stored, "productName").equals(text(entry, "productName"))
                    || !text(stored, "returnable").equals(text(entry, "returnable")))) {
                stored.put("productName", text(entry, "productName")).put("returnable", text(entry, "returnable"));
                touch(stored);
                record(scope, stored, "update", params, new JSONArray().put("productName").put("returnable"));
                count++;
            }
        }
        return count;
    }

    /** The team's changes after the version since, oldest first, at most limit of them. */
    private Object changes(JSONObject params, String userId) throws JSONException {
        JSONObject scope = scope(params, userId);
        long since = params.optLong("since", 0);
        int limit = Math.max(1, params.optInt("limit", 100));
        JSONArray changes = new JSONArray();
        long latest = since;
        boolean more = false;
        for (JSONObject log : server.table(CHANGE_LOG).values()) {
            if (!inScope(log, scope) || log.getLong("version") <= since) {
                continue;
            }
            if (changes.length() == limit) {
                more = true;
                break;
            }
            String action = log.getString("action");
            String operation = action.equals("softDelete") ? "soft_delete" : action.equals("delete") ? "hard_delete" : action;
            changes.put(new JSONObject().put("operation", operation).put("batchId", log.getString("batchId"))
                    .put("isDeleted", log.getJSONObject("data").optBoolean("isDeleted") || !operation.equals(action))
                    .put("versionMs", log.getLong("version")).put("data", log.getJSONObject("data")));
            latest = log.getLong("version");
        }
        return new JSONObject().put("success", true).put("changes", changes).put("latestVersion", latest)
                .put("hasMore", more).put("source", "changeLog");
    }

    /** An upload's progress; batches are saved as they come, so an upload that sent none has nothing left to do. */
    private Object batchProgress(JSONObject params, String userId) throws JSONException {
        JSONObject request = first(REQUEST, "requestId", params.optString("requestId"));
        if (request == null) {
            return new JSONObject().put("found", true).put("requestId", params.optString("requestId")).put("savedCount", 0)
                    .put("failedCount", 0).put("currentBatch", 0).put("totalBatches", 0).put("progress", 100)
                    .put("processingStatus", "completed");
        }
        return new JSONObject(request.toString()).put("found", true);
    }

    private Object roundStatus(JSONObject params, String userId) throws JSONException {
        JSONObject scope = teamScope(params);
        JSONObject latest = null;
        for (JSONObject snapshot : server.table(SNAPSHOT).values()) {
            if (inScope(snapshot, scope)) {
                latest = snapshot;
            }
        }
        JSONObject answer = new JSONObject().put("success", true);
        if (latest != null) {
            answer.put("roundStartedAtMs", latest.getLong("createdAtMs")).put("boundaryMs", latest.getLong("boundaryMs"))
                    .put("snapshotId", latest.getString("objectId"));
        }
        return answer;
    }

    /** Each distinct save time of the team's batches, newest first, with how many were saved up to it and after it. */
    private Object cutCandidates(JSONObject params, String userId) throws JSONException {
        List<JSONObject> batches = live(teamScope(params));
        TreeSet<Long> times = new TreeSet<>();
        for (JSONObject batch : batches) {
            times.add(batch.getLong("savedAtMs"));
        }
        JSONArray candidates = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (long time : times.descendingSet()) {
            if (candidates.length() == 10) {
                break;
            }
            int older = 0;
            for (JSONObject batch : batches) {
                older += batch.getLong("savedAtMs") <= time ? 1 : 0;
            }
            candidates.put(new JSONObject().put("boundaryMs", time).put("timeText", format.format(new Date(time)))
                    .put("olderOrEqualCount", older).put("newerCount", batches.size() - older));
        }
        return new JSONObject().put("success", true).put("candidates", candidates);
    }

    /** Takes the team's batches saved up to boundaryMs (now without one) as the snapshot that the new round is compared with. */
    private Object startRound(JSONObject params, String userId) throws JSONException {
        JSONObject scope = teamScope(params);
        long now = System.currentTimeMillis();
        long boundary = params.optLong("boundaryMs", 0) > 0 ? params.getLong("boundaryMs") : now;
        JSONArray records = new JSONArray();
        for (JSONObject batch : live(scope)) {
            if (batch.getLong("savedAtMs") <= boundary) {
                records.put(view(batch));
            }
        }
        String label = params.optString("label");
        JSONObject snapshot = stored(SNAPSHOT, new JSONObject().put("teamId", scope.getString("teamId"))
                .put("label", label.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)) : label)
                .put("boundaryMs", boundary).put("createdAtMs", now).put("recordCount", records.length())
                .put("deviceId", params.optString("deviceId")).put("records", records));
        return new JSONObject().put("success", true).put("snapshotId", snapshot.getString("objectId")).put("boundaryMs", boundary)
                .put("roundStartedAtMs", now).put("recordCount", records.length());
    }

    private Object snapshots(JSONObject params, String userId) throws JSONException {
        JSONObject scope = teamScope(params);
        JSONArray snapshots = new JSONArray();
        List<JSONObject> all = new ArrayList<>(server.table(SNAPSHOT).values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject snapshot = all.get(i);
            if (inScope(snapshot, scope)) {
                snapshots.put(new JSONObject().put("snapshotId", snapshot.getString("objectId")).put("label", snapshot.getString("label"))
                        .put("recordCount", snapshot.getInt("recordCount")).put("createdAt", snapshot.getLong("createdAtMs"))
                        .put("boundaryMs", snapshot.getLong("boundaryMs")));
            }
        }
        return new JSONObject().put("success", true).put("snapshots", snapshots);
    }

    /**
     * The snapshot's records against the batches saved since its boundary, paired by barcode, manufacture and expiry
     * date: "missing" (only in the snapshot), "new" (only saved since) and "changed" (compared fields differ).
     */
    private Object snapshotDiff(JSONObject params, String userId) throws JSONException {
        JSONObject scope = teamScope(params);
        JSONObject snapshot = server.table(SNAPSHOT).get(params.optString("snapshotId"));
        if (snapshot == null || !inScope(snapshot, scope)) {
            throw new ParseStandInServer.ParseError(400, 141, "snapshot not found");
        }
        List<JSONObject> current = new ArrayList<>();
        for (JSONObject batch : live(scope)) {
            if (batch.getLong("savedAtMs") > snapshot.getLong("boundaryMs")) {
                current.add(view(batch));
            }
        }
        List<JSONObject> diffs = new ArrayList<>();
        JSONArray records = snapshot.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject old = records.getJSONObject(i);
            JSONObject now = null;
            for (JSONObject candidate : current) {
                if (text(candidate, "barcode").equals(text(old, "barcode"))
                        && text(candidate, "manufactureDate").equals(text(old, "manufactureDate"))
                        && text(candidate, "expirationDate").equals(text(old, "expirationDate"))) {
                    now = candidate;
                    break;
                }
            }
            if (now == null) {
                diffs.add(new JSONObject().put("diffType", "missing").put("oldRecord", old).put("changes", new JSONArray()));
                continue;
            }
            current.remove(now);
            JSONArray changes = new JSONArray();
            for (String field : COMPARED) {
                if (!text(old, field).equals(text(now, field))) {
                    changes.put(new JSONObject().put("field", field).put("label", field)
                            .put("oldValue", text(old, field)).put("currentValue", text(now, field)));
                }
            }
            if (changes.length() > 0) {
                diffs.add(new JSONObject().put("diffType", "changed").put("oldRecord", old).put("currentRecord", now).put("changes", changes));
            }
        }
        for (JSONObject now : current) {
            diffs.add(new JSONObject().put("diffType", "new").put("currentRecord", now).put("changes", new JSONArray()));
        }
        String keyword = params.optString("keyword").trim().toLowerCase(Locale.ROOT);
        String type = params.optString("diffType", "all");
        List<JSONObject> shown = new ArrayList<>();
        JSONObject stats = new JSONObject().put("newCount", 0).put("missingCount", 0).put("changedCount", 0);
        for (JSONObject diff : diffs) {
            JSONObject side = diff.has("currentRecord") ? diff.getJSONObject("currentRecord") : diff.getJSONObject("oldRecord");
            if (!keyword.isEmpty() && !(text(side, "barcode") + " " + text(side, "productName")).toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            String counter = diff.getString("diffType") + "Count";
            stats.put(counter, stats.getInt(counter) + 1);
            if (type.equals("all") || type.equals(diff.getString("diffType"))) {
                shown.add(diff);
            }
        }
        int page = Math.max(1, params.optInt("page", 1));
        return new JSONObject().put("success", true).put("items", page(shown, page, params.optInt("limit", 100)))
                .put("currentPage", page).put("totalCount", shown.size()).put("stats", stats);
    }

    /** The team's recorded changes, newest first; operation picks create, update or delete (soft or hard), keyword a text. */
    private Object changeLogs(JSONObject params, String userId) throws JSONException {
        JSONObject scope = teamScope(params);
        String operation = params.optString("operation");
        String keyword = params.optString("keyword").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> logs = new ArrayList<>();
        for (JSONObject log : server.table(CHANGE_LOG).values()) {
            String action = log.getString("action");
            boolean wanted = operation.isEmpty() || operation.equals(action) || operation.equals("delete") && action.equals("softDelete");
            String text = (text(log, "productName") + " " + text(log, "barcode") + " " + text(log, "area") + " "
                    + text(log, "operatorName")).toLowerCase(Locale.ROOT);
            if (inScope(log, scope) && wanted && (keyword.isEmpty() || text.contains(keyword))) {
                logs.add(0, log);
            }
        }
        return new JSONObject().put("success", true).put("logs", page(logs, params.optInt("page", 1), params.optInt("limit", 20)))
                .put("total", logs.size());
    }

    private Object notificationLogs(JSONObject params, String userId) throws JSONException {
        JSONObject scope = teamScope(params);
        List<JSONObject> logs = new ArrayList<>();
        for (JSONObject log : server.table(NOTIFICATION_LOG).values()) {
            if (inScope(log, scope)) {
                logs.add(0, log);
            }
        }
        return new JSONObject().put("success", true).put("logs", page(logs, params.optInt("page", 1), params.optInt("limit", 20)))
                .put("total", logs.size());
    }

    /** The team's batches (teamId given) or else the signed-in user's own. */
    private static JSONObject scope(JSONObject params, String userId) throws JSONException {
        String teamId = params.optString("teamId").trim();
        if (teamId.isEmpty()) {
            JSONObject batch = params.optJSONObject("productBatch");
            teamId = batch == null ? "" : batch.optString("teamId").trim();
        }
        if (!teamId.isEmpty()) {
            return new JSONObject().put("teamId", teamId);
        }
        if (userId == null) {
            throw new ParseStandInServer.ParseError(400, 209, "Invalid session token");
        }
        return new JSONObject().put("teamId", "").put("ownerId", userId);
    }

    private static JSONObject teamScope(JSONObject params) throws JSONException {
        String teamId = params.optString("teamId").trim();
        if (teamId.isEmpty()) {
            throw new ParseStandInServer.ParseError(400, 141, "teamId is required");
        }
        return new JSONObject().put("teamId", teamId);
    }

    private static boolean inScope(JSONObject object, JSONObject scope) {
        return object.optString("teamId").equals(scope.optString("teamId"))
                && object.optString("ownerId").equals(scope.optString("ownerId"));
    }

    private static JSONObject batchParam(JSONObject params, String name) {
        JSONObject batch = params.optJSONObject(name);
        if (batch == null) {
            throw new ParseStandInServer.ParseError(400, 141, name + " is required");
        }
        return batch;
    }

    /** The stored batch of the scope with the sent objectId, else the one with the same barcode, dates and area. */
    private JSONObject find(JSONObject scope, JSONObject sent) {
        JSONObject byId = server.table(BATCH).get(sent.optString("objectId"));
        if (byId != null && inScope(byId, scope)) {
            return byId;
        }
        for (JSONObject stored : server.table(BATCH).values()) {
            boolean same = inScope(stored, scope);
            for (String field : KEY) {
                same &= !text(sent, field).isEmpty() && text(sent, field).equals(text(stored, field));
            }
            if (same) {
                return stored;
            }
        }
        return null;
    }

    /** Writes the sent fields on the stored batch, or stores a new one, with the next version. */
    private JSONObject save(JSONObject scope, JSONObject stored, JSONObject sent, String uploaderName, String uploaderRole)
            throws JSONException {
        if (stored == null) {
            stored = stored(BATCH, new JSONObject(scope.toString()).put("savedAtMs", System.currentTimeMillis())
                    .put("uploaderName", uploaderName).put("uploaderRole", uploaderRole).put("revision", 0));
        }
        copyFields(sent, stored, FIELDS);
        boolean deleted = sent.optBoolean("isDeleted");
        stored.put("isDeleted", deleted).put("deletedBy", deleted ? sent.opt("deletedBy") : JSONObject.NULL)
                .put("deletedAt", deleted ? sent.opt("deletedAt") : JSONObject.NULL);
        touch(stored);
        return stored;
    }

    private void touch(JSONObject stored) throws JSONException {
        lastVersion = Math.max(System.currentTimeMillis(), lastVersion + 1);
        stored.put("version", lastVersion).put("revision", stored.optInt("revision") + 1).put("updatedAt", ParseStandInServer.now());
    }

    /** Adds the change to the change log and, for a team unless the call skips notifications, to the team's notifications. */
    private void record(JSONObject scope, JSONObject batch, String action, JSONObject params, JSONArray changedFields)
            throws JSONException {
        JSONObject data = view(batch);
        JSONObject log = new JSONObject(scope.toString()).put("batchId", batch.getString("objectId")).put("action", action)
                .put("version", batch.getLong("version")).put("processedAt", ParseStandInServer.now())
                .put("eventUpdatedAt", batch.getString("updatedAt")).put("operatorName", params.optString("operatorName"))
                .put("operatorRole", params.optString("operatorRole")).put("deviceId", params.optString("deviceId")).put("data", data);
        copyFields(data, log, FIELDS);
        JSONObject logged = stored(CHANGE_LOG, log);
        logged.put("eventId", logged.getString("objectId"));
        if (!scope.getString("teamId").isEmpty() && !params.optBoolean("skipNotifications")) {
            boolean deleted = action.equals("softDelete") || action.equals("delete");
            JSONObject notice = new JSONObject(scope.toString())
                    .put("notificationType", deleted ? "product_batch_deleted" : "product_batch_changed")
                    .put("operation", deleted ? "delete" : action).put("sourceUserName", params.optString("operatorName"))
                    .put("dataClassName", BATCH).put("dataObjectId", batch.getString("objectId")).put("isDelivered", false)
                    .put("changedFields", changedFields == null ? new JSONArray() : changedFields);
            copyFields(data, notice, new String[] {"productName", "expirationDate", "barcode", "area"});
            stored(NOTIFICATION_LOG, notice);
        }
    }

    /** The batch as the app reads it: its fields, objectId, teamId, uploader and deletion. */
    private static JSONObject view(JSONObject batch) throws JSONException {
        JSONObject record = new JSONObject().put("objectId", batch.getString("objectId"));
        copyFields(batch, record, FIELDS);
        copyFields(batch, record, new String[] {"teamId", "uploaderName", "uploaderRole", "isDeleted", "deletedBy", "deletedAt",
                "updatedAt", "createdAt"});
        return record;
    }

    private static JSONObject identity(JSONObject batch) throws JSONException {
        return new JSONObject().put("objectId", batch.getString("objectId")).put("version", batch.getLong("version"));
    }

    /** Encrypts the answer with the team's notifyEncKey (AES-GCM, the tag after the ciphertext) when the team has one. */
    private Object sealed(JSONObject scope, JSONObject answer) throws JSONException {
        JSONObject team = server.table(TEAM).get(scope.getString("teamId"));
        String key = team == null ? "" : team.optString("notifyEncKey");
        if (key.isEmpty()) {
            return answer;
        }
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
            return new JSONObject().put("enc", true).put("payloadEnc", new JSONObject()
                    .put("iv", Base64.getEncoder().encodeToString(iv)).put("ct", Base64.getEncoder().encodeToString(sealed)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> live(JSONObject scope) {
        List<JSONObject> live = new ArrayList<>();
        for (JSONObject batch : server.table(BATCH).values()) {
            if (inScope(batch, scope) && !batch.optBoolean("isDeleted")) {
                live.add(batch);
            }
        }
        return live;
    }

    /** The first stored object of the class whose fields equal the given name, value pairs. */
    private JSONObject first(String className, String... pairs) {
        for (JSONObject object : server.table(className).values()) {
            boolean same = true;
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                same &= object.optString(pairs[i]).equals(pairs[i + 1]);
            }
            if (same) {
                return object;
            }
        }
        return null;
    }

    /** Stores the object and answers the stored copy. */
    private JSONObject stored(String className, JSONObject body) throws JSONException {
        return server.table(className).get(server.create(className, body).getString("objectId"));
    }

    private static JSONArray page(List<JSONObject> all, int page, int limit) {
        JSONArray shown = new JSONArray();
        int from = (Math.max(1, page) - 1) * Math.max(1, limit);
        for (int i = from; i < all.size() && shown.length() < limit; i++) {
            shown.put(all.get(i));
        }
        return shown;
    }

    private static void copyFields(JSONObject from, JSONObject to, String[] fields) throws JSONException {
        for (String field : fields == null ? new String[0] : fields) {
            if (from.has(field)) {
                to.put(field, from.get(field));
            }
        }
    }

    private static String text(JSONObject object, String field) {
        Object value = object.opt(field);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value).trim();
    }
}
