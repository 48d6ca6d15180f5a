/*
 * Serves two jobs that share one set of fields. call() loads product batches in a transaction and
 * picks one by id, or takes the first. It parses that batch's JSON rows and compares them by key
 * against the current inventory snapshot records. The result is a DiffResult with counts of new,
 * missing and changed entries. getAsBoolean() instead compares a file's modification time with the
 * same long field, as newer or older depending on mode.
 */
package unnamed;

import cn.ixmetec.hxhcheck.AppDatabase_Impl;
import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBooleanSupplier;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchDiffTask implements IOBooleanSupplier, Function2 {
    /**
     * Read only by getAsBoolean: 0 tests newer, and any other value tests older.
     */
    public final byte mode;
    /**
     * Must be a CheckBatchDiffActivity when call() runs and a File when getAsBoolean() runs; any
     * other type throws ClassCastException.
     */
    public final Object source;
    /**
     * In call() a batch id, where a positive value selects by id and zero or less takes the first
     * batch. In getAsBoolean() it is the time passed to FileUtils, in milliseconds.
     */
    public final long batchId;

    public BatchDiffTask(Object source, long batchId, byte mode) {
        this.mode = mode;
        this.source = source;
        this.batchId = batchId;
    }

    @Override
    public Object call() {
        CheckBatchDiffActivity checkBatchDiffActivity = (CheckBatchDiffActivity) this.source;
        int i = CheckBatchDiffActivity.DEFAULT_VALUE;
        // Every batch is fetched through BatchQueryTask mode 7, and the id filter is applied
        // afterwards in memory.
        List list = (List) DbTransactions.runInTransaction((AppDatabase_Impl) checkBatchDiffActivity.productBatchDao.target, true, false, new BatchQueryTask((byte) 7));
        long j8 = this.batchId;
        // If no batch has a matching id, snapshotLoader keeps whatever value it held before this
        // call.
        if (j8 > 0) {
            // Select the batch with the requested id, if present
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SyncRequest syncRequest = (SyncRequest) it.next();
                if (syncRequest.id == j8) {
                    checkBatchDiffActivity.snapshotLoader = syncRequest;
                    break;
                }
            }
        } else if (list != null && !list.isEmpty()) {
            checkBatchDiffActivity.snapshotLoader = (SyncRequest) list.get(0);
        }
        SyncRequest syncRequest2 = checkBatchDiffActivity.snapshotLoader;
        // With no batch selected, a string resource is logged and null is returned, so callers
        // must accept a null result.
        if (syncRequest2 == null) {
            Logger5.log(checkBatchDiffActivity.getString(2131886433));
            return null;
        }
        String str2 = syncRequest2.jsonData;
        ArrayList arrayList = new ArrayList();
        // Missing keys fall back to "" or 0. The catch sits outside the loop, so a malformed entry
        // stops parsing there and keeps the rows read before it.
        if (str2 != null && !str2.isEmpty()) {
            try {
                JSONArray jSONArray = new JSONArray(str2);
                for (int i10 = 0; i10 < jSONArray.length(); i10++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i10);
                    String optString = jSONObject.optString("barcode", "");
                    String optString2 = jSONObject.optString("productName", "");
                    String optString3 = jSONObject.optString("specification", "");
                    int optInt = jSONObject.optInt("quantity", 0);
                    String optString4 = jSONObject.optString("area", "");
                    String optString5 = jSONObject.optString("saveTime", "");
                    arrayList.add(new BatchSummary(optInt, optString, optString2, optString3, optString4, optString5));
                }
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
        }
        List all = checkBatchDiffActivity.inventorySnapshotDao.getAll();
        // Both lists are keyed by DiffFormatter.toMap. The key order puts batch keys first, then
        // inventory-only keys in their own order. contains() skips keys that are already present.
        LinkedHashMap map = DiffFormatter.toMap(arrayList);
        LinkedHashMap map2 = DiffFormatter.toMap(all);
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = map.keySet().iterator();
        while (it2.hasNext()) {
            arrayList2.add((String) it2.next());
        }
        Iterator it3 = map2.keySet().iterator();
        while (it3.hasNext()) {
            String str3 = (String) it3.next();
            if (!arrayList2.contains(str3)) {
                arrayList2.add(str3);
            }
        }
        DiffResult diffResult = new DiffResult();
        Iterator it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            String str4 = (String) it4.next();
            BatchSummary batchSummary2 = (BatchSummary) map.get(str4);
            BatchSummary batchSummary3 = (BatchSummary) map2.get(str4);
            DiffItem diffItem = new DiffItem();
            diffItem.changes = new ArrayList();
            diffItem.source = batchSummary2;
            diffItem.target = batchSummary3;
            // A key found only in the inventory counts as "new", and one found only in the batch
            // counts as "missing". Keys present on both sides have product name, quantity and save
            // time passed to addField. Example: quantity 5 in the batch and 7 in the inventory
            // would add a change. The entry is recorded as "changed" only if changes ends up
            // non-empty.
            if (batchSummary2 == null && batchSummary3 != null) {
                diffItem.type = "new";
                diffResult.newCount++;
                diffResult.items.add(diffItem);
            } else if (batchSummary2 != null && batchSummary3 == null) {
                diffItem.type = "missing";
                diffResult.missingCount++;
                diffResult.items.add(diffItem);
            } else {
                DiffFormatter.addField(diffItem.changes, checkBatchDiffActivity.getString(2131886352), batchSummary2.productName, batchSummary3.productName);
                DiffFormatter.addField(diffItem.changes, checkBatchDiffActivity.getString(2131886353), String.valueOf(batchSummary2.quantity), String.valueOf(batchSummary3.quantity));
                DiffFormatter.addField(diffItem.changes, checkBatchDiffActivity.getString(2131886355), batchSummary2.saveTime, batchSummary3.saveTime);
                if (!diffItem.changes.isEmpty()) {
                    diffItem.type = "changed";
                    diffResult.changedCount++;
                    diffResult.items.add(diffItem);
                }
            }
        }
        return diffResult;
    }

    @Override
    public boolean getAsBoolean() {
        // FileUtils compares the file's last-modified time against batchId as a millisecond
        // timestamp.
        switch (this.mode) {
            case 0:
                return FileUtils.isFileNewer((File) this.source, this.batchId);
            default:
                return FileUtils.isFileOlder((File) this.source, this.batchId);
        }
    }
}
