package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs on the main thread for a share-page download link: a WebView opens the page, and the
 * download that the page starts reaches DownloadStartListener, which takes its real address,
 * headers and size. The source's name is shown meanwhile.
 */
public final class UrlResolveTask implements Runnable {
    public final AppUpdateManager manager;
    public final String sourceHost;
    public final String downloadUrl;
    public final boolean isBackupSource;

    public UrlResolveTask(AppUpdateManager manager, String sourceHost, String downloadUrl, boolean isBackupSource) {
        this.manager = manager;
        this.sourceHost = sourceHost;
        this.downloadUrl = downloadUrl;
        this.isBackupSource = isBackupSource;
    }

    @Override
    public final void run() {
        AppUpdateManager manager = this.manager;
        if (manager.activity.isFinishing()) {
            return;
        }
        ToastUtil.show(manager.activity, this.sourceHost);
        manager.sourceTag = this.downloadUrl;
        WebView webView = new WebView(manager.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadStartListener(manager, this.isBackupSource));
        manager.webView = webView;
        webView.loadUrl(this.downloadUrl);
    }
}
