/*
 * Runs one step for an update file, chosen by the action byte. Action 0 checks the cached APK
 * through the owner. If the check passes, it posts a new task with action 1 to the activity's UI
 * thread. If it fails, it deletes the file, clears the owner's cache fields, restores the partial
 * download and posts a FinishTask instead. Action 1 installs at once, and 2 dismisses the dialogs
 * first.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * Runs a deferred step on an update file; the action byte selects the step.
 */
public final class FileActionTask implements Runnable {
    public final byte action;
    public final AppUpdateManager owner;
    public final File file;

    public FileActionTask(AppUpdateManager owner, File file, byte action) {
        this.action = action;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        byte action = this.action;
        File file = this.file;
        AppUpdateManager owner = this.owner;
        switch (action) {
            case 0 -> {
                // Check the cached file before installing it
                Activity activity = owner.activity;
                File cachedFile = file;
                if (owner.isCachedApkValid(cachedFile)) {
                    // 直接转发⾄"缓存安装"阶段
                    FileActionTask task = new FileActionTask(owner, cachedFile, (byte) 1);
                    // Action 0 does not install itself; it reposts the work so the install runs on
                    // the UI thread.
                    activity.runOnUiThread(task);
                } else {
                    // 文件缺失或⽆效,回退至"新下载"流程
                    AppUpdateManager.deleteQuietly(cachedFile);
                    owner.cachedFile = null;
                    owner.hasCachedApk = false;
                    owner.restorePartialDownload();
                    FinishTask finishTask = new FinishTask(owner, (byte) 1);
                    activity.runOnUiThread(finishTask);
                }
            }
            case 1 -> owner.installApk(file);
            case 2 -> {
                // Install after dismissing the dialogs
                owner.dismissDialogs();
                owner.installApk(file);
            }
            // Any value other than 0, 1 or 2 behaves like 2.
            default -> {
                owner.dismissDialogs();
                owner.installApk(file);
            }
        }
    }
}
