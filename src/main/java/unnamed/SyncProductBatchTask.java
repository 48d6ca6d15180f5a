/*
 * Uploads one inventory batch record to a Parse cloud function and falls back to a local queue
 * when that fails. The constructor captures the activity, the item and the session values; `run`
 * validates the item, flattens it into a `productBatch` map, ensures a user session, signs the
 * parameters and calls `syncSingleProductBatch`. A successful decrypted reply is written back
 * through the activity. Session-related failures get one retry after the session is re-established
 * and the request is re-signed. Any failure that remains queues the item with `enqueueProductSync`
 * and posts a task to the main thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SyncProductBatchTask implements Runnable {

    public final MainActivity activity;
    public final InventoryItem batch;
    public final String teamId;
    public final String operatorName;
    public final boolean useEmptyNote;
    public final String deviceId;
    public final String userId;
    /**
     * `startTime` and `endTime` are never sent in the request; they only go to
     * `writeBackCloudIdentity` after a successful reply.
     */
    public final long startTime;
    public final long endTime;

    public SyncProductBatchTask(MainActivity mainActivity, InventoryItem inventoryItem, String teamId, String operatorName, boolean useEmptyNote, String deviceId, String userId, long startTime, long endTime) {
        this.activity = mainActivity;
        this.batch = inventoryItem;
        this.teamId = teamId;
        this.operatorName = operatorName;
        this.useEmptyNote = useEmptyNote;
        this.deviceId = deviceId;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        InventoryItem inventoryItem = this.batch;
        String teamId = this.teamId;
        String operatorName = this.operatorName;
        boolean useEmptyNote = this.useEmptyNote;
        String deviceId = this.deviceId;
        String userId = this.userId;
        long startTime = this.startTime;
        long endTime = this.endTime;
        Pattern pattern = MainActivity.quantityPattern;
        String note = "";
        // `params` lives outside the try so the retry in the `ParseException` handler can re-send
        // the same request map.
        HashMap<String, Object> params = new HashMap<>();
        try {
            String barcode = inventoryItem.getBarcode();
            String expirationDate = inventoryItem.getExpirationDate();
            // A missing or blank barcode or expiration date ends the run with no request, no
            // queueing and no main-thread post.
            if (barcode != null && !barcode.trim().isEmpty() && expirationDate != null && !expirationDate.trim().isEmpty()) {
                HashMap<String, Object> productBatch = new HashMap<>();
                // `objectId` is included only when non-blank, so a batch without one is sent with
                // no `objectId` key at all.
                if (inventoryItem.getObjectId() != null && !inventoryItem.getObjectId().trim().isEmpty()) {
                    productBatch.put("objectId", inventoryItem.getObjectId());
                }
                productBatch.put("barcode", inventoryItem.getBarcode());
                productBatch.put("productName", inventoryItem.getProductName());
                productBatch.put("manufactureDate", inventoryItem.getManufactureDate());
                // `shelfLife` and `quantity` are sent as strings via `String.valueOf`; the other
                // item values are put exactly as the getters return them.
                productBatch.put("shelfLife", String.valueOf(inventoryItem.getShelfLife()));
                productBatch.put("shelfLifeUnit", inventoryItem.getShelfLifeUnit());
                productBatch.put("expirationDate", inventoryItem.getExpirationDate());
                productBatch.put("returnable", inventoryItem.getReturnable());
                productBatch.put("quantity", String.valueOf(inventoryItem.getQuantity()));
                productBatch.put("area", inventoryItem.getArea());
                productBatch.put("category", inventoryItem.getCategory());
                productBatch.put("saveTime", inventoryItem.getSaveTime());
                productBatch.put("note", inventoryItem.getNote());
                productBatch.put("isChecked", inventoryItem.isChecked());
                productBatch.put("isDeleted", inventoryItem.isDeleted());
                // Non-deleted items still get `deletedBy` and `deletedAt`, explicitly set to null,
                // so both keys are always present in the map.
                if (inventoryItem.isDeleted()) {
                    productBatch.put("deletedBy", inventoryItem.getDeletedBy());
                    productBatch.put("deletedAt", inventoryItem.getDeletedAt());
                } else {
                    productBatch.put("deletedBy", null);
                    productBatch.put("deletedAt", null);
                }
                productBatch.put("teamId", teamId);
                params.put("productBatch", productBatch);
                params.put("teamId", teamId);
                params.put("operatorName", operatorName);
                params.put("operatorRole", useEmptyNote ? "" : "");
                params.put("deviceId", deviceId);
                params.put("userId", userId);
                params.put("timestamp", new Date().toString());
                // If no session can be set up, code 209 is thrown; since 209 is one of the codes
                // the catch below checks, a second `ensureTempUserSession` attempt is made before
                // the item is queued.
                if (!ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                    throw new ParseException(209, "\u65e0\u6cd5\u5efa\u7acb\u6709\u6548\u7684\u7528\u6237\u4f1a\u8bdd");
                }
                // The signature is attached once every parameter is in the map; the retry path
                // signs the same map again before re-sending.
                RequestSigner.attachSignature(this.activity, params);
                Map<String, Object> response = ParseCloud.callFunction("syncSingleProductBatch", params);
                // A null response, a null decrypted result or a success value other than
                // `Boolean.TRUE` each become a `ParseException` with code -1, carrying the reply's
                // message field when present and a fixed text otherwise; code -1 is retried only
                // if that message text matches one of the checked phrases.
                if (response != null) {
                    Map<String, Object> result = MainActivity.decryptPayload(response);
                    if (result == null || !Boolean.TRUE.equals(result.get("success"))) throw new ParseException(-1, Objects.toString(result == null ? null : result.get("message"), "\u540c\u6b65\u7ed3\u679c\u4e3a\u7a7a"));
                    Objects.toString(result.get("operationType"));
                    // Only a confirmed success reaches `writeBackCloudIdentity`, which gets the
                    // decrypted result together with `deviceId` and the captured time range.
                    this.activity.writeBackCloudIdentity(result, deviceId, startTime, endTime);
                    return;
                }
                throw new ParseException(-1, "\u540c\u6b65\u7ed3\u679c\u4e3a\u7a7a");
            }
            return;
        }
        catch (ParseException parseException) {
            // A null message becomes an empty string so the `contains` checks below cannot throw.
            String message = parseException.getMessage() == null ? "" : parseException.getMessage();
            // session or team membership problems get one retry after re-establishing the session
            if ((parseException.getCode() == 119 || parseException.getCode() == 209 || message.contains("Session token") || message.contains("Invalid session") || message.contains("\u4e0d\u662f\u8be5\u56e2\u961f\u7684\u6210\u5458") || message.contains("\u4e0d\u5c5e\u4e8e\u8be5\u56e2\u961f")) && ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                // The retry makes exactly one more call, so at most two cloud calls happen per
                // run; any exception from it, including one from decrypting the reply, is
                // swallowed here.
                try {
                    RequestSigner.attachSignature(this.activity, params);
                    Map<String, Object> response = ParseCloud.callFunction("syncSingleProductBatch", params);
                    Map<String, Object> result = MainActivity.decryptPayload(response);
                    // Unlike the first attempt, an unsuccessful retry result throws nothing and
                    // simply falls through to queueing.
                    if (result != null && Boolean.TRUE.equals(result.get("success"))) {
                        this.activity.writeBackCloudIdentity(result, deviceId, startTime, endTime);
                        return;
                    }
                }
                catch (Exception exception) {
                    // a failed retry is handled like the original failure below
                }
            }
            // The item is queued with the same team and operator, and the `ParseException` itself
            // is passed to the `OpenFileRunnable` posted to the main thread.
            this.activity.enqueueProductSync(inventoryItem, teamId, operatorName, useEmptyNote ? "" : note);
            ArchTaskExecutor.getInstance().postToMainThread(new OpenFileRunnable(this.activity, parseException, (byte)14));
            return;
        }
        catch (Exception exception) {
            // Other exceptions thrown while building or sending the request get no retry; they are
            // queued the same way, but the main-thread task is an `ActivityTask` built without the
            // exception.
            this.activity.enqueueProductSync(inventoryItem, teamId, operatorName, useEmptyNote ? "" : note);
            ArchTaskExecutor.getInstance().postToMainThread(new ActivityTask(this.activity, (byte)15));
            return;
        }
    }
}
