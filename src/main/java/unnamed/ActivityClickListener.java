package unnamed;

import android.view.View;

import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

/**
 * Toolbar and button clicks of the snapshot difference screen: kind 0 closes it, kind 1 exports
 * the shown differences to a spreadsheet and shares it.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final byte kind;
    public final CheckBatchDiffActivity activity;

    public ActivityClickListener(CheckBatchDiffActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                AsyncTasks.run(new DiffExportTask(this.activity, (byte) 2), new DiffExportTask(this.activity, (byte) 2), new DiffExportTask(this.activity, (byte) 2));
        }
    }
}
