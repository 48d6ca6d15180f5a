package unnamed;

import android.app.Dialog;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ViewBatchesActivity;

/**
 * Ends a CSV batch import on the main thread: closes the progress dialog and tells the user.
 */
public final class ImportCompletionTask implements Runnable {
    public final ViewBatchesActivity activity;
    public final Dialog dialog;
    public final byte kind;

    public ImportCompletionTask(ViewBatchesActivity activity, Dialog dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        ToastUtil.show(this.activity, this.activity.getString(R.string.import_completed));
    }
}
