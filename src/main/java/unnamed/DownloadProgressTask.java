/*
 * Carries one snapshot of the download numbers and writes it into the AppUpdateManager's progress
 * bar and subtitle. Each view is skipped when it is null.
 */
package unnamed;

/**
 * Shows an update download's progress: the percentage when the total size is known, otherwise an
 * indeterminate bar, with the downloaded size.
 */
public final class DownloadProgressTask implements Runnable {
    public final AppUpdateManager manager;
    public final long total;
    public final int percent;
    public final long downloaded;

    public DownloadProgressTask(AppUpdateManager manager, long total, int percent, long downloaded) {
        this.manager = manager;
        this.total = total;
        this.percent = percent;
        this.downloaded = downloaded;
    }

    @Override
    public final void run() {
        AppUpdateManager manager = this.manager;
        if (manager.progressBar != null) {
            // A total of zero or less means the size is unknown, so the bar spins and the percent
            // is not applied.
            manager.progressBar.setIndeterminate(this.total <= 0L);
            if (this.total > 0L) {
                manager.progressBar.setProgress(this.percent);
            }
        }
        if (manager.subtitleText != null) {
            String size = AppUpdateManager.formatFileSize(this.downloaded);
            // With a known total the subtitle reads "downloaded / total", both formatted by
            // formatFileSize; otherwise it shows only the downloaded size.
            manager.subtitleText.setText(this.total > 0L ? size + " / " + AppUpdateManager.formatFileSize(this.total) : size);
        }
    }
}
