/*
 * Serves as the callback for BatchHistoryActivity, with kind choosing its role. The roles are
 * loading the batch list in a transaction, reacting to a picked export Uri, and handling the
 * export result. A picked Uri starts an ExportTask whose success goes to a kind 3 instance and
 * whose failure goes to a kind 4 instance. Both of those paths clear pendingExport. A kind 1
 * success replaces the adapter's list and swaps the empty view against the list.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cn.ixmetec.hxhcheck.AppDatabase_Impl;
import cn.ixmetec.hxhcheck.BatchHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class BatchHistoryCallback implements Function2, SuccessListener, ActivityResultHandler, ErrorCallback3 {
    /**
     * Selects the onSuccess branch: 1 refreshes the list, and every other value only clears
     * pendingExport.
     */
    public final byte kind;
    public final BatchHistoryActivity activity;

    public BatchHistoryCallback(BatchHistoryActivity batchHistoryActivity, byte b) {
        this.kind = b;
        this.activity = batchHistoryActivity;
    }

    @Override
    public final void onResult(Object object) {
        Uri uri = (Uri) object;
        int n = BatchHistoryActivity.NO_FLAGS;
        if (uri != null) {
            BatchHistoryActivity batchHistoryActivity = this.activity;
            ArrayList arrayList = batchHistoryActivity.pendingExport;
            // Export runs only when rows were stored in pendingExport beforehand. A null Uri
            // starts nothing.
            if (arrayList != null) {
                AsyncTasks.execute(new ExportTask((byte) 0, batchHistoryActivity.currentMode, batchHistoryActivity, uri, arrayList, batchHistoryActivity.columns),
                        new BatchHistoryCallback(batchHistoryActivity, (byte) 3), new BatchHistoryCallback(batchHistoryActivity, (byte) 4));
            }
        }
    }

    @Override
    public final Object call() {
        int n = BatchHistoryActivity.NO_FLAGS;
        // Runs BatchQueryTask inside a database transaction and returns its List result.
        return (List) DbTransactions.perform((AppDatabase_Impl) this.activity.productBatchDao.target, true, false,
                new BatchQueryTask((byte) 7));
    }

    @Override
    public final void onError(Exception ex) {
        int n = BatchHistoryActivity.NO_FLAGS;
        // Duration 1 is Toast.LENGTH_LONG. pendingExport is cleared so a later Uri result does not
        // reuse the failed rows.
        Toast.makeText(this.activity, this.activity.getString(2131886397, ex.getMessage()), 1).show();
        this.activity.pendingExport = null;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            default: {
                final Boolean bl = (Boolean) object;
                int n = BatchHistoryActivity.NO_FLAGS;
                this.activity.pendingExport = null;
                return;
            }
            case 1:
        }
        final List list = (List) object;
        int n = BatchHistoryActivity.NO_FLAGS;
        MemberListAdapter memberListAdapter = this.activity.adapter;
        // A null list counts as empty. A copy is taken so the adapter keeps its own list.
        ArrayList arrayList = (list != null) ? new ArrayList(list) : new ArrayList();
        // The diff is computed before items is replaced, so the adapter still holds the old list
        // at that point.
        DiffResult diffResult = DiffCalculator.calculateDiff(new AdapterDataTask(memberListAdapter, arrayList, (byte) 0));
        memberListAdapter.items = arrayList;
        diffResult.dispatchUpdatesTo(memberListAdapter);
        if (list != null && !list.isEmpty()) {
            // 8 is View.GONE. With rows present the empty view hides and the list shows; otherwise
            // the reverse happens.
            this.activity.emptyView.setVisibility(8);
            this.activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.recyclerView.setVisibility(8);
        }
    }
}
