/*
 * Coordinates syncing between the local database and Parse cloud functions through one shared
 * instance and a two-thread pool. startSync claims the isSyncing flag for a team upload, and
 * resetIfStale clears a flag held longer than STALE_SYNC_MS so a run that never reset it cannot
 * block later syncs. cancelSync only sets a flag, which throwIfCancelled turns into an exception.
 * Cloud calls go through callCloudFunction, which uses SessionManager's retry when both a team and
 * a user are known and otherwise only signs the call. Failed uploads are handed to
 * OfflineOperationQueue as JSON entries, and merge writes record their local ids in a MergeState.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.ixmetec.hxhapp.AppDatabase;

import unnamed.EventBus;
import unnamed.InventoryItem;
import unnamed.TaskRunnable5;
import unnamed.TaskRunner2;
import unnamed.Team;

/**
 * Moves product batches, teams and members between the local database and the Parse cloud
 * functions; failed uploads go to the offline operation queue.
 */
public class ParseSyncManager {
    /** A sync that has run this long without a reset is taken as stale. */
    public static final long STALE_SYNC_MS = 10 * 60 * 1000L;

    /**
     * Created lazily by getInstance.
     */
    public static ParseSyncManager instance;

    /**
     * context and appContext hold the same application context.
     */
    public final Context context;
    public final Context appContext;
    public final AppDatabase database;
    /**
     * With two threads, at most two sync tasks run at once; any others wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2,
            new OfflineOperationQueue.NamedDaemonThreadFactory("hxh-parse-sync"));
    /**
     * Claimed by startSync; in this class only reset and resetIfStale clear it.
     */
    public volatile boolean isSyncing;
    /**
     * 0 when idle; resetIfStale compares it with the current time.
     */
    public volatile long syncStartedAt;
    /**
     * Set by cancelSync; cleared by reset and at the start of each startSync.
     */
    public volatile boolean cancelled;
    public volatile String cancelReason;
    /**
     * Updated only by refreshSyncState.
     */
    public volatile boolean connected;

    /** Completion of a sync step. */
    public interface SyncCallback {
        void onSuccess();

        void onError(String error);
    }

    /** Completion of a sync step that also reports progress. */
    public interface SyncProgressCallback extends SyncCallback {
        void onProgress(int current, int total, String message);
    }

    /** Start time of the team's current counting round, in ms. */
    public interface RoundStatusCallback {
        void onResult(long roundStartedAtMs);

        void onError(String error);
    }

    /** Thrown by throwIfCancelled once cancelSync has been called. */
    public static class SyncCancelledException extends Exception {
        public SyncCancelledException(String message) {
            super(message);
        }
    }

    /** Local ids written during one merge. */
    public static class MergeState {
        /**
         * Ids of rows inserted or updated by saveProduct; being a set, a batch written twice
         * counts once.
         */
        public final Set<Long> syncedIds = new HashSet<>();
    }

