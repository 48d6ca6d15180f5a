/*
 * Uploads a team's inventory items to the batchSaveProductBatches cloud function in slices of 50
 * and reports progress through a SyncProgressCallback. Every slice in one run shares the same
 * requestId and uploadId. A slice that the cloud rejects, partly fails, or that fails with a
 * ParseException goes to queueOfflineSave, and the loop continues. Any other exception ends the
 * run through onError. After the last slice the task waits one second, then starts BackgroundTask2
 * on a new thread with the same requestId, deviceId and teamId.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;

import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import unnamed.BackgroundTask2;
import unnamed.ContactUtils;
import unnamed.InventoryItem;

public final class ProductBatchUploadTask implements Runnable {
	public final ParseSyncManager parseSyncManager;
	public final ParseSyncManager.SyncProgressCallback callback;
	public final ArrayList items;
	public final String teamId;
	public final String uploaderName;
	public final boolean isAdmin;
	public final String deviceId;

	public ProductBatchUploadTask(ParseSyncManager parseSyncManager, ParseSyncManager.SyncProgressCallback callback, ArrayList items, String teamId, String uploaderName, boolean isAdmin, String deviceId) {
		this.parseSyncManager = parseSyncManager;
		this.callback = callback;
		this.items = items;
		this.teamId = teamId;
		this.uploaderName = uploaderName;
		this.isAdmin = isAdmin;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		ParseSyncManager.SyncProgressCallback syncProgressCallback = this.callback;
		List list = this.items;
		ParseSyncManager parseSyncManager = this.parseSyncManager;
		Context context = parseSyncManager.appContext;
		try {
			parseSyncManager.throwIfCancelled();
			// requestId combines the current time in milliseconds with a random number from 0 to
			// 999. It and uploadId are made once, before the loop.
			String requestId = "req_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000);
			String uploadId = "up_" + UUID.randomUUID().toString();
			syncProgressCallback.onProgress(0, list.size(), context.getString(2131888247));
			int size = list.size();
			int i = 0;
			while (true) {
				String teamId = this.teamId;
				String deviceId = this.deviceId;
				// An empty list skips straight to the one-second wait and still starts
				// BackgroundTask2.
				if (i >= size) {
					// 全部批次上传完成后，稍等再启动后续处理
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException unused) {
						Thread.currentThread().interrupt();
					}
					new Thread(new BackgroundTask2(parseSyncManager, syncProgressCallback, requestId, deviceId, teamId, (byte) 1)).start();
					return;
				}
				// Cancellation is checked before and after each slice, so a cancel stops at a
				// slice boundary and BackgroundTask2 is never started.
				parseSyncManager.throwIfCancelled();
				// Example with 120 items: the slices cover 0–49, 50–99 and 100–119, and progress
				// reports 0, 50 and 100 of 120.
				int next = i + 50;
				// batch is a subList view of the item list, which is why it is copied into a new
				// ArrayList before it is queued offline.
				List batch = list.subList(i, Math.min(next, size));
				syncProgressCallback.onProgress(i, size, context.getString(2131888253, i, size));
				ArrayList entries = new ArrayList();
				Iterator it = batch.iterator();
				while (it.hasNext()) {
					String uploaderName = this.uploaderName;
					boolean isAdmin = this.isAdmin;
					InventoryItem inventoryItem = (InventoryItem) it.next();
					HashMap hashMap = new HashMap();
					hashMap.put("localId", inventoryItem.getId());
					hashMap.put("barcode", inventoryItem.getBarcode());
					hashMap.put("productName", inventoryItem.getProductName());
					hashMap.put("manufactureDate", inventoryItem.getManufactureDate());
					hashMap.put("shelfLife", String.valueOf(inventoryItem.getShelfLife()));
					hashMap.put("shelfLifeUnit", inventoryItem.getShelfLifeUnit());
					hashMap.put("expirationDate", inventoryItem.getExpirationDate());
					hashMap.put("returnable", inventoryItem.getReturnable());
					hashMap.put("quantity", String.valueOf(inventoryItem.getQuantity()));
					hashMap.put("area", inventoryItem.getArea());
					hashMap.put("category", inventoryItem.getCategory());
					hashMap.put("saveTime", inventoryItem.getSaveTime());
					hashMap.put("note", inventoryItem.getNote());
					hashMap.put("isChecked", inventoryItem.isChecked());
					hashMap.put("teamId", teamId);
					hashMap.put("uploaderName", uploaderName);
					hashMap.put("uploaderRole", isAdmin ? "管理员" : "队员");
					hashMap.put("isAdmin", isAdmin);
					hashMap.put("compositeKey", ContactUtils.buildDedupKey(inventoryItem, teamId));
					// Items that are not deleted still send the deletedBy and deletedAt keys, with
					// null values.
					if (inventoryItem.isDeleted()) {
						hashMap.put("isDeleted", Boolean.TRUE);
						hashMap.put("deletedBy", inventoryItem.getDeletedBy());
						hashMap.put("deletedAt", inventoryItem.getDeletedAt());
					} else {
						hashMap.put("isDeleted", Boolean.FALSE);
						hashMap.put("deletedBy", null);
						hashMap.put("deletedAt", null);
					}
					entries.add(hashMap);
				}
				String uploaderName = this.uploaderName;
				boolean isAdmin = this.isAdmin;
				HashMap params = new HashMap();
				params.put("batches", entries);
				params.put("teamId", teamId);
				params.put("isAdmin", isAdmin);
				params.put("deviceId", deviceId);
				params.put("requestId", requestId);
				params.put("uploadId", uploadId);
				params.put("uploaderName", uploaderName);
				params.put("uploaderRole", isAdmin ? "管理员" : "队员");
				params.put("skipNotifications", Boolean.TRUE);
				try {
					Map map = (Map) parseSyncManager.invokeCloudFunction("batchSaveProductBatches", teamId, params);
					// Only a success value of Boolean.TRUE counts as success. A non-empty
					// failedItems list re-queues the whole slice, not just the failed entries.
					boolean equals = Boolean.TRUE.equals(map != null ? map.get("success") : null);
					Object obj = map != null ? map.get("failedItems") : null;
					boolean hasFailedItems = (obj instanceof List) && !((List) obj).isEmpty();
					// 云端失败或部分失败时，将本批次转为离线保存
					if (!equals || hasFailedItems) {
						parseSyncManager.queueOfflineSave(new ArrayList(batch), teamId, (map == null || map.get("message") == null) ? "云端返回失败" : String.valueOf(map.get("message")));
					}
				} catch (ParseException e) {
					// 本批次云函数调用失败时转为离线保存，继续下一批
					parseSyncManager.queueOfflineSave(new ArrayList(batch), teamId, e.getMessage() == null ? "云端返回失败" : e.getMessage());
				}
				try {
					// A 200 ms pause separates slices. An interrupt during the pause is restored
					// on the thread, and the upload continues.
					Thread.sleep(200L);
				} catch (InterruptedException unused) {
					Thread.currentThread().interrupt();
				}
				parseSyncManager.throwIfCancelled();
				i = next;
			}
		} catch (ParseSyncManager.SyncCancelledException e) {
			syncProgressCallback.onError(e.getMessage());
		} catch (Exception e) {
			// A cancellation passes its own message through unchanged. Any other failure, such as
			// a non-Parse exception from one slice, skips the remaining slices and is wrapped in a
			// formatted string resource.
			syncProgressCallback.onError(context.getString(2131888199, e.getMessage()));
		}
	}
}
