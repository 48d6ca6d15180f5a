/*
 * Holds one queued batch change in memory and rebuilds it from its JSON form. The stored operation
 * name is turned back into its numeric type by matching it against StringFormatter's names.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One queued change to a product batch (type 1 to 7, as StringFormatter.name gives their names),
 * stored as JSON in the offline_operations table.
 */
public final class OfflineOperation {
    public long id;
    public int type;
    public long batchId;
    public String operatorName;
    public String operatorRole;
    public String teamId;
    public String extraData;
    public long timestamp;

    public OfflineOperation(int type, long batchId, String operatorName, String operatorRole, String teamId,
            String extraData) {
        this.type = type;
        this.batchId = batchId;
        this.operatorName = operatorName;
        this.operatorRole = operatorRole;
        this.teamId = teamId;
        this.extraData = extraData;
        // fromJson overwrites this with the stored timestamp when the JSON holds one.
        this.timestamp = System.currentTimeMillis();
    }

    /** Reads an operation written by OfflineOperationManager.insertOperation. */
    public static OfflineOperation fromJson(JSONObject json) throws JSONException {
        String name = json.getString("operationType");
        // 0 means no name matched. The loop does not stop at a hit, so if two types shared a name,
        // the higher type would be kept.
        int type = 0;
        for (int t = 1; t <= StringFormatter.OPERATION_NAMES.length; t++) {
            if (StringFormatter.name(t).equals(name)) {
                type = t;
            }
        }
        if (type == 0) {
            throw new JSONException("unknown operationType " + name);
        }
        // getLong throws when productBatchId is missing or not a number. The four text fields fall
        // back to null when their key is missing.
        OfflineOperation op = new OfflineOperation(type, json.getLong("productBatchId"),
                json.optString("operatorName", null), json.optString("operatorRole", null),
                json.optString("teamId", null), json.optString("extraData", null));
        // A missing timestamp keeps the construction time set by the constructor.
        op.timestamp = json.optLong("timestamp", op.timestamp);
        return op;
    }
}
