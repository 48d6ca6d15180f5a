package unnamed;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * Reports a finished catalog import on the main thread. Kind 2 (the cloud catalog the main screen
 * imports) closes the progress dialog and says how many products were stored.
 */
public final class ImportResultTask implements Runnable {
    public final byte kind;
    public final MainActivity activity;
    public final int total;

    public ImportResultTask(byte kind, MainActivity activity, int total) {
        this.kind = kind;
        this.activity = activity;
        this.total = total;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.progressDialog.notifyRetry();
        }
        ToastUtil.showSuccess(activity, "成功导入 " + total + " 条商品档案");
    }
}
