/*
 * Carries up to six untyped arguments whose meaning depends on kind, so callers must pass them in
 * the order and types each branch casts them to. The sync kinds build one parameter map from the
 * batch snapshots and send it without waiting for the main thread. The remaining kind only updates
 * the team screen's cached invite details.
 */
package unnamed;

import android.util.Log;

import java.util.Date;
import java.util.HashMap;

/**
 * One step of a team sync, chosen by kind. Kinds 2 and 3 run on ProductSyncManager's executor:
 * kind 2 sends a batch's old and new values, kind 3 a batch with the text of its changes, both as
 * syncProductBatchModification. Kind 4 runs on the main thread after a member identity code was
 * redeemed and keeps its team and invite code for the join form.
 */
public final class BatchSyncTask implements Runnable {
    /**
     * A ProductSyncManager for kinds 2 and 3; a TeamFragment for every other kind.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final byte kind;

    /**
     * Argument order for kind 2 is old batch, new batch, team id; for kind 3 it is batch, team id,
     * changes. In both, fourth and fifth are the operator's name and role, and sixth is the last
     * argument of callFunction. Any other kind reads first as the invite code and sixth as the
     * team name.
     */
    public BatchSyncTask(Object owner, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
            case 3: {
                ProductSyncManager manager = (ProductSyncManager) this.owner;
                InventoryItem batch;
                HashMap<String, Object> params = new HashMap<>();
                String teamId;
                if (this.kind == 2) {
                    InventoryItem oldBatch = (InventoryItem) this.first;
                    batch = (InventoryItem) this.second;
                    teamId = (String) this.third;
                    HashMap<String, Object> oldMap = ProductSyncManager.toMap(oldBatch);
                    oldMap.put("teamId", teamId);
                    params.put("productBatch", oldMap);
                } else {
                    batch = (InventoryItem) this.first;
                    teamId = (String) this.second;
                    params.put("changes", this.third);
                }
                HashMap<String, Object> map = ProductSyncManager.toMap(batch);
                map.put("teamId", teamId);
                // Kind 3 has no old snapshot, so productBatch and modifiedBatch are the same map.
                // Kind 2 keeps productBatch as the old values.
                if (!params.containsKey("productBatch")) {
                    params.put("productBatch", map);
                }
                params.put("modifiedBatch", map);
                params.put("teamId", teamId);
                // The same name and role are sent under both the operator and modifier keys.
                params.put("operatorName", this.fourth);
                params.put("operatorRole", this.fifth);
                params.put("modifierName", this.fourth);
                params.put("modifierRole", this.fifth);
                // An empty device id is sent when none has been stored.
                params.put("deviceId", PreferenceHelper.getPreferences(manager.mContext).getString("device_id", ""));
                params.put("timestamp", new Date().toString());
                try {
                    // The decrypted answer is not used. A network or decoding failure is logged
                    // with the batch id and dropped, and this task does not retry it.
                    ProductSyncManager.decryptPayload(manager.callFunction("syncProductBatchModification", params, teamId, (String) this.sixth));
                } catch (Exception e) {
                    Log.w("RealTimeProductSync", "batchId=" + batch.getId(), e);
                }
                return;
            }
            // Every kind other than 2 and 3 lands here, including kind 4.
            default: {
                TeamFragment fragment = (TeamFragment) this.owner;
                fragment.dismissProgress();
                fragment.inviteCodeCache = (String) this.first;
                fragment.teamNameCache = (String) this.sixth;
                return;
            }
        }
    }
}
