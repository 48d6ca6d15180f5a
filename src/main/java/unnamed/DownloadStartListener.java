/*
 * Handles a WebView download request by copying its URL, user agent, cookies and referer into the
 * shared AppUpdateManager, then queuing two FinishTask steps on the activity's UI thread. A blank
 * URL is instead reported through handleDownloadFailure, passing notifyOnError along.
 */
package unnamed;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;

import cn.ixmetec.hxhapp.R;

public final class DownloadStartListener implements DownloadListener {
    public final boolean notifyOnError;
    public final AppUpdateManager host;

    public DownloadStartListener(AppUpdateManager updateManager, boolean notifyOnError) {
        this.notifyOnError = notifyOnError;
        this.host = updateManager;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AppUpdateManager manager = this.host;
        Activity activity = manager.activity;

        if (url == null || url.trim().isEmpty()) {
            manager.handleDownloadFailure(manager.appContext.getString(R.string.download_error), notifyOnError);
            return;
        }

        manager.primaryUrl = url;
        // A missing or blank user agent falls back to the manager's own.
        manager.userAgent = (userAgent == null || userAgent.trim().isEmpty()) ? manager.getUserAgent() : userAgent;
        manager.cookie = CookieManager.getInstance().getCookie(url);
        manager.referer = manager.sourceTag;

        // A zero or negative length leaves the previously expected size in place.
        if (contentLength > 0L) {
            manager.expectedFileSize = contentLength;
        }

        AppUpdateManager.validateUrl(url);

        // Both steps go through runOnUiThread in this order, so kind 3 runs before kind 4.
        activity.runOnUiThread(new FinishTask(manager, (byte) 3));
        activity.runOnUiThread(new FinishTask(manager, (byte) 4));
    }
}
