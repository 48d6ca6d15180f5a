package unnamed;

import android.app.AlertDialog;

/**
 * A step of the app update that must run on the main thread: kinds 0, 1 and 4 start the download,
 * kind 3 closes the update dialogs, kind 5 offers the update that the check found.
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
            case 5: {
                AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity);
                builder.setTitle(manager.versionName);
                builder.setMessage(manager.updateNotes);
                builder.setCancelable(!manager.killAfterInstall);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> manager.downloadFromUrl(manager.primaryUrl, false));
                if (!manager.killAfterInstall) {
                    builder.setNegativeButton(android.R.string.cancel, null);
                }
                builder.show();
                return;
            }
            default:
                manager.startDownload();
        }
    }
}
