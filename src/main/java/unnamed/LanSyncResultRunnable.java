package unnamed;

/**
 * Shows how the receiving side of a LAN sync ended, as the sending side does: kind 0 done, kind 1
 * failed.
 */
public final class LanSyncResultRunnable implements Runnable {
    public final LanSyncTask3 task;
    public final byte kind;

    public LanSyncResultRunnable(LanSyncTask3 task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            task.activity.showStatus("\u540c\u6b65\u5b8c\u6210\uff01");
            ToastUtil.show(task.activity, "\u6570\u636e\u540c\u6b65\u6210\u529f");
        } else {
            task.activity.showStatus("\u540c\u6b65\u5931\u8d25");
            ToastUtil.show(task.activity, "\u540c\u6b65\u5931\u8d25");
        }
    }
}