    /**
     * Private so the only route is getInstance. Only the application context is kept, so an
     * Activity passed in is not retained.
     */
    private ParseSyncManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.context = appContext;
        this.database = AppDatabase.getInstance(appContext);
    }

    public static synchronized ParseSyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new ParseSyncManager(context);
        }
        return instance;
    }

    /**
     * The package-named default preferences file, where user_name, user_id and is_admin are read.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Off unless it has been enabled explicitly.
     */
    public static boolean isPersonalSyncEnabled(Context context) {
        return prefs(context).getBoolean("personal_cloud_sync_enabled", false);
    }

    public static void setPersonalSyncEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("personal_cloud_sync_enabled", enabled).apply();
    }

    /**
     * Throws from the moment cancelSync runs until reset or the next startSync clears the flag;
     * the message is the given reason or a default text.
     */
    public void throwIfCancelled() throws SyncCancelledException {
        if (cancelled) {
            throw new SyncCancelledException(cancelReason != null ? cancelReason : "sync cancelled");
        }
    }

    public void cancelSync(String reason) {
        // The reason is written before the flag, and both are volatile, so a thread that sees
        // cancelled as true also sees the reason.
        cancelReason = reason;
        cancelled = true;
    }

    public void reset() {
        isSyncing = false;
        cancelled = false;
        cancelReason = null;
        syncStartedAt = 0L;
    }

    /**
     * For example, a sync started 11 minutes ago has run 660000 ms, more than 600000, so every
     * flag is cleared; at 9 minutes it stays.
     */
    public void resetIfStale() {
        if (isSyncing && System.currentTimeMillis() - syncStartedAt > STALE_SYNC_MS) {
            reset();
        }
    }

    public void refreshSyncState() {
        resetIfStale();
        connected = NetworkMonitor.getInstance(appContext).isNetworkAvailable();
    }

    /** Starts a team upload on the executor unless one is already running. */
    public void startSync(SyncProgressCallback callback, String teamId) {
        // A running sync gets an error message from the resources at once instead of being queued.
        resetIfStale();
        if (isSyncing) {
            callback.onError(appContext.getString(2131888568));
            return;
        }
        isSyncing = true;
        // Flags are cleared before the task is queued, so a cancel left over from an earlier run
        // does not stop this one.
        cancelled = false;
        cancelReason = null;
        syncStartedAt = System.currentTimeMillis();
        executor.execute(new TaskRunnable5(this, teamId, callback, (byte) 0));
    }

    /** Uploads every local batch of the team for the current user. */
    public void runTeamSync(SyncProgressCallback callback, String teamId) {
        try {
            SharedPreferences p = prefs(appContext);
            List items = database.productDao().getAllEntries();
            new ProductBatchUploadTask(this, callback, new ArrayList(items), teamId, p.getString("user_name", ""),
                    p.getBoolean("is_admin", false), ParseManager.getInstance().getDeviceId()).run();
        } catch (Exception e) {
            Log.e("ParseSyncManager", "团队同步失败", e);
            callback.onError(e.getMessage());
        }
    }

    /**
     * Unlike runTeamSync, the caller supplies the uploader details and the task is queued on the
     * pool. The list is copied first, so later changes by the caller do not affect the upload.
     */
    public void uploadBatches(List batches, String teamId, boolean isAdmin, String deviceId, String uploaderName,
            SyncProgressCallback callback) {
        executor.execute(new ProductBatchUploadTask(this, callback, new ArrayList(batches), teamId, uploaderName,
                isAdmin, deviceId));
    }

    public void syncTeam(Team team, SyncCallback callback) {
        // Refused at once with a message from the resources when ParseManager has not initialized;
        // syncProductBatches and syncProduct make the same check.
        if (!ParseManager.getInstance().initialized) {
            callback.onError(appContext.getString(2131887770));
            return;
        }
        executor.execute(new MergeOrSaveTask(this, team, callback, (byte) 1));
    }

    /** Uploads personal batches (no team) on the executor. */
    public void syncProductBatches(List batches, SyncCallback callback) {
        if (!ParseManager.getInstance().initialized) {
            callback.onError(appContext.getString(2131887770));
            return;
        }
        executor.execute(new TaskRunnable5(this, batches, callback, (byte) 3));
    }

    public void syncProduct(InventoryItem item, String uploaderName, boolean isAdmin, SyncCallback callback) {
        if (!ParseManager.getInstance().initialized) {
            callback.onError(appContext.getString(2131887770));
            return;
        }
        executor.execute(new unnamed.ProductTaskRunnable(this, item, uploaderName, isAdmin, callback));
    }

    /** Polls the server for the outcome of a batch upload request. */
    public void checkBatchStatus(String requestId, String deviceId, SyncCallback callback) {
        executor.execute(new TaskRunner2(this, requestId, deviceId, callback, (byte) 12));
    }

    /** Sends personal batches to the archive; full replaces the server's copy. */
    public Map uploadPersonalProducts(List<InventoryItem> items, boolean full) throws ParseException {
        ArrayList<Map<String, Object>> products = new ArrayList<>();
        for (InventoryItem item : items) {
            products.add(toMap(item));
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("products", products);
        params.put("fullSync", full);
        Map result = callCloudFunction("bulkSyncProductArchive", params, "", null);
        return result != null ? result : new HashMap();
    }

    /**
     * shelfLife and quantity are sent as strings, while every other value is passed as the item
     * returns it; for example, a quantity of 12 is sent as "12".
     */
    public static HashMap<String, Object> toMap(InventoryItem item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("localId", item.getId());
        map.put("objectId", item.getObjectId());
        map.put("barcode", item.getBarcode());
        map.put("productName", item.getProductName());
        map.put("manufactureDate", item.getManufactureDate());
        map.put("shelfLife", String.valueOf(item.getShelfLife()));
        map.put("shelfLifeUnit", item.getShelfLifeUnit());
        map.put("expirationDate", item.getExpirationDate());
        map.put("returnable", item.getReturnable());
        map.put("quantity", String.valueOf(item.getQuantity()));
        map.put("area", item.getArea());
        map.put("category", item.getCategory());
        map.put("saveTime", item.getSaveTime());
        map.put("note", item.getNote());
        map.put("isChecked", item.isChecked());
        map.put("isDeleted", item.isDeleted());
        map.put("version", item.getVersion());
        return map;
    }

    /**
     * Wraps the full batch map with who deleted it and when, both taken from the item, plus the
     * operator, the admin flag and the device id.
     */
    public HashMap<String, Object> buildSoftDeletePayload(InventoryItem item, String operatorName, boolean isAdmin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("operation", "SOFT_DELETE");
        params.put("productBatch", toMap(item));
        params.put("deletedBy", item.getDeletedBy());
        params.put("deletedAt", item.getDeletedAt());
        params.put("operatorName", operatorName);
        params.put("isAdmin", isAdmin);
        params.put("deviceId", ParseManager.getInstance().getDeviceId());
        return params;
    }

    /**
     * Calls a cloud function. With a team and user, a temporary user session is set up first and a
     * session error is retried once; without them the call is only signed.
     */
    public Map<String, Object> callCloudFunction(String name, HashMap params, String teamId, String userId)
            throws ParseException {
        // A missing user id falls back to the stored user_id, which may be empty; an empty one
        // sends the call down the sign-only path.
        if (userId == null || userId.trim().isEmpty()) {
            userId = prefs(appContext).getString("user_id", "");
        }
        SessionManager sessions = ParseManager.getInstance().sessionManager;
        // The session path needs a team id, a user id and a session manager from a successful
        // initialize; a null or blank team id goes straight to a signed call.
        if (teamId != null && !teamId.trim().isEmpty() && !userId.trim().isEmpty() && sessions != null) {
            return sessions.<Map<String, Object>>callWithSessionRetry(name, (Map<String, Object>) params, teamId, userId);
        }
        // Only signed here, with no session set-up and no retry.
        RequestSigner.attachSignature(appContext, (Map<String, Object>) params);
        return ParseCloud.<Map<String, Object>>callFunction(name, (Map<String, Object>) params);
    }

    /**
     * A null userId means the stored user_id is used.
     */
    public Object invokeCloudFunction(String name, String teamId, HashMap params) throws ParseException {
        return callCloudFunction(name, params, teamId, null);
    }

    /** Queues a failed batch upload for the offline queue to send again. */
    public void queueOfflineSave(List<InventoryItem> batches, String teamId, String reason) {
        Log.w("ParseSyncManager", "批次转为离线保存: " + reason);
        SharedPreferences p = prefs(appContext);
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("teamId", teamId);
        payload.put("batches", batches);
        payload.put("uploaderName", p.getString("user_name", ""));
        payload.put("isAdmin", p.getBoolean("is_admin", false));
        payload.put("deviceId", ParseManager.getInstance().getDeviceId());
        OfflineOperationQueue.getInstance(appContext).enqueue(OfflineOperationQueue.OperationType.UPLOAD_BATCHES,
                new EventBus((byte) 4).toJson(payload), teamId);
    }

    /** Queues a full personal sync after a failed personal upload. */
    public void queueOfflineOnError(Exception error) {
        Log.w("ParseSyncManager", "个人同步转入离线队列: " + error.getMessage());
        OfflineOperationQueue.getInstance(appContext).enqueue(
                OfflineOperationQueue.OperationType.SYNC_PERSONAL_PRODUCTS, "{}", null);
    }

    /** Writes one merged batch locally and records its id. */
    public void saveProduct(InventoryItem item, MergeState state, String key) {
        long id = item.getId();
        if (id > 0L) {
            database.productDao().updateEntity(item);
        } else {
            id = database.productDao().insertEntity(item);
        }
        state.syncedIds.add(id);
    }
}
