package unnamed;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ViewBatchesActivity;

/** Ends a spreadsheet batch import: the progress reaches the last row, the dialog closes, the user is told. */
public final class ImportStatusTask implements Runnable {
    public final ViewBatchesActivity activity;
    public final ConnectionFinder reporter;
    public final int imported;
    public final int total;
    public final byte kind;

    public ImportStatusTask(ViewBatchesActivity activity, ConnectionFinder reporter, int imported, int total, byte kind) {
        this.activity = activity;
        this.reporter = reporter;
        this.imported = imported;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        reporter.setProgress(total);
        reporter.notifyRetry();
        ToastUtil.show(activity, activity.getString(R.string.import_completed));
    }
}
