/*
 * Keeps a queue of offline product-batch operations to replay later. The constructor moves a queue
 * still held in plain preferences into encrypted preferences, builds the sync manager, and
 * schedules a startup task on one background thread. Operations are stored as Room rows whose JSON
 * holds their fields. loadRetryableOperations first marks stale in-progress rows as failed and
 * then reads retryable rows of the types in operationTypes, while loadLegacyQueue reads the older
 * JSON array kept in preferences. executeOperation finds the batch and dispatches on the operation
 * type, returning false when the item is missing or anything throws.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.parse.OfflineOperationDao;
import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;
import cn.ixmetec.hxhapp.security.EncryptionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineOperationManager {

	private static final String TAG = "OfflineOperationManager";
	private static final String OPERATIONS_KEY = "offline_operations";

	/**
	 * A lazy singleton, assigned only inside the synchronized getInstance.
	 */
	public static OfflineOperationManager instance;
	public final Context context;
	public final ProductSyncManager offlineStore;
	/**
	 * Holds the encrypted preferences, or null when they could not be opened. When it is null,
	 * loadLegacyQueue returns an empty list.
	 */
	public final SharedPreferences prefs;
	/**
	 * Has a single thread, so tasks submitted here run one at a time in the order they were
	 * submitted.
	 */
	public final ExecutorService executor;

	public OfflineOperationManager(Context ctx) {
		this.context = ctx;
		this.executor = Executors.newSingleThreadExecutor();
		SharedPreferences legacyPrefs = PreferenceHelper.get(ctx);
		SharedPreferences securePrefs = null;
		try {
			securePrefs = EncryptionUtils.getEncryptedPreferences(ctx);
			// Move a queue still stored in plain preferences into the encrypted store
			if (securePrefs != null && legacyPrefs != null) {
				String encryptedQueue = securePrefs.getString(OPERATIONS_KEY, null);
				String legacyQueue = legacyPrefs.getString(OPERATIONS_KEY, null);
				// Migrates only when the encrypted queue is missing or "[]" and the legacy queue
				// holds something else, so a non-empty encrypted queue is never overwritten.
				if ((encryptedQueue == null || encryptedQueue.equals("[]"))
						&& legacyQueue != null && !legacyQueue.equals("[]")) {
					securePrefs.edit().putString(OPERATIONS_KEY, legacyQueue).apply();
					// The legacy key is removed only after the encrypted write has been queued.
					// Both apply calls write asynchronously.
					legacyPrefs.edit().remove(OPERATIONS_KEY).apply();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Encrypted prefs unavailable, legacy offline queue migration disabled", e);
		}
		// Keeps whatever securePrefs held when the try block ended. If the migration step throws,
		// the encrypted store is still kept; only a failure to open it leaves this field null.
		this.prefs = securePrefs;
		this.offlineStore = new ProductSyncManager(ctx);

		// Submitted last, so the startup task sees every field already set.
		executor.execute(new OfflineOperationTask(this, (byte) 0));
	}

	/**
	 * Names of the operation types this class handles, built once at class load. Both Room queries
	 * use this list as their type filter.
	 */
	public static final java.util.ArrayList<String> operationTypes = new java.util.ArrayList<>();
	static {
		int[] types = ExceptionFactory.valuesOf(7);
		int length = types.length;
		for (int i = 0; i < length; i++) {
			operationTypes.add(StringFormatter.name(types[i]));
		}
	}

	public static OfflineOperation toOperation(OfflineOperationEntity entity) {
		try {
			String jsonData = entity.jsonData;
			// Missing or blank JSON gives null, and so does any parse error;
			// loadRetryableOperations drops these null results.
			if (jsonData != null && !jsonData.trim().isEmpty()) {
				OfflineOperation op = OfflineOperation.fromJson(new JSONObject(jsonData));
				// The row's id and creation time replace whatever the JSON held, so the database
				// row decides both values.
				op.id = entity.id;
				op.timestamp = entity.createdAt;
				return op;
			}
			return null;
		} catch (Exception e) {
			Log.e(TAG, "\u89e3\u6790 Room \u79bb\u7ebf\u64cd\u4f5c\u5931\u8d25: id=" + entity.id, e);
			return null;
		}
	}

	public final ArrayList<OfflineOperation> loadRetryableOperations() {
		ArrayList<OfflineOperation> ops = new ArrayList<>();
		try {
			AppDatabase db = AppDatabase.getInstance(context);
			OfflineOperationDao dao = db.offlineOperationDao();
			// Operations stuck in processing for ten minutes are treated as failed
			dao.markStaleProcessingAsFailedByTypes(operationTypes, System.currentTimeMillis() - 600000L);
			// Passes 5 and 500 along with the type filter. A row that fails to parse is skipped
			// instead of failing the whole load.
			for (Iterator iterator = db.offlineOperationDao().getRetryableOperationsByTypes(operationTypes, 5, 500).iterator(); iterator.hasNext();) {
				OfflineOperationEntity entity = (OfflineOperationEntity) iterator.next();
				OfflineOperation op = toOperation(entity);
				if (op != null) {
					ops.add(op);
				}
			}
		} catch (Exception e) {
			// Any database error returns the operations collected so far, which may be none.
			Log.e(TAG, "", e);
		}
		return ops;
	}

	public final ArrayList<OfflineOperation> loadLegacyQueue() {
		ArrayList<OfflineOperation> operations = new ArrayList<>();
		if (prefs == null) {
			return operations;
		}
		try {
			String json = prefs.getString(OPERATIONS_KEY, "[]");
			JSONArray array = new JSONArray(json);
			// Each element is parsed on its own, so one bad element is logged and skipped while
			// the rest still load.
			for (int i = 0; i < array.length(); i++) {
				try {
					operations.add(OfflineOperation.fromJson(array.getJSONObject(i)));
				} catch (JSONException e) {
					Log.e(TAG, "\u89e3\u6790\u65e7\u79bb\u7ebf\u64cd\u4f5c\u5931\u8d25\uff0c\u5df2\u8df3\u8fc7", e);
				}
			}
		} catch (Exception e) {
			// Keep the unreadable queue under a backup key and clear the original
			try {
				String original = prefs.getString(OPERATIONS_KEY, null);
				// Does not back up a null, blank or "[]" value. The millisecond time gives each
				// backup its own key.
				if (original != null && !original.trim().isEmpty() && !"[]".equals(original)) {
					prefs.edit()
						.putString(OPERATIONS_KEY + "_corrupt_" + System.currentTimeMillis(), original)
						.remove(OPERATIONS_KEY)
						.apply();
				}
			} catch (Exception backupError) {
				Log.e(TAG, "", backupError);
			}
			Log.e(TAG, "", e);
		}
		return operations;
	}

	public final void insertOperation(OfflineOperation operation) throws JSONException {
		OfflineOperationEntity entity = new OfflineOperationEntity();
		// Stores the type name both as a column and inside the JSON payload.
		entity.operationType = StringFormatter.name(operation.type);
		entity.teamId = operation.teamId;
		JSONObject jsonData = new JSONObject();
		jsonData.put("", operation.id);
		jsonData.put("operationType", StringFormatter.name(operation.type));
		jsonData.put("productBatchId", operation.batchId);
		jsonData.put("teamId", operation.teamId);
		jsonData.put("operatorName", operation.operatorName);
		jsonData.put("operatorRole", operation.operatorRole);
		jsonData.put("timestamp", operation.timestamp);
		jsonData.put("extraData", operation.extraData);
		entity.jsonData = jsonData.toString();
		entity.createdAt = operation.timestamp;
		entity.retryCount = 0;
		entity.lastRetryAt = 0L;
		entity.dataVersion = 0;
		// A new row starts as PENDING, with zero retries and a last retry time of 0.
		entity.status = "PENDING";
		AppDatabase.getInstance(context).offlineOperationDao().insert(entity);
	}

	public static synchronized OfflineOperationManager getInstance(Context context) {
		if (instance == null) {
			// Stores the application context, so the singleton holds no reference to the caller's
			// activity.
			instance = new OfflineOperationManager(context.getApplicationContext());
		}
		return instance;
	}

	public final boolean executeOperation(OfflineOperation operation, FragmentStore offlineStore) {
		try {
			String operatorRole = operation.operatorRole;
			String operatorName = operation.operatorName;
			// Looks up the batch in the store passed in as a parameter, not in the field of the
			// same name, which is the sync manager.
			InventoryItem item = offlineStore.getById(operation.batchId);
			if (item == null) {
				Log.w(TAG, "" + operation.id + ", batchId=" + operation.batchId);
				return false;
			}
			int opType = ExceptionFactory.ordinalOf(operation.type);
			// Values 0 to 6 each map to one sync call; any other value counts as a failure and
			// returns false.
			switch (opType) {
				case 0:
					return this.offlineStore.syncSingleAddition(item, operatorName, operatorRole);
				case 1:
					return this.offlineStore.replayOperation(item, "SOFT_DELETE", operatorName, operatorRole);
				case 2:
					return this.offlineStore.replayOperation(item, "RESTORE", operatorName, operatorRole);
				case 3:
					return this.offlineStore.replayOperation(item, "MARK_PROCESSED", operatorName, operatorRole);
				case 4:
					return this.offlineStore.replayOperation(item, "UNMARK_PROCESSED", operatorName, operatorRole);
				case 5:
					return this.offlineStore.replayOperation(item, "HARD_DELETE", operatorName, operatorRole);
				case 6:
					return this.offlineStore.sendChangeNotification(item, operatorName, operatorRole, operation.extraData);
				default:
					return false;
			}
		} catch (Exception e) {
			Log.e(TAG, "\u6267\u884c\u79bb\u7ebf\u64cd\u4f5c\u5931\u8d25: operationId=" + operation.id, e);
			return false;
		}
	}
}
