/*
 * Runs off the UI thread to push a list of product changes to a Parse cloud function in chunks,
 * then reports the outcome to a QuickActionsFragment on its UI thread. Mode 0 sends the items as
 * productUpdates to batchUpdateProductBatchNameAndReturnable in chunks of 100 and sums
 * updatedCount. Every other mode sends them as catalogEntries to bulkSyncProductArchive in chunks
 * of 500 and sums catalogUpdatedCount and batchUpdatedCount separately. Both paths first require a
 * temporary user session for the team and user and retry a chunk once after restoring a lost
 * session. They post totals or the caught exception through runOnUiThread, and post nothing when
 * the fragment has no activity.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.util.Log;

import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.parse.SessionManager;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProductUploadTask implements Runnable {
    /**
     * 0 selects the product-update path; any other value selects the archive sync path.
     */
    public final byte mode;
    public final QuickActionsFragment host;
    public final Context context;
    /**
     * Not used in the upload itself; it is passed unchanged to the success callback next to the
     * server-reported totals.
     */
    public final int count;
    public final String operatorName;
    public final boolean admin;
    /**
     * Only read through subList views, and each chunk is copied into a new ArrayList before it is
     * put in the request map.
     */
    public final ArrayList items;
    public final String teamId;
    public final String userId;

    public ProductUploadTask(QuickActionsFragment host, String teamId, String userId, Context context, ArrayList items, String operatorName, boolean admin, int count, byte mode) {
        this.mode = mode;
        this.host = host;
        this.teamId = teamId;
        this.userId = userId;
        this.context = context;
        this.items = items;
        this.operatorName = operatorName;
        this.admin = admin;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        boolean admin = this.admin;
        String operatorName = this.operatorName;
        ArrayList items = this.items;
        String userId = this.userId;
        String teamId = this.teamId;
        switch (mode) {
            case 0: {
                QuickActionsFragment quickActionsFragment = this.host;
                Context context = this.context;
                int count = this.count;
                try {
                    ParseManager parseManager = ParseManager.getInstance();
                    // With no session the code throws ParseException 209 before any request, so
                    // the outer catch reports it as a failure.
                    if (!parseManager.ensureTempUserSession(teamId, userId)) {
                        throw new ParseException(209, context.getString(R.string.co_error_session_lost));
                    }
                    // Send the updates in chunks of 100, pausing between requests
                    int batchCount = ((items.size() + 100) - 1) / 100;
                    // Counts only what the server reports, so chunks whose response lacks
                    // success=true add nothing and the total can be below items.size().
                    int updatedTotal = 0;
                    for (int batch = 0; batch < batchCount; batch++) {
                        // With 250 items batchCount is 3 and the chunks cover indices 0-99,
                        // 100-199 and 200-249; an empty list gives batchCount 0 and goes straight
                        // to the success callback with a total of 0.
                        List subList = items.subList(batch * 100, Math.min((batch * 100) + 100, items.size()));
                        if (batch > 0) {
                            try {
                                // The pause comes before every chunk but the first, so n chunks
                                // wait 300 ms n-1 times; an interrupt only ends that pause early
                                // and the loop carries on.
                                Thread.sleep(300L);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.put("teamId", teamId);
                        hashMap.put("productUpdates", new ArrayList(subList));
                        hashMap.put("operatorName", operatorName);
                        hashMap.put("operatorRole", admin ? "\u7ba1\u7406\u5458" : "\u961f\u5458");
                        hashMap.put("userId", userId);
                        hashMap.put("deviceId", parseManager.getDeviceId());
                        // Called once every other entry is in the map; the retry path calls it
                        // again on the same map before resending.
                        RequestSigner.attachSignature(context, hashMap);
                        try {
                            Map map = (Map) ParseCloud.callFunction("batchUpdateProductBatchNameAndReturnable", hashMap);
                            // A null response, or one whose success entry is not Boolean.TRUE, is
                            // skipped without an error; a missing or non-numeric updatedCount adds
                            // 0.
                            if (map != null && Boolean.TRUE.equals(map.get("success"))) {
                                Object obj = map.get("updatedCount");
                                updatedTotal += obj instanceof Number ? ((Number) obj).intValue() : 0;
                                Objects.toString(obj);
                            }
                        } catch (ParseException e) {
                            // Retry once if the session expired and could be restored
                            if (!SessionManager.isSessionError(e) || !parseManager.ensureTempUserSession(teamId, userId)) {
                                // A non-session error, or a session that cannot be restored,
                                // aborts the whole run; chunks sent earlier are not undone here.
                                throw e;
                            }
                            RequestSigner.attachSignature(context, hashMap);
                            // Only one retry is made; if it throws too, the exception leaves the
                            // loop and reaches the outer catch.
                            Map retryMap = (Map) ParseCloud.callFunction("batchUpdateProductBatchNameAndReturnable", hashMap);
                            if (retryMap != null && Boolean.TRUE.equals(retryMap.get("success"))) {
                                Object retryObj = retryMap.get("updatedCount");
                                updatedTotal += retryObj instanceof Number ? ((Number) retryObj).intValue() : 0;
                                Objects.toString(retryObj);
                            }
                        }
                    }
                    // The fragment may lose its activity while the upload runs, and then the
                    // result is dropped without any report.
                    if (quickActionsFragment.getActivity() == null) {
                        return;
                    }
                    // The trailing byte selects the callback's variant; this path posts success
                    // with 1 and failure with 2.
                    quickActionsFragment.getActivity().runOnUiThread(new SyncSuccessCallback(quickActionsFragment, context, count, updatedTotal, (byte) 1));
                    return;
                } catch (Exception e) {
                    // Every exception ends here, including the session failure above and runtime
                    // errors. It is logged, then passed to the UI if an activity is still
                    // attached.
                    Log.e("UpdateProducts", "\u4e91\u7aef\u540c\u6b65\u5931\u8d25: " + e.getMessage(), e);
                    if (quickActionsFragment.getActivity() != null) {
                        quickActionsFragment.getActivity().runOnUiThread(new SyncErrorCallback(quickActionsFragment, e, context, (byte) 2));
                        return;
                    }
                    return;
                }
            }
            // Any mode other than 0 runs the archive sync.
            default: {
                QuickActionsFragment quickActionsFragment = this.host;
                Context context = this.context;
                int count = this.count;
                try {
                    ParseManager instance = ParseManager.getInstance();
                    if (!instance.ensureTempUserSession(teamId, userId)) {
                        throw new ParseException(209, context.getString(R.string.co_error_session_lost));
                    }
                    // Sync the catalog in chunks of 500, pausing between requests
                    int batchCount = ((items.size() + 500) - 1) / 500;
                    int catalogUpdatedTotal = 0;
                    int batchUpdatedTotal = 0;
                    for (int batch = 0; batch < batchCount; batch++) {
                        // Same chunking with 500: 1200 items give batchCount 3 and chunks of 500,
                        // 500 and 200 entries.
                        List subList = items.subList(batch * 500, Math.min((batch * 500) + 500, items.size()));
                        if (batch > 0) {
                            try {
                                Thread.sleep(300L);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        int chunkSize = subList.size();
                        HashMap hashMap = new HashMap();
                        hashMap.put("teamId", teamId);
                        hashMap.put("catalogEntries", new ArrayList(subList));
                        hashMap.put("operatorName", operatorName);
                        hashMap.put("operatorRole", admin ? "\u7ba1\u7406\u5458" : "\u961f\u5458");
                        hashMap.put("userId", userId);
                        hashMap.put("deviceId", instance.getDeviceId());
                        RequestSigner.attachSignature(context, hashMap);
                        try {
                            Map map = (Map) ParseCloud.callFunction("bulkSyncProductArchive", hashMap);
                            if (map != null && Boolean.TRUE.equals(map.get("success"))) {
                                Object catalogObj = map.get("catalogUpdatedCount");
                                Object batchObj = map.get("batchUpdatedCount");
                                // The two counts are summed independently, so one can grow while
                                // the other stays 0 when its field is missing or not a Number.
                                catalogUpdatedTotal += catalogObj instanceof Number ? ((Number) catalogObj).intValue() : 0;
                                batchUpdatedTotal += batchObj instanceof Number ? ((Number) batchObj).intValue() : 0;
                            }
                        } catch (ParseException e) {
                            // Retry once if the session expired and could be restored
                            if (!SessionManager.isSessionError(e) || !instance.ensureTempUserSession(teamId, userId)) {
                                throw e;
                            }
                            RequestSigner.attachSignature(context, hashMap);
                            Map retryMap = (Map) ParseCloud.callFunction("bulkSyncProductArchive", hashMap);
                            if (retryMap != null && Boolean.TRUE.equals(retryMap.get("success"))) {
                                Object retryCatalogObj = retryMap.get("catalogUpdatedCount");
                                Object retryBatchObj = retryMap.get("batchUpdatedCount");
                                catalogUpdatedTotal += retryCatalogObj instanceof Number ? ((Number) retryCatalogObj).intValue() : 0;
                                batchUpdatedTotal += retryBatchObj instanceof Number ? ((Number) retryBatchObj).intValue() : 0;
                            }
                        }
                    }
                    if (quickActionsFragment.getActivity() == null) {
                        return;
                    }
                    // Reports both totals; unlike the update path, this success callback takes no
                    // mode byte.
                    quickActionsFragment.getActivity().runOnUiThread(new BulkSyncSuccessCallback(quickActionsFragment, context, count, catalogUpdatedTotal, batchUpdatedTotal));
                    return;
                } catch (Exception e) {
                    Log.e("UpdateProducts", "\u4e91\u7aef\u540c\u6b65\u5931\u8d25: " + e.getMessage(), e);
                    if (quickActionsFragment.getActivity() != null) {
                        // This branch passes mode byte 0 to the shared error callback, where the
                        // update path passes 2.
                        quickActionsFragment.getActivity().runOnUiThread(new SyncErrorCallback(quickActionsFragment, e, context, (byte) 0));
                        return;
                    }
                    return;
                }
            }
        }
    }
}
