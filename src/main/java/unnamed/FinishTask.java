package unnamed;

/**
 * A step of the app update that must run on the main thread: kinds 1 and 4 start the download,
 * kind 3 closes the update dialogs.
 */
public final class FinishTask implements Runnable {
    public final AppUpdateManager manager;
    public final byte kind;

    public FinishTask(AppUpdateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                manager.dismissDialogs();
                return;
            default:
                manager.startDownload();
        }
    }
}
