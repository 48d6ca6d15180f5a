/*
 * Runs one of two blocking Parse jobs, chosen by kind. Kind 0 walks a LinkedHashMap of string keys
 * to InventoryItem in insertion order and passes each item to ParseSyncManager.saveProduct with
 * one shared MergeState. Every other kind upserts a Team into its TeamParse row and reports to a
 * SyncCallback, which must be an OfflineOperationProcessor$1.
 */
package cn.ixmetec.hxhapp.parse;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.InventoryItem;
import unnamed.Team;

public final class MergeOrSaveTask implements Runnable {
	public final byte kind;
	public final ParseSyncManager parseSyncManager;
	public final Object data;
	public final Object extra;

	public MergeOrSaveTask(ParseSyncManager parseSyncManager, Object data, Object extra, byte kind) {
		this.kind = kind;
		this.parseSyncManager = parseSyncManager;
		this.data = data;
		this.extra = extra;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				LinkedHashMap map = (LinkedHashMap) this.data;
				ParseSyncManager.MergeState mergeState = (ParseSyncManager.MergeState) this.extra;
				// Each item is saved on its own. A failure is logged and the loop goes on with the
				// next entry.
				for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
					InventoryItem inventoryItem = (InventoryItem) entry.getValue();
					try {
						this.parseSyncManager.saveProduct(inventoryItem, mergeState, (String) entry.getKey());
					} catch (Exception e) {
						Log.w("ParseSyncManager", "mergeProductBatchesIncremental: save failed for id=" + inventoryItem.getId() + " barcode=" + inventoryItem.getBarcode(), e);
						// Even after a failed save, an item with a positive local id is added to
						// mergeState.syncedIds. Ids of zero or less are left out.
						if (inventoryItem.getId() > 0L) {
							mergeState.syncedIds.add(inventoryItem.getId());
						}
					}
				}
				return;
			}
			default: {
				Team team = (Team) this.data;
				ParseSyncManager.SyncCallback syncCallback = (ParseSyncManager.SyncCallback) this.extra;
				try {
					ParseQuery query = ParseQuery.getQuery(TeamParse.class);
					query.whereEqualTo("teamId", team.getId());
					ParseObject teamObject;
					try {
						// The row is looked up by teamId. When it exists, only name, inviteCode,
						// createdBy and creationDate are overwritten.
						teamObject = (TeamParse) query.getFirst();
						teamObject.put("name", team.getName());
						teamObject.put("inviteCode", team.getInviteCode());
						teamObject.put("createdBy", team.getCreatedBy());
						teamObject.put("creationDate", team.getCreatedAt());
					} catch (ParseException e) {
						// 云端不存在该团队时新建
						if (e.getCode() != 101) {
							throw e;
						}
						// Parse code 101 means getFirst found no row, so a new row is built from
						// the team. Any other code is rethrown and reported through onError.
						teamObject = TeamParse.fromTeam(team);
					}
					teamObject.save();
					((OfflineOperationProcessor$1) syncCallback).onSuccess();
				} catch (Exception e) {
					String string = this.parseSyncManager.appContext.getString(2131888195, e.getMessage());
					((OfflineOperationProcessor$1) syncCallback).onError(string);
				}
				return;
			}
		}
	}
}
