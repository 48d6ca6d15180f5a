package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhcheck.BatchHistoryActivity;
import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

/**
 * The buttons of a saved batch in the batch history list: kind 0 compares the batch with the
 * current count, 1 exports it, 2 exports it with every record, 3 asks before deleting it. They act
 * through the adapter's callback, whose owner is the history screen.
 */
public final class SyncRequestClickListener implements View.OnClickListener {
    public final MemberListAdapter adapter;
    public final SyncRequest request;
    public final byte kind;

    public SyncRequestClickListener(MemberListAdapter adapter, SyncRequest request, byte kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LegacyLoadCallback callback = (LegacyLoadCallback) adapter.callback;
        BatchHistoryActivity activity = (BatchHistoryActivity) callback.owner;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, CheckBatchDiffActivity.class).putExtra("snapshot_id", (long) request.id));
                return;
            case 1:
                activity.showExportDialog(BatchHistoryActivity.parseBatches(request.jsonData), false);
                return;
            case 2:
                activity.showExportDialog(BatchHistoryActivity.parseBatches(request.jsonData), true);
                return;
            default:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.common_delete)
                        .setMessage(request.batchName)
                        .setPositiveButton(android.R.string.ok, new ClickActionListener(callback, request, (byte) 2))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
        }
    }
}
