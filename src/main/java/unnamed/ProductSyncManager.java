/*
 * Sends inventory item changes for the current team to Parse Cloud functions. The synchronous
 * methods build a parameter map from toMap plus team, operator, device, user and timestamp fields.
 * They send it through callFunction, which ensures a session, signs the parameters and retries
 * once on a session error, and then pass the reply to decryptPayload. The two update paths instead
 * queue a BatchSyncTask on a single-thread executor, or hand off to ParseSyncManager when no team
 * id is available. Offline operations are passed to OfflineOperationManager's executor. Team, user
 * and device ids come from shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import cn.ixmetec.hxhapp.MapTypeToken;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.parse.SessionManager;
import cn.ixmetec.hxhapp.security.SecureKeyStore;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ProductSyncManager {

    private static final String TAG = "RealTimeProductSync";

    public final Context mContext;
    /**
     * With a single-thread executor, queued BatchSyncTasks run one at a time in submission order.
     */
    public final ExecutorService mExecutor;


    public ProductSyncManager(Context context) {
        mContext = context;
        mExecutor = Executors.newSingleThreadExecutor();
    }


    /**
     * Returns true only when the decrypted reply holds Boolean.TRUE under "success". An incomplete
     * item, an empty stored team id or any exception yields false.
     */
    public final boolean syncSingleAddition(InventoryItem batch, String operatorName, String operatorRole) {
        try {
            if (!isComplete(batch)) return false;
            SharedPreferences p = PreferenceHelper.getPreferences(mContext);
            String teamId = p.getString("current_team_id", "");
            if (teamId.isEmpty()) return false;
            // The team id goes both inside the batch map and as a top-level parameter.
            HashMap<String, Object> map = toMap(batch);
            map.put("teamId", teamId);
            HashMap<String, Object> params = new HashMap<>();
            params.put("productBatch", map);
            params.put("teamId", teamId);
            params.put("operatorName", operatorName);
            params.put("operatorRole", operatorRole);
            params.put("deviceId", PreferenceHelper.getPreferences(mContext).getString("device_id", ""));
            params.put("userId", getStoredUserId());
            // The timestamp is the text form of Date.toString, not an epoch number.
            params.put("timestamp", new Date().toString());
            Map decMap = decryptPayload(callFunction("syncSingleProductBatch",
                    params, teamId, getStoredUserId()));
            // A null reply counts as failure. A "success" value of the string "true" also fails,
            // because only a Boolean equals Boolean.TRUE.
            return Boolean.TRUE.equals(decMap != null ? decMap.get("success") : false);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * A null item is ignored. The team id check comes before the completeness check, so without a
     * team even an incomplete item is handed to ParseSyncManager.syncProduct. There the admin flag
     * is true only when the role equals a fixed literal.
     */
    public final void updateProduct(InventoryItem item, String changes, String operatorName, String operatorRole) {
        if (item == null) return;
        final Context ctx = mContext;
        SharedPreferences p = PreferenceHelper.getPreferences(ctx);
        String teamId = p.getString("current_team_id", "");
        String storedUserId = p.getString("user_id", "");

        if (teamId.isEmpty()) {
            ParseSyncManager.getInstance(ctx).syncProduct(item, operatorName,
                    "\u7ba1\u7406\u5458".equals(operatorRole), new SyncCallback());
            return;
        }

        if (!isComplete(item)) {
            return;
        }
        // Tag 3 is passed to BatchSyncTask along with the item, team, change text and operator
        // details, and the task runs later on mExecutor.
        BatchSyncTask task = new BatchSyncTask(this, item, teamId, changes, operatorName, operatorRole, storedUserId, (byte) 3);
        mExecutor.execute(task);
    }


    /**
     * teamId comes from the caller rather than from preferences and must be non-null, since
     * isEmpty is called on it. Both batches must be present and the new batch must be complete.
     */
    public final void syncModification(InventoryItem oldBatch, InventoryItem newBatch, String operatorName,
                                       String operatorRole, String teamId) {
        if (oldBatch == null || newBatch == null || !isComplete(newBatch)) return;
        final Context ctx = mContext;
        String storedUserId = PreferenceHelper.getPreferences(ctx).getString("user_id", "");

        // Without a team, only the new batch is sent, as a one-element list, and the old batch is
        // not used.
        if (teamId.isEmpty()) {
            ParseSyncManager manager = ParseSyncManager.getInstance(ctx);
            ArrayList<InventoryItem> batches = new ArrayList<>();
            batches.add(newBatch);
            manager.syncProductBatches(batches, new ProductBatchesCallback());
            return;
        }

        // Here the task gets both batches and tag 2 instead of the change text.
        BatchSyncTask task = new BatchSyncTask(this, oldBatch, newBatch, teamId, operatorName, operatorRole, storedUserId, (byte) 2);
        mExecutor.execute(task);
    }



    /**
     * Sends the same batch map under both "productBatch" and "modifiedBatch", and repeats the
     * operator as the modifier. The decrypted reply is not inspected, so true means only that the
     * call returned without an exception.
     */
    public final boolean sendChangeNotification(InventoryItem deletedBatch, String operatorName,
                                                              String operatorRole, String changes) {
        try {
            if (!isComplete(deletedBatch)) return false;
            SharedPreferences p = PreferenceHelper.getPreferences(mContext);
            String teamId = p.getString("current_team_id", "");
            if (teamId.isEmpty()) return false;
            HashMap<String, Object> map = toMap(deletedBatch);
            map.put("teamId", teamId);
            HashMap<String, Object> params = new HashMap<>();
            params.put("productBatch", map);
            params.put("modifiedBatch", map);
            params.put("teamId", teamId);
            params.put("operatorName", operatorName);
            params.put("operatorRole", operatorRole);
            params.put("modifierName", operatorName);
            params.put("modifierRole", operatorRole);
            params.put("deviceId", PreferenceHelper.getPreferences(mContext).getString("device_id", ""));
            params.put("userId", getStoredUserId());
            params.put("timestamp", new Date().toString());
            params.put("changes", changes);
            decryptPayload(callFunction("syncProductBatchModification",
                    params, teamId, getStoredUserId()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same flow as syncSingleAddition, with the operation type added. Failures are logged with the
     * operation type and batch id before false is returned.
     */
    public final boolean replayOperation(InventoryItem deletedBatch,
                                                        String operationType,
                                                        String operatorName,
                                                        String operatorRole) {
        try {
            if (!isComplete(deletedBatch)) return false;
            SharedPreferences p = PreferenceHelper.getPreferences(mContext);
            String teamId = p.getString("current_team_id", "");
            if (teamId.isEmpty()) return false;
            HashMap<String, Object> map = toMap(deletedBatch);
            map.put("teamId", teamId);
            HashMap<String, Object> params = new HashMap<>();
            params.put("productBatch", map);
            params.put("operationType", operationType);
            params.put("teamId", teamId);
            params.put("operatorName", operatorName);
            params.put("operatorRole", operatorRole);
            params.put("deviceId", PreferenceHelper.getPreferences(mContext).getString("device_id", ""));
            params.put("userId", getStoredUserId());
            params.put("timestamp", new Date().toString());
            Map decMap = decryptPayload(callFunction("syncProductBatchOperation",
                    params, teamId, getStoredUserId()));
            return Boolean.TRUE.equals(decMap != null ? decMap.get("success") : false);
        } catch (Exception e) {
            Log.e(TAG, "\u79bb\u7ebf\u64cd\u4f5c\u56de\u653e\u5931\u8d25: " + operationType + ", batchId=" + deletedBatch.getId(), e);
            return false;
        }
    }


    /**
     * A blank userId is replaced by the stored one. If an id is available, a session must be
     * established first; a false result or an exception raises ParseException 209. If no id is
     * available, the session step is skipped and the call is still signed and sent.
     */
    public final Map callFunction(String fnName, HashMap<String, Object> params,
                                     String teamId, String userId) throws ParseException {
        if (userId == null || userId.trim().isEmpty()) {
            userId = getStoredUserId();
        }
        if (userId != null && !userId.trim().isEmpty()) {
            boolean ok = false;
            try { ok = SessionManager.getInstance(mContext).ensureSession(teamId, userId); } catch (Exception ignored) {}
            if (!ok) {
                throw new ParseException(209, "\u65e0\u6cd5\u5efa\u7acb\u6709\u6548\u7684\u7528\u6237\u4f1a\u8bdd");
            }
        }
        // An existing "userId" parameter is kept, so a value put in by the caller wins over this
        // fallback.
        if (userId != null && !userId.trim().isEmpty() && !params.containsKey("userId")) {
            params.put("userId", userId);
        }
        // Signing happens last, after every parameter has been added, so the signature is computed
        // over the final map contents.
        RequestSigner.attachSignature(mContext, params);
        try { return ParseCloud.callFunction(fnName, params); }
        catch (ParseException e) {
            // Retry once after re-establishing an expired session
            if (SessionManager.isSessionError(e) && userId != null) {
                // The retry is tried only when the error is a session error and the renewed
                // session succeeds. The parameters are signed again before the single second call.
                // Any further failure propagates with no more retries.
                boolean ok2 = false;
                try { ok2 = SessionManager.getInstance(mContext).ensureSession(teamId, userId); } catch (Exception ignored) {}
                if (ok2) {
                    RequestSigner.attachSignature(mContext, params);
                    return ParseCloud.callFunction(fnName, params);
                }
            }
            throw e;
        }
    }
    /**
     * Returns "" when the key is absent or the preference lookup throws.
     */
    public final String getStoredUserId() {
        try { return PreferenceHelper.getPreferences(mContext).getString("user_id", ""); }
        catch (Exception e) { return ""; }
    }

    /**
     * Maps each known operation name to a code from 2 to 6; for example, "RESTORE" becomes 3. An
     * unknown name returns silently and queues nothing.
     */
    public final void enqueueOfflineOperation(InventoryItem batch, String operationType,
                                         String operatorName, String operatorRole, String teamId) {
        try {
            int opTypeInt;
            switch (operationType) {
                case "SOFT_DELETE":     opTypeInt = 2; break;
                case "RESTORE":         opTypeInt = 3; break;
                case "MARK_PROCESSED":  opTypeInt = 4; break;
                case "UNMARK_PROCESSED":opTypeInt = 5; break;
                case "HARD_DELETE":     opTypeInt = 6; break;
                default: return;
            }
            OfflineOperationManager manager = OfflineOperationManager.getInstance(mContext);
            OfflineOperation operation = new OfflineOperation(opTypeInt, batch.getId(), operatorName, operatorRole, teamId, null);
            // The operation is queued on the manager's own executor with tag 21. Any exception,
            // including one from a null batch, is only logged as a warning.
            manager.executor.execute(new QueuedTask(manager, operation, (byte) 21));
        } catch (Exception e) {
            Log.w(TAG, "加入离线队列失败: " + e.getMessage());
        }
    }

    /**
     * Requires non-blank barcode, expiration date and area. For example, an area of "  " trims to
     * empty, so the item is rejected.
     */
    public static boolean isComplete(InventoryItem batch) {
        if (batch == null) return false;
        String bc = batch.getBarcode();
        String ed = batch.getExpirationDate();
        String ar = batch.getArea();
        return bc != null && !bc.trim().isEmpty()
                && ed != null && !ed.trim().isEmpty()
                && ar != null && !ar.trim().isEmpty();
    }

    public static HashMap<String, Object> toMap(InventoryItem b) {
        HashMap<String, Object> map = new HashMap<>();
        String oid = b.getObjectId();
        // objectId is sent only when non-blank, so items with no objectId send the map without
        // that key.
        if (oid != null && !oid.trim().isEmpty()) {
            map.put("objectId", oid);
        }
        map.put("barcode", b.getBarcode());
        map.put("productName", b.getProductName());
        map.put("manufactureDate", b.getManufactureDate());
        // Shelf life and quantity are sent as strings; for example, a quantity of 5 becomes "5".
        map.put("shelfLife", String.valueOf(b.getShelfLife()));
        map.put("shelfLifeUnit", b.getShelfLifeUnit());
        map.put("expirationDate", b.getExpirationDate());
        map.put("returnable", b.getReturnable());
        map.put("quantity", String.valueOf(b.getQuantity()));
        map.put("area", b.getArea());
        map.put("category", b.getCategory());
        map.put("saveTime", b.getSaveTime());
        map.put("note", b.getNote());
        map.put("isChecked", b.isChecked());
        map.put("isDeleted", b.isDeleted());
        // deletedBy and deletedAt are always present as keys. They hold explicit nulls when the
        // item is not deleted.
        if (b.isDeleted()) {
            map.put("deletedBy", b.getDeletedBy());
            map.put("deletedAt", b.getDeletedAt());
        } else {
            map.put("deletedBy", null);
            map.put("deletedAt", null);
        }
        return map;
    }

    // Decrypts an AES-GCM "payloadEnc" envelope; an unencrypted or undecryptable response is returned as is
    @SuppressWarnings("unchecked")
    public static Map decryptPayload(Map resp) {
        if (resp == null) return null;
        try {
            Object enc = resp.get("enc");
            // Only a Boolean true under "enc" triggers decryption; a missing flag or the string
            // "true" returns the reply unchanged.
            if (!(enc instanceof Boolean) || !((Boolean) enc)) return resp;
            Object payloadEnc = resp.get("payloadEnc");
            if (!(payloadEnc instanceof Map)) return resp;
            Map<String, Object> envelope = (Map<String, Object>) payloadEnc;
            String ivB64 = (String) envelope.get("iv");
            String ctB64 = (String) envelope.get("ct");
            if (ivB64 == null || ctB64 == null) return resp;
            String keyB64 = SecureKeyStore.getNotifyEncKey();
            if (keyB64 == null) return resp;
            byte[] keyBytes = Base64.decode(keyB64, Base64.DEFAULT);
            // The key must decode to exactly 32 bytes for AES-256; any other length skips
            // decryption.
            if (keyBytes.length != 32) return resp;
            byte[] iv = Base64.decode(ivB64, Base64.DEFAULT);
            byte[] ciphertextWithTag = Base64.decode(ctB64, Base64.DEFAULT);
            // The last 16 bytes are the 128-bit GCM tag. For example, a 48-byte decoded value
            // splits into 32 ciphertext bytes and 16 tag bytes, and anything shorter than 16 bytes
            // is returned as is.
            if (ciphertextWithTag.length < 16) return resp;
            byte[] ciphertext = Arrays.copyOfRange(ciphertextWithTag, 0, ciphertextWithTag.length - 16);
            byte[] tag = Arrays.copyOfRange(ciphertextWithTag, ciphertextWithTag.length - 16, ciphertextWithTag.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), spec);
            cipher.updateAAD(new byte[0]);
            // Feeding the ciphertext through update and then the tag through doFinal is equivalent
            // to decrypting the joined bytes. The tag is verified in doFinal, and a mismatch
            // throws, which leads to the unchanged reply being returned. Some providers release
            // all plaintext only from doFinal, so the join below accepts either part being null or
            // empty.
            byte[] part1 = ciphertext.length > 0 ? cipher.update(ciphertext) : new byte[0];
            byte[] part2 = cipher.doFinal(tag);
            byte[] plainBytes;
            if (part1 == null || part1.length == 0) {
                plainBytes = part2 != null ? part2 : new byte[0];
            } else if (part2 == null || part2.length == 0) {
                plainBytes = part1;
            } else {
                plainBytes = new byte[part1.length + part2.length];
                System.arraycopy(part1, 0, plainBytes, 0, part1.length);
                System.arraycopy(part2, 0, plainBytes, part1.length, part2.length);
            }
            String json = new String(plainBytes, StandardCharsets.UTF_8);
            // The plaintext is parsed as JSON into a Map using MapTypeToken's type. A parse
            // failure also falls back to the original reply.
            return (Map) new EventBus((byte) 4).fromJson(json, new MapTypeToken().type);
        } catch (Exception e) {
        }
        // Reached after any exception in decoding, decryption or parsing, so callers receive the
        // raw reply instead of an error.
        return resp;
    }
}
