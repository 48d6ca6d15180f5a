/*
 * Five constructors each set mode and give target, state, holder and helper their own meaning, so
 * most instance methods work only on an instance built by one constructor and otherwise fail on a
 * cast. The Context form does incremental product sync: syncProducts reads the team's saved
 * version and asks the cloud for changes, and applyChangeList turns each change into an upsert,
 * soft delete or hard delete, saving a per-row local version in SharedPreferences. The database
 * form runs TeamMember reads and writes through DbTransactions, the Socket form exposes Okio
 * streams, and the Callback form wraps action-mode callbacks.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.work.impl.utils.SerialExecutorImpl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;

import com.parse.ParseCloud;

import java.io.IOException;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okio.Okio;
import okio.Sink;
import okio.Source;

public final class ProductSyncer implements Cancellable, Endpoint {
	/**
	 * Records which constructor ran: 0 database, 1 socket, 2 sync context, 3 action-mode callback,
	 * 4 executor. Of the shown methods, only toString reads it.
	 */
	public final byte mode;
	/**
	 * The database, socket, application context, action-mode callback or serial executor,
	 * depending on the constructor.
	 */
	public final Object target;
	/**
	 * In sync mode, the SharedPreferences that hold the last_sync_version_ and local_version_
	 * keys; in callback mode, the Context used to build wrappers.
	 */
	public final Object state;
	/**
	 * In sync mode, the product DAO, used as a FragmentStore; in socket mode, the Okio source; in
	 * callback mode, the list of action-mode wrappers.
	 */
	public final Object holder;
	/**
	 * In socket mode, the Okio sink; in callback mode, the cache of menu wrappers keyed by native
	 * menu.
	 */
	public final Object helper;

	public ProductSyncer(Socket socket) throws IOException {
		mode = 1;
		this.target = socket;
		state = new AtomicInteger();
		holder = Okio.source(socket);
		helper = Okio.sink(socket);
	}

	public ProductSyncer(AppDatabase_Impl database) {
		mode = 0;
		this.target = database;
		state = new EntityDao((byte) 14);
		holder = new ItemDao((byte) 8);
		helper = new ItemDao((byte) 9);
	}

	public ProductSyncer(Context context) {
		mode = 2;
		target = context.getApplicationContext();
		state = context.getSharedPreferences("kafka_sync_state", 0);
		holder = AppDatabase.getInstance(context).productDao();
		helper = Executors.newSingleThreadExecutor();
	}

	public ProductSyncer(Context context, ActionMode.Callback callback) {
		mode = 3;
		state = context;
		target = callback;
		holder = new ArrayList<ActionModeWrapper>();
		helper = new SimpleArrayMap(0);
	}

	public ProductSyncer(ExecutorService executor) {
		mode = 4;
		holder = new Handler(Looper.getMainLooper());
		helper = new MainHandlerCallback(this);
		// target is a SerialExecutorImpl over the given executor, and state is built from that
		// same serial executor.
		target = new SerialExecutorImpl(executor);
		state = ExecutorAdapters.fromExecutor((Executor) target);
	}

	/**
	 * Copies fields from source onto target according to payload, leaving target's id alone.
	 */
	public static void copyProductFields(InventoryItem source, InventoryItem target, JSONObject payload) {
		if (!isBlank(source.getObjectId())) {
			target.setObjectId(source.getObjectId());
		}

		if (hasValue("barcode", payload)) {
			target.setBarcode(source.getBarcode());
		}

		if (hasValue("productName", payload)) {
			target.setProductName(source.getProductName());
		}

		if (hasValue("manufactureDate", payload)) {
			target.setManufactureDate(source.getManufactureDate());
		}

		if (hasValue("shelfLife", payload)) {
			target.setShelfLife(source.getShelfLife());
		}

		if (hasValue("shelfLifeUnit", payload)) {
			target.setShelfLifeUnit(source.getShelfLifeUnit());
		}

		if (hasValue("expirationDate", payload)) {
			target.setExpirationDate(source.getExpirationDate());
		}

		if (hasValue("returnable", payload)) {
			target.setReturnable(source.getReturnable());
		}

		if (hasValue("quantity", payload)) {
			target.setQuantity(source.getQuantity());
		}

		if (hasValue("area", payload)) {
			target.setArea(source.getArea());
		}

		if (hasValue("category", payload)) {
			target.setCategory(source.getCategory());
		}

		if (hasValue("saveTime", payload)) {
			target.setSaveTime(source.getSaveTime());
		}

		// note, isChecked, isDeleted, deletedBy and deletedAt are copied whenever their key is
		// present, even with a blank or null value, so a payload can clear them. The fields above
		// need a non-blank value.
		if (payload.has("note")) {
			target.setNote(source.getNote());
		}

		if (payload.has("isChecked")) {
			target.setChecked(source.isChecked());
		}

		if (hasValue("uploaderName", payload)) {
			target.setUploaderName(source.getUploaderName());
		}

		if (hasValue("uploaderRole", payload)) {
			target.setUploaderRole(source.getUploaderRole());
		}

		if (payload.has("isDeleted")) {
			target.setDeleted(source.isDeleted());
		}

		if (payload.has("deletedBy")) {
			target.setDeletedBy(source.getDeletedBy());
		}

		if (payload.has("deletedAt")) {
			target.setDeletedAt(source.getDeletedAt());
		}

		if (hasValue("teamId", payload)) {
			target.setTeamId(source.getTeamId());
		}

		// The version is always copied. lastModified is copied only when the source has one, so an
		// existing timestamp is not erased.
		target.setVersion(source.getVersion());
		if (source.getLastModified() != null) {
			target.setLastModified(source.getLastModified());
		}
	}

	/**
	 * Fills key from source only when target has no usable value and the source value is not
	 * blank; optString turns a missing key into an empty string, which counts as blank.
	 */
	public static void copyOptionalString(JSONObject source, JSONObject target, String key) throws JSONException {
		if (!hasValue(key, target)) {
			String value = source.optString(key, "");
			if (!isBlank(value)) {
				target.put(key, value);
			}
		}
	}

	/**
	 * Completes a change's data object from its envelope without overwriting anything already
	 * there. op becomes objectId; barcode, area and teamId are copied over; and for a deletion,
	 * isDeleted is set and deletedAt is taken from updatedAt.
	 */
	public static void applyDeletionFields(JSONObject source, JSONObject target, String op, boolean deleted) throws JSONException {
		if (!hasValue("objectId", target) && !isBlank(op)) {
			target.put("objectId", op);
		}

		copyOptionalString(source, target, "barcode");
		copyOptionalString(source, target, "area");
		copyOptionalString(source, target, "teamId");
		if (!target.has("isDeleted") && deleted) {
			target.put("isDeleted", true);
		}

		if (deleted && !target.has("deletedAt") && source.has("updatedAt")) {
			target.put("deletedAt", source.opt("updatedAt"));
		}
	}

	/**
	 * True only when payload is non-null, has the key, and the value is neither null,
	 * JSONObject.NULL nor a blank string. Numbers and booleans always count, so false and 0 are
	 * values.
	 */
	public static boolean hasValue(String key, JSONObject payload) {
		if (payload != null && payload.has(key)) {
			Object value = payload.opt(key);
			return value != null && value != JSONObject.NULL && (!(value instanceof String) || !isBlank((String) value));
		} else {
			return false;
		}
	}

	public static boolean isBlank(String value) {
		// The literal text null in any case counts as blank, so " NULL " is blank.
		return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
	}

	/**
	 * Null becomes the empty string and is never a hard delete; " Hard-Delete " matches after
	 * trimming and lower-casing.
	 */
	public static boolean isHardDeleteOp(String op) {
		String normalized = op == null ? "" : op.trim().toLowerCase(Locale.US);
		return "hard_delete".equals(normalized) || "hard-delete".equals(normalized) || "destroy".equals(normalized);
	}

	/**
	 * Converts a JSON value to a Date and returns null for anything it cannot read. Numbers and
	 * digit strings above 0 and below 100,000,000,000 are taken as seconds and scaled to
	 * milliseconds, so 1700000000 becomes 1700000000000. Larger values are used as milliseconds,
	 * and zero or negative values give null.
	 */
	public static Date toDate(Object value) {
		if (value != null && value != JSONObject.NULL) {
			if (value instanceof Date) {
				return (Date) value;
			}
		} else {
			return null;
		}

		if (value instanceof Number) {
			long number = ((Number) value).longValue();
			if (number > 0 && number < 100_000_000_000L) {
				number *= 1000L;
			}
			return number > 0 ? new Date(number) : null;
		}

		// An object such as {"iso": ...} is read through its iso string; without that key, the
		// empty string gives null.
		if (value instanceof JSONObject) {
			return toDate(((JSONObject) value).optString("iso", ""));
		}

		String text = String.valueOf(value).trim();
		if (isBlank(text)) {
			return null;
		}

		if (text.matches("^\\d+$")) {
			try {
				long timestamp = Long.parseLong(text);
				if (timestamp > 0 && timestamp < 100_000_000_000L) {
					timestamp *= 1000L;
				}
				return timestamp > 0 ? new Date(timestamp) : null;
			} catch (NumberFormatException ex) {
				return null;
			}
		}

		String normalized = text;
		// The Z pattern of SimpleDateFormat expects a +hhmm offset, so a trailing Z becomes +0000
		// and +08:00 becomes +0800.
		if (normalized.endsWith("Z")) {
			normalized = normalized.substring(0, normalized.length() - 1) + "+0000";
		} else {
			normalized = normalized.replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2");
		}

		// The patterns are tried in order and the first that parses wins; text that matches none
		// of them returns null.
		String[] patterns = new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss"};
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(normalized);
			} catch (Exception ignored) {
			}
		}

		return null;
	}

	/**
	 * Builds an item from a change's data: missing strings become empty and missing flags become
	 * false. When versionMs is positive it also sets lastModified; otherwise lastModified comes
	 * from the lastModified field, then from updatedAt, and stays unset if neither parses. Any
	 * exception gives null, which applyChangeList skips.
	 */
	public static InventoryItem parseProduct(JSONObject json, long versionMs) {
		try {
			InventoryItem item = new InventoryItem();
			item.setObjectId(json.optString("objectId", ""));
			item.setBarcode(json.optString("barcode", ""));
			item.setProductName(json.optString("productName", ""));
			item.setManufactureDate(json.optString("manufactureDate", ""));
			item.setShelfLifeFromString(json.optString("shelfLife", ""));
			item.setShelfLifeUnit(json.optString("shelfLifeUnit", ""));
			item.setExpirationDate(json.optString("expirationDate", ""));
			item.setReturnable(json.optString("returnable", ""));
			item.setQuantityFromString(json.optString("quantity", ""));
			item.setArea(json.optString("area", ""));
			item.setCategory(json.optString("category", ""));
			item.setSaveTime(json.optString("saveTime", ""));
			item.setNote(json.optString("note", ""));
			item.setChecked(json.optBoolean("isChecked", false));
			item.setUploaderName(json.optString("uploaderName", ""));
			item.setUploaderRole(json.optString("uploaderRole", ""));
			item.setDeleted(json.optBoolean("isDeleted", false));
			item.setDeletedBy(json.optString("deletedBy", ""));
			item.setDeletedAt(toDate(json.opt("deletedAt")));
			item.setTeamId(json.optString("teamId", ""));
			item.setVersion(versionMs);
			Date lastModified = versionMs > 0 ? new Date(versionMs) : toDate(json.opt("lastModified"));
			if (lastModified == null) {
				lastModified = toDate(json.opt("updatedAt"));
			}

			if (lastModified != null) {
				item.setLastModified(lastModified);
			}

			return item;
		} catch (Exception e) {
			android.util.Log.e("IncrementalSync", "解析 ProductBatch JSON 失败", e);
			return null;
		}
	}

	/**
	 * Two blank values do not count as equal, so rows missing a field never match on that field.
	 */
	public static boolean equalsTrimmed(String left, String right) {
		return !isBlank(left) && !isBlank(right) && left.trim().equals(right.trim());
	}

	/**
	 * Returns 0 for a team that has never synced; syncProducts sends that value as since.
	 */
	public long getLastSyncVersion(String teamId) {
		return ((SharedPreferences) state).getLong("last_sync_version_" + teamId, 0);
	}

	/**
	 * apply() writes asynchronously. The key is the local row id, not the cloud objectId.
	 */
	public void saveLocalVersion(long objectId, long versionMs) {
		((SharedPreferences) state).edit().putLong("local_version_" + objectId, versionMs).apply();
	}

	@Override
	public void cancel() {
		// A failure to close, including a checked IOException, is rethrown without wrapping
		// through rethrow.
		try {
			((Socket) target).close();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Sink getSink() {
		return (Sink) helper;
	}

	@Override
	public Source getSource() {
		return (Source) holder;
	}

	/**
	 * Each database call gives DbTransactions the database and a task object; reads pass true,
	 * false and writes pass false, true.
	 */
	public void deleteEntity(TeamMember entity) {
		DbTransactions.run((AppDatabase_Impl) target, false, true, new MemberOperation(this, entity, (byte) 1));
	}

	public void insertEntity(TeamMember entity) {
		DbTransactions.run((AppDatabase_Impl) target, false, true, new MemberOperation(this, entity, (byte) 2));
	}

	/**
	 * Looks up the local row for an incoming item by objectId, then by a row with the same barcode
	 * whose barcode, manufacture date, expiration date and area all match after trimming. A found
	 * row is updated only when versionMs is greater than its stored local version. With no match,
	 * the item is inserted only if all four key fields are present. Returns true when a row was
	 * written; any exception is logged and returns false.
	 */
	public boolean upsert(InventoryItem item, long versionMs, JSONObject payload) {
		FragmentStore repo = (FragmentStore) holder;

		try {
			InventoryItem existing = null;
			if (item.getObjectId() != null && !item.getObjectId().isEmpty()) {
				existing = (InventoryItem) DbTransactions.run((AppDatabase_Impl) repo.source, true, false, new CountTask(item.getObjectId(), (byte) 15));
			}

			if (existing == null && !isBlank(item.getBarcode())) {
				List allRows = (List) DbTransactions.run((AppDatabase_Impl) repo.source, true, false, new CountTask(item.getBarcode(), (byte) 13));

				for (Object object : allRows) {
					InventoryItem row = (InventoryItem) object;
					if (row != null && equalsTrimmed(row.getBarcode(), item.getBarcode()) && equalsTrimmed(row.getManufactureDate(), item.getManufactureDate()) && equalsTrimmed(row.getExpirationDate(), item.getExpirationDate()) && equalsTrimmed(row.getArea(), item.getArea())) {
						existing = row;
						break;
					}
				}
			}

			if (existing != null) {
				long id = existing.getId();
				long localVer = ((SharedPreferences) state).getLong("local_version_" + id, 0L);
				// Example: with local_version_42 at 1000, versionMs 1000 is skipped, while 1001
				// writes the row and stores 1001.
				if (versionMs > localVer) {
					InventoryItem copy = existing;
					long safeId = copy.getId();
					copyProductFields(item, copy, payload);
					// The id read before the copy is set again, so the update targets the same
					// row.
					copy.setId(safeId);
					DbTransactions.run((AppDatabase_Impl) repo.source, false, true, new ProductInsertTask(repo, copy, (byte) 4));
					saveLocalVersion(safeId, versionMs);
					return true;
				} else {
					return false;
				}
			} else if (!isBlank(item.getBarcode()) && !isBlank(item.getManufactureDate()) && !isBlank(item.getExpirationDate()) && !isBlank(item.getArea())) {
				// The insert task returns the new row id, which becomes the key of the saved local
				// version.
				long insertedId = (Long) DbTransactions.run((AppDatabase_Impl) repo.source, false, true, new ProductInsertTask(repo, item, (byte) 3));
				saveLocalVersion(insertedId, versionMs);
				return true;
			} else {
				android.util.Log.w("IncrementalSync", "跳过缺少业务唯一键的增量商品: objectId=" + item.getObjectId());
				return false;
			}
		} catch (Exception e) {
			android.util.Log.e("IncrementalSync", "upsert 失败", e);
			return false;
		}
	}

	public TeamMember findEntityById(String id) {
		return (TeamMember) DbTransactions.run((AppDatabase_Impl) target, true, false, new DatabaseQuery2(id, (byte) 7));
	}

	public TeamMember findEntityByKeys(String first, String second) {
		return (TeamMember) DbTransactions.run((AppDatabase_Impl) target, true, false, new RetailReportQuery((byte) 11, first, second));
	}

	public void deleteByBatchId(String objectId) {
		DbTransactions.run((AppDatabase_Impl) target, false, true, new DatabaseQuery2(objectId, (byte) 11));
	}

	public void removeByUserId(String userId) {
		DbTransactions.run((AppDatabase_Impl) target, false, true, new DatabaseQuery2(userId, (byte) 8));
	}

	public void saveAll(TeamMember... entities) {
		DbTransactions.run((AppDatabase_Impl) target, false, true, new SqlCallbackFunction(this, entities, (byte) 20));
	}

	public List loadAllByTeam(String teamId) {
		return (List) DbTransactions.run((AppDatabase_Impl) target, true, false, new DatabaseQuery2(teamId, (byte) 9));
	}

	public void saveEntity(TeamMember entity) {
		DbTransactions.run((AppDatabase_Impl) target, false, true, new MemberOperation(this, entity, (byte) 0));
	}

	/**
	 * These methods forward to the TeamMember operations above under other names.
	 */
	public void update(TeamMember entity) {
		saveEntity(entity);
	}

	public void updateMember(TeamMember entity) {
		saveEntity(entity);
	}

	public void insert(TeamMember entity) {
		insertEntity(entity);
	}

	public void delete(TeamMember entity) {
		deleteEntity(entity);
	}

	public void deleteByTeamId(String teamId) {
		deleteByBatchId(teamId);
	}

	public void deleteAllForTeam(String teamId) {
		deleteByBatchId(teamId);
	}

	public TeamMember findByUserId(String userId) {
		return findEntityById(userId);
	}

	public TeamMember findById(String userId) {
		return findEntityById(userId);
	}

	public TeamMember findByUserAndTeam(String userId, String teamId) {
		return findEntityByKeys(userId, teamId);
	}

	public TeamMember findMember(String userId, String teamId) {
		return findEntityByKeys(userId, teamId);
	}

	public TeamMember findMember(String userId) {
		return findEntityById(userId);
	}

	/**
	 * Applies each change in order and returns how many changed local data. A change is a deletion
	 * when isDeleted is true or operation is delete, soft_delete, soft-delete or a hard-delete
	 * name. Otherwise its data is parsed and upserted, and a change without data is skipped. A
	 * JSONException on one entry is logged, and the loop moves on to the next entry.
	 */
	public int applyChangeList(JSONArray changes) {
		FragmentStore repo = (FragmentStore) holder;
		int applied = 0;

		for (int i = 0; i < changes.length(); ++i) {
			try {
				JSONObject change = changes.getJSONObject(i);
				// The objectId comes from batchId; a missing operation counts as update.
				String op = change.optString("operation", "update");
				String objectId = change.optString("batchId", "");
				boolean isDeleted = change.optBoolean("isDeleted", false);
				long versionMs = change.optLong("versionMs", 0);
				JSONObject data = change.optJSONObject("data");
				if (data != null) {
					// Envelope fields are merged into data before parsing, so upsert and lookup
					// see the id, key fields and deletion flags from either place.
					applyDeletionFields(change, data, objectId, isDeleted);
				}

				String.format("应用变更 [%d/%d]: op=%s, id=%s, deleted=%b, version=%d", i + 1, changes.length(), op, objectId, isDeleted, versionMs);
				String normalizedOp = op == null ? "" : op.trim().toLowerCase(Locale.US);
				if (!isDeleted && !"delete".equals(normalizedOp) && !"soft_delete".equals(normalizedOp) && !"soft-delete".equals(normalizedOp) && !isHardDeleteOp(op)) {
					if (data != null) {
						InventoryItem item = parseProduct(data, versionMs);
						if (item != null && upsert(item, versionMs, data)) {
							++applied;
						}
					}
				} else {
					InventoryItem existing = findExistingProduct(objectId, data);
					if (existing != null) {
						// A hard delete removes the row. Other deletions keep it, mark it deleted
						// and write it back with the change's version, with no version comparison.
						if (isHardDeleteOp(op)) {
							repo.deleteEntity(existing);
						} else {
							existing.setDeleted(true);
							Date deletedAt = data != null && data.has("deletedAt") ? toDate(data.opt("deletedAt")) : null;
							if (deletedAt == null) {
								// deletedAt falls back to versionMs, and to the current time when
								// versionMs is 0 or negative.
								deletedAt = new Date(versionMs > 0 ? versionMs : System.currentTimeMillis());
							}

							existing.setDeletedAt(deletedAt);
							String deletedBy = "云端";
							if (data != null) {
								deletedBy = data.optString("deletedBy", "云端");
							}

							existing.setDeletedBy(deletedBy);
							DbTransactions.run((AppDatabase_Impl) repo.source, false, true, new ProductInsertTask(repo, existing, (byte) 4));
							saveLocalVersion(existing.getId(), versionMs);
						}

						// Counted for both kinds of deletion when a local row was found; a
						// deletion for an unknown row is not counted.
						++applied;
					}
				}
			} catch (JSONException e) {
				android.util.Log.e("IncrementalSync", "应用单条变更失败", e);
			}
		}

		return applied;
	}

	/**
	 * Finds the local row a change refers to. It tries, in turn, the objectId argument, a
	 * different objectId inside data, an exact match on barcode, manufacture date, expiration date
	 * and area, and then a scan of rows with the same barcode. Returns null when none of these
	 * finds a row.
	 */
	public InventoryItem findExistingProduct(String objectId, JSONObject data) {
		FragmentStore repo = (FragmentStore) holder;
		InventoryItem existing = null;
		if (!isBlank(objectId)) {
			existing = (InventoryItem) DbTransactions.run((AppDatabase_Impl) repo.source, true, false, new CountTask(objectId, (byte) 15));
			if (existing != null) {
				return existing;
			}
		}

		if (data != null) {
			String dataObjectId = data.optString("objectId", "");
			if (!isBlank(dataObjectId) && !equalsTrimmed(dataObjectId, objectId)) {
				existing = (InventoryItem) DbTransactions.run((AppDatabase_Impl) repo.source, true, false, new CountTask(dataObjectId, (byte) 15));
				if (existing != null) {
					return existing;
				}
			}

			String barcode = data.optString("barcode", "");
			String manufactureDate = data.optString("manufactureDate", "");
			String expirationDate = data.optString("expirationDate", "");
			String area = data.optString("area", "");
			if (!isBlank(barcode) && !isBlank(manufactureDate) && !isBlank(expirationDate) && !isBlank(area)) {
				existing = (InventoryItem) DbTransactions.run((AppDatabase_Impl) repo.source, true, false, new ProductBatchQuery2(barcode, manufactureDate, expirationDate, area, (byte) 0));
				if (existing != null) {
					return existing;
				}
			}

			if (!isBlank(barcode)) {
				List candidates = (List) DbTransactions.run((AppDatabase_Impl) repo.source, true, false, new CountTask(barcode, (byte) 13));
				Iterator iterator = candidates.iterator();

				// A unique candidate is returned; several matches count as no match.
				InventoryItem match;
				while (true) {
					if (!iterator.hasNext()) {
						match = existing;
						break;
					}

					Object object = iterator.next();
					InventoryItem candidate = (InventoryItem) object;
					// A candidate is skipped if it disagrees with any of teamId, manufactureDate,
					// expirationDate or area given in data, or if data gives none of the last
					// three, so a barcode alone never matches.
					if (candidate == null
							|| hasValue("teamId", data) && !equalsTrimmed(candidate.getTeamId(), data.optString("teamId", ""))
							|| hasValue("manufactureDate", data) && !equalsTrimmed(candidate.getManufactureDate(), data.optString("manufactureDate", ""))
							|| hasValue("expirationDate", data) && !equalsTrimmed(candidate.getExpirationDate(), data.optString("expirationDate", ""))
							|| hasValue("area", data) && !equalsTrimmed(candidate.getArea(), data.optString("area", ""))
							|| !hasValue("manufactureDate", data) && !hasValue("expirationDate", data) && !hasValue("area", data)) {
						continue;
					}

					if (existing != null) {
						match = null;
						break;
					}

					existing = candidate;
				}

				if (match != null) {
					return match;
				}
			}
		}

		return null;
	}

	/**
	 * Fails through the callback when teamId is null or empty or userId is empty; otherwise
	 * requests page token 0 from the team's saved version.
	 */
	public void syncProducts(String teamId, String userId, String deviceId, SyncCallback callback) {
		Context context = (Context) target;
		if (teamId != null && !teamId.isEmpty()) {
			if (userId.isEmpty()) {
				context.getString(2131888172);
				callback.fail();
			} else {
				long sinceVer = getLastSyncVersion(teamId);
				requestProductChanges(teamId, userId, deviceId, sinceVer, 0, callback);
			}
		} else {
			context.getString(2131888171);
			callback.fail();
		}
	}

	/**
	 * Calls the getProductChanges cloud function with teamId, userId, deviceId when it is
	 * non-empty, since and a limit of 100. IncrementalSyncCallback receives the callback and these
	 * paging values along with the response.
	 */
	public void requestProductChanges(String teamId, String userId, String deviceId, long lastSyncVer, int pageToken, SyncCallback cb) {
		HashMap<String, Object> params = CommonUtils.mapOfPairs("teamId", teamId, "userId", userId);
		if (deviceId != null && !deviceId.isEmpty()) {
			params.put("deviceId", deviceId);
		}

		params.put("since", lastSyncVer);
		params.put("limit", 100);
		ParseCloud.callFunctionInBackground("getProductChanges", params, new IncrementalSyncCallback(this, cb, lastSyncVer, teamId, pageToken, userId, deviceId));
	}

	/**
	 * Reuses the wrapper already made for the same ActionMode instance, compared by identity;
	 * otherwise it creates one and keeps it in the list.
	 */
	public ActionModeWrapper getOrCreateActionWrapper(androidx.appcompat.view.ActionMode scope) {
		ArrayList<ActionModeWrapper> wrappers = (ArrayList) holder;
		int size = wrappers.size();

		for (int i = 0; i < size; ++i) {
			ActionModeWrapper candidate = wrappers.get(i);
			if (candidate != null && candidate.key == scope) {
				return candidate;
			}
		}

		ActionModeWrapper wrapper = new ActionModeWrapper((Context) state, scope);
		wrappers.add(wrapper);
		return wrapper;
	}

	public boolean onCreateActionMode(androidx.appcompat.view.ActionMode scope, MenuBuilder nativeMenu) {
		ActionMode.Callback delegate = (ActionMode.Callback) target;

		ActionModeWrapper wrapper = getOrCreateActionWrapper(scope);
		SimpleArrayMap menuMap = (SimpleArrayMap) helper;
		Menu menuWrapper = (Menu) menuMap.get(nativeMenu);
		// One MenuWrapperICS is kept for each native menu, so repeated calls give the delegate the
		// same wrapper.
		if (menuWrapper == null) {
			menuWrapper = new MenuWrapperICS((Context) state, nativeMenu);
			menuMap.put(nativeMenu, menuWrapper);
		}

		return delegate.onCreateActionMode(wrapper, (android.view.Menu) menuWrapper);
	}

	public boolean onActionItemClicked2(androidx.appcompat.view.ActionMode scope, MenuItem item) {
		ActionMode.Callback delegate = (ActionMode.Callback) target;
		ActionModeWrapper wrapper = getOrCreateActionWrapper(scope);
		// Each click gets a new item wrapper, and item must be a SupportMenuItem or the cast
		// fails.
		return delegate.onActionItemClicked(wrapper, new MenuItemWrapperICS((Context) state, (SupportMenuItem) item));
	}

	@Override
	public String toString() {
		// Only the socket form has its own description.
		switch (mode) {
			case 1:
				return ((Socket) target).toString();
			default:
				return super.toString();
		}
	}

	/**
	 * Throws any Throwable unchecked: the cast to T is erased at runtime, so checked exceptions
	 * pass through unwrapped, and the return type lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
