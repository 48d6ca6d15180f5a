package unnamed;

/**
 * Ends the update download's UI once the download stopped; the kind tells why (2: cancelled).
 */
public final class DownloadStateTask implements Runnable {
    public final AppUpdateManager manager;
    public final byte kind;

    public DownloadStateTask(AppUpdateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.manager.dismissDialogs();
    }
}
