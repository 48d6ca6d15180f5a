/*
 * Manages an in-app update package: it names cache files from the version code and checksum,
 * decides whether a finished package can be reused or a partial download resumed, opens HTTP
 * connections with an optional Range header, and hands the final file to the system installer
 * through a FileProvider URI. Most state lives in public mutable fields: task info, checksum
 * expectations, resume offset, dialog views and flags. Helper task objects started on new threads
 * or posted to the UI thread receive this instance. restorePartialDownload sets resumable and
 * resumeOffset, which startDownload reads before it reuses a verified cached package or starts a
 * background download. A failure on the primary URL can switch once to the backup URL through
 * handleDownloadFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.ixmetec.hxhapp.parse.ParseManager;

import com.parse.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用更新管理器：下载、断点续传、完整性校验与安装更新包。
 */
public final class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    /** 缓存文件保留时长：3天 */
    private static final long CACHE_RETENTION_MS = 3L * 24 * 60 * 60 * 1000;

    /**
     * Used for both the connect and read timeouts in openConnection2; callParseFunction sets its
     * own 5 s and 10 s values instead.
     */
    private static final int HTTP_TIMEOUT_MS = 15000;

    /**
     * Ten minutes, 600,000 ms; a wake lock acquired with this timeout is released by the system
     * after it even if releaseWakeLock is never called.
     */
    private static final long WAKELOCK_TIMEOUT_MS = 10 * 60 * 1000L;

    public final Activity activity;
    public final Context appContext;

    // 断点续传相关
    public boolean resumable = false;
    /**
     * Byte count already present in the .part file; restorePartialDownload sets it to the part
     * length when resuming is allowed and to 0 otherwise.
     */
    public long resumeOffset = 0L;

    // 当前任务信息
    public int versionCode;
    /**
     * Used by retryDownload and launchDownloadThread as the source to fetch again from.
     */
    public String primaryUrl;
    /**
     * Tried only by handleDownloadFailure, and only when the failing attempt was not already the
     * backup.
     */
    public String backupUrl;
    public String versionName;
    public String updateNotes;
    public String verifyCode = "";
    /**
     * These header values feed openConnection2; they are cleared before switching to the primary
     * or backup URL so values from one source are not sent to another.
     */
    public String userAgent = "";
    public String cookie = "";
    public String referer = "";
    public String sourceTag = "";

    // 完整性校验
    public String expectedChecksum = "";
    /**
     * Compared case-insensitively with the normalized algorithm read from a .meta file, and mapped
     * to a Java digest name by toJavaAlgorithm when hashing.
     */
    public String checksumAlgorithm = "sha256";
    /**
     * A value of 0 means unknown: the size checks in isCachedApkValid, restorePartialDownload and
     * isResumeMetaValid are skipped, and parseTotalLength uses it as its last fallback for the
     * total.
     */
    public long expectedFileSize = 0L;
    /**
     * Digest of the last package that failed its checksum; launchDownloadThread refuses another
     * refetch when the same digest comes back.
     */
    public String lastBadDigest = "";

    /**
     * Exact host names accepted by isTrustedHost, compared against the lower-cased URL host.
     */
    public static final String[] knownHosts = {"appsite.example", "www.appsite.example", "api.appsite.example"};
    /**
     * Host of the last URL passed to promptDownload, lower-cased, or empty if that URL did not
     * parse; volatile so a write there is visible to isTrustedHost on another thread.
     */
    public static volatile String verifiedHost = "";

    // Dialog
    public AlertDialog2 confirmDialog;
    public AlertDialog2 progressDialog;
    public ProgressBar progressBar;
    public TextView titleText;
    public TextView subtitleText;
    public TextView actionText;
    public WebView webView;
    /**
     * startDownload and restorePartialDownload set these two together when a verified package
     * exists; retryDownload then installs that file instead of downloading again.
     */
    public File cachedFile;
    public boolean hasCachedApk = false;

    public long downloadedBytes = 0L;
    public long lastTickTime;
    public long lastTickBytes;
    public long totalBytes = 0L;

    public PowerManager.WakeLock wakeLock;
    /**
     * When true, installApk ends its own process right after launching the installer intent.
     */
    public boolean killAfterInstall = false;

    /**
     * These flags are volatile so a value written on one thread is visible on others; downloading
     * blocks a second startDownload, installing blocks a second installApk.
     */
    public volatile boolean downloading = false;
    public volatile boolean stopped = false;
    public volatile boolean installing = false;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();

        // 清理过期缓存
        try {
            // Any file from listCacheFiles whose lastModified is more than three days old is
            // removed; a failed delete is ignored and any exception here is only logged.
            File[] files = listCacheFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                long timeDiff = System.currentTimeMillis() - file.lastModified();
                if (timeDiff > CACHE_RETENTION_MS) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清理旧更新缓存失败", e);
        }
    }

    /**
     * Posts the message and callback to the UI thread wrapped in TaskRunnable2 with mode byte 3;
     * nothing is reported synchronously.
     */
    public void notifyCheckFailed(String message, UpdateCallback callback) {
        Runnable runnable = new TaskRunnable2(callback, message, (byte) 3);
        activity.runOnUiThread(runnable);
    }

    public void startDownload() {
        // Returns early while a download is running; the flag is set to true further down, before
        // the worker thread starts.
        if (downloading) {
            Log.w(TAG, "已有下载任务在进行中");
            return;
        }

        // 确定各文件路径
        File cacheBaseDir = appContext.getExternalCacheDir();
        // External cache is preferred and internal cache is the fallback; restorePartialDownload
        // and listCacheFiles make the same choice, so all three look at one directory.
        if (cacheBaseDir == null) {
            cacheBaseDir = appContext.getCacheDir();
        }
        // The .apk, .part and .meta names share one base; for example, version 42 with checksum
        // 'ABCDEF1234...' gives hxh_update_42_abcdef12.apk, .part and .meta.
        File apk_file = cacheBaseDir != null ? new File(cacheBaseDir, buildCacheBaseName() + ".apk") : null;
        File partFile = cacheBaseDir != null ? new File(cacheBaseDir, buildCacheBaseName() + ".part") : null;
        File metaFile = cacheBaseDir != null ? new File(cacheBaseDir, buildCacheBaseName() + ".meta") : null;

        // This happens only when neither cache directory is available; the download is abandoned
        // with an error.
        if (apk_file == null || partFile == null || metaFile == null) {
            showError(appContext.getString(2131888923));
            return;
        }

        // 优先检查是否已有有效缓存（完整且通过校验）
        if (isCachedApkValid(apk_file)) {
            // A cached package counts only if its size and digest match, which costs a full hash
            // of the file; on a match no network request is made.
            cachedFile = apk_file;
            hasCachedApk = true;
            showInstallPrompt(apk_file);
            return;
        }

        // Resumes only if restorePartialDownload allowed it and the .part file still holds data;
        // otherwise the worker is told to start from zero.
        boolean currentResumable = resumable;
        if (currentResumable) {
            if (!partFile.exists() || partFile.length() <= 0L) {
                currentResumable = false;
            }
        }

        // Set before the UI action and the worker thread start, so a repeated call returns at the
        // guard above.
        downloading = true;
        stopped = false;

        // Posts DeferredAction2 with the resume decision to the UI thread.
        activity.runOnUiThread(new DeferredAction2(this, currentResumable, (byte) 0));
        try {
            // The wake lock is created once and reused; with reference counting off, a single
            // release frees it no matter how many acquires happened.
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HXHApp:UpdateDownload");
                    wakeLock.setReferenceCounted(false);
                }
            }
            // Acquired with the ten-minute timeout only when not already held; failures are logged
            // and the download still proceeds without it.
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire(WAKELOCK_TIMEOUT_MS);
            }
        } catch (Exception e) {
            Log.e(TAG, "获取 WakeLock 失败", e);
        }

        // The worker gets the .part, .meta and final .apk files; any move between them is left to
        // TaskRunner2.
        new Thread(new TaskRunner2(this, partFile, metaFile, apk_file, (byte) 0)).start();
    }

    /** 构建缓存基础文件名 */
    public String buildCacheBaseName() {
        // The base is hxh_update_<versionCode>_<first 8 lower-case checksum chars>, or 'nocheck'
        // when no checksum is set, and a checksum shorter than 8 chars is used whole. A new
        // version or checksum therefore gets new file names, and old ones remain until the
        // age-based cleanup.
        String checksumPrefix = "nocheck";
        if (expectedChecksum != null && !expectedChecksum.trim().isEmpty()) {
            String normalizedChecksum = expectedChecksum.trim().toLowerCase(Locale.US);
            int prefixLength = Math.min(8, normalizedChecksum.length());
            checksumPrefix = normalizedChecksum.substring(0, prefixLength);
        }
        return "hxh_update_" + versionCode + "_" + checksumPrefix;
    }

    /**
     * Decides from the cache directory whether a later download may resume. It sets cachedFile and
     * hasCachedApk from any .apk that verifies, and sets resumable and resumeOffset only when a
     * .part file with matching meta exists. Each rejected case deletes the leftover files so the
     * next download starts from zero.
     */
    public void restorePartialDownload() {
        // 若已存在有效安装包缓存，直接清理残留断点与索引（避免“缓存完整”却误判为可续传）
        File validApk = null;
        // Without an expected checksum no file can be verified, so the scan is skipped and
        // cachedFile ends up null.
        if (expectedChecksum != null && !expectedChecksum.isEmpty()) {
            File[] filesSnapshot = listCacheFiles();
            for (int i = 0; i < filesSnapshot.length; i++) {
                File candidate = filesSnapshot[i];
                String candidateName = candidate.getName().toLowerCase(Locale.US);
                if (candidateName.endsWith(".apk") && isCachedApkValid(candidate)) {
                    validApk = candidate;
                    break;
                }
            }
        }
        cachedFile = validApk;
        hasCachedApk = validApk != null;

        // Cleared first so that every early return below leaves resuming disabled.
        resumable = false;
        resumeOffset = 0L;

        File cacheBaseDir = appContext.getExternalCacheDir();
        if (cacheBaseDir == null) cacheBaseDir = appContext.getCacheDir();
        File partFile = cacheBaseDir != null ? new File(cacheBaseDir, buildCacheBaseName() + ".part") : null;
        File metaFile = cacheBaseDir != null ? new File(cacheBaseDir, buildCacheBaseName() + ".meta") : null;
        // No cache directory exists, so there is nothing to restore.
        if (partFile == null || metaFile == null) {
            return;
        }

        // A verified package makes the partial files pointless, so both are removed.
        if (hasCachedApk) {
            deleteQuietly(partFile);
            deleteQuietly(metaFile);
            return;
        }

        if (!partFile.exists()) {
            // 没有分片文件但有残留 meta，直接清理
            deleteQuietly(metaFile);
            return;
        }
        // The meta must match the current version, checksum, algorithm and size; otherwise the
        // part may belong to another package.
        if (!isResumeMetaValid(metaFile)) {
            deleteQuietly(partFile);
            deleteQuietly(metaFile);
            return;
        }

        long partLength = partFile.length();
        if (partLength <= 0L) {
            deleteQuietly(partFile);
            deleteQuietly(metaFile);
            return;
        }
        // A part longer than the known size cannot be a prefix of the expected file.
        if (expectedFileSize > 0L && partLength > expectedFileSize) {
            deleteQuietly(partFile);
            deleteQuietly(metaFile);
            return;
        }

        // Example: a 3,000,000-byte .part with valid meta sets resumeOffset to 3000000; passed to
        // openConnection2 as startOffset, that becomes Range: bytes=3000000-.
        resumable = true;
        resumeOffset = partLength;
    }

    /**
     * Reads the properties file written by savePartialMeta and accepts it only if version code,
     * checksum (case-insensitive) and algorithm all match the current fields; a missing or
     * unreadable file, or any exception, gives false.
     */
    public boolean isResumeMetaValid(File metaFile) {
        if (!metaFile.exists()) return false;
        FileInputStream fileInputStream = null;
        try {
            Properties properties = new Properties();
            fileInputStream = new FileInputStream(metaFile);
            properties.load(fileInputStream);

            String savedVersionCode = properties.getProperty("versionCode", "");
            String savedChecksum = properties.getProperty("checksum", "");
            String savedAlgorithm = normalizeAlgorithm(properties.getProperty("checksumAlgorithm", "sha256"));
            long savedFileSize = 0L;
            // A non-numeric fileSize stays 0, which the size check below treats as absent.
            try {
                savedFileSize = Long.parseLong(properties.getProperty("fileSize", "0"));
            } catch (NumberFormatException ignored) {
                // 忽略
            }

            if (!String.valueOf(versionCode).equals(savedVersionCode)) {
                return false;
            }
            // A null expected checksum always rejects; an empty one matches only an empty saved
            // checksum.
            if (expectedChecksum == null || !expectedChecksum.equalsIgnoreCase(savedChecksum)) {
                return false;
            }
            if (!checksumAlgorithm.equalsIgnoreCase(savedAlgorithm)) {
                return false;
            }
            // 尺寸用于辅助校验（允许 meta 缺失 fileSize）
            if (expectedFileSize > 0L && savedFileSize > 0L && savedFileSize != expectedFileSize) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "读取断点下载元数据失败", e);
            return false;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    // 忽略
                }
            }
        }
    }

    /**
     * Writes the version code, the lower-cased checksum, the algorithm and, when known, the file
     * size, replacing any earlier content; isResumeMetaValid compares against exactly these keys.
     * Write errors are only logged, and a missing meta makes the part unresumable on the next
     * check.
     */
    public void savePartialMeta(File metaFile) {
        File parentDir = metaFile.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                Log.w(TAG, "创建更新缓存目录失败: " + parentDir.getAbsolutePath());
            }
        }

        Properties properties = new Properties();
        properties.setProperty("versionCode", String.valueOf(versionCode));
        properties.setProperty("checksum", expectedChecksum == null ? "" : expectedChecksum.toLowerCase(Locale.US));
        properties.setProperty("checksumAlgorithm", checksumAlgorithm);
        if (expectedFileSize > 0L) {
            properties.setProperty("fileSize", String.valueOf(expectedFileSize));
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(metaFile, false);
            properties.store(fileOutputStream, "HXH update partial metadata");
        } catch (Exception e) {
            Log.e(TAG, "写入断点下载元数据失败", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    // 忽略
                }
            }
        }
    }

    /**
     * Works out the full package length for progress. Example resumed at offset 1,000,000: 'bytes
     * 1000000-4999999/5000000' gives 5000000. With no range total but Content-Length 4000000 and
     * canResume true, the result is also 5000000. With neither header it falls back to
     * expectedFileSize, which may be 0.
     */
    public long parseTotalLength(HttpURLConnection conn, long startOffset, boolean canResume) {
        long totalLength = 0L;

        // 断点续传：优先使用 Content-Range: bytes start-end/total
        String contentRange = conn.getHeaderField("Content-Range");
        if (contentRange != null && !contentRange.trim().isEmpty()) {
            int slashIndex = contentRange.lastIndexOf('/');
            // The slash must exist and not be the last character; an unknown total '*' leaves
            // totalLength at 0, so the code falls through to Content-Length.
            if (slashIndex >= 0 && slashIndex < contentRange.length() - 1) {
                String totalStr = contentRange.substring(slashIndex + 1).trim();
                try {
                    if (!"*".equals(totalStr)) {
                        totalLength = Long.parseLong(totalStr);
                    }
                } catch (NumberFormatException e) {
                    Log.w(TAG, "解析Content-Range失败: " + contentRange, e);
                }
            }
        }

        if (totalLength > 0L) {
            return totalLength;
        }

        // fallback
        long contentLength = conn.getContentLengthLong();
        // getContentLengthLong returns -1 when the length is unknown, which this branch catches
        // along with 0.
        if (contentLength <= 0L) {
            // 若无 Content-Length，则用 expectedFileSize 兜底（用于进度）
            totalLength = expectedFileSize;
            return totalLength;
        }

        // 206 时 Content-Length 只是“剩余长度”，要加上 startOffset 才是总长度
        if (canResume) {
            totalLength = startOffset + contentLength;
        } else {
            totalLength = contentLength;
        }

        return totalLength;
    }

    /**
     * If the file exists, shows a toast and hands the file to FileActionTask on a new thread.
     * Otherwise it forgets the cached package and calls retryDownload. Because hasCachedApk is
     * cleared first, retryDownload downloads from primaryUrl instead of calling back here.
     */
    public void showInstallPrompt(File apkFile) {
        if (apkFile != null && apkFile.exists()) {
            String msg = appContext.getString(2131888966);
            ToastUtil.showToast(activity, msg, false, 1);
            new Thread(new FileActionTask(this, apkFile, (byte) 0)).start();
        } else {
            cachedFile = null;
            hasCachedApk = false;
            retryDownload();
        }
    }

    /**
     * Checks that the file exists, rejects a concurrent request, inspects small files, requires
     * the unknown-sources permission, then starts ACTION_INSTALL_PACKAGE with a content URI.
     * installing is reset on each failure path so a retry can proceed; after a successful launch
     * it stays true.
     */
    public void installApk(File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            installing = false;
            showError(appContext.getString(2131888921));
            return;
        }

        if (installing) {
            Log.w(TAG, "安装流程已在进行中，忽略重复安装请求");
            return;
        }
        installing = true;

        // 验证APK文件大小
        long fileSize = apkFile.length();

        // Below 102,400 bytes (100 KB) the file is treated as too small and installing is reset;
        // the first 100 bytes are then read, and if they look like HTML or XML the file is deleted
        // and the method returns.
        if (fileSize < 102400) { // 小于100KB
            Log.e(TAG, "APK文件太小，可能下载的是错误页面");
            installing = false;
            showError(appContext.getString(2131888935));

            // 尝试查看文件内容
            try {
                FileInputStream fis = new FileInputStream(apkFile);
                byte[] header = new byte[100];
                int read = fis.read(header);
                fis.close();
                // Decoded with the platform default charset, using only the bytes actually read,
                // and none when read returned -1.
                String headerStr = new String(header, 0, Math.max(read, 0));
                if (headerStr.contains("<html") || headerStr.contains("<?xml") || headerStr.contains("<Error>")) {
                    Log.e(TAG, "下载的是HTML/XML错误页面，不是APK文件");
                    Log.e(TAG, "文件开头: " + headerStr);
                    showError(appContext.getString(2131888947));
                    deleteQuietly(apkFile);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "验证文件失败", e);
            }
        }

        try {
            // Without permission to install packages, the system settings screen for this app's
            // unknown-sources access is opened and this call ends with an error; nothing here
            // resumes the install automatically.
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

                installing = false;
                showError(appContext.getString(2131888941));
                return;
            }

            // The authority must match a FileProvider declared as <package>.provider, and the file
            // must lie in its configured paths, or getUriForFile throws and the catch below
            // reports it.
            String authority = appContext.getPackageName() + ".provider";
            Uri apkUri = FileProvider.getUriForFile(appContext, authority, apkFile);

            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, appContext.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // ClipData carrying the same URI lets the grant flags cover it too; a failure is
            // ignored because the data URI is already set.
            try {
                intent.setClipData(ClipData.newRawUri("content", apkUri));
            } catch (Throwable ignored) {
            }

            // Explicit grants go to several installer packages, each in its own try, so an error
            // for one of them, such as a package that is not installed, does not stop the install.
            try {
                appContext.grantUriPermission("com.android.packageinstaller", apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable ignored) {
            }
            try {
                appContext.grantUriPermission("com.google.android.packageinstaller", apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable ignored) {
            }
            try {
                appContext.grantUriPermission("com.miui.packageinstaller", apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable ignored) {
            }
            try {
                appContext.grantUriPermission("com.huawei.appmarket", apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable ignored) {
            }

            activity.startActivity(intent);

            // startActivity has already handed the intent to the system, so ending the process
            // here does not cancel the installer, which runs in its own process.
            if (killAfterInstall) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

        } catch (Exception e) {
            // Any exception, including one from FileProvider, resets installing and shows the
            // message.
            installing = false;
            Log.e(TAG, "安装APK失败", e);
            showError(appContext.getString(2131888939, e.getMessage()));
        }
    }

    /** 要求存在校验值后在后台线程继续处理 */
    public void verifyAndInstall(String url) {
        // Throws an unchecked SecurityException when expectedChecksum is not set, so it must be
        // set before calling. Otherwise TaskRunnable2 with mode 2 runs on a new thread, and this
        // method returns at once.
        String checksum = expectedChecksum;
        if (checksum == null || checksum.isEmpty()) {
            throw new SecurityException("缺少校验值，拒绝安装");
        }
        new Thread(new TaskRunnable2(this, url, (byte) 2)).start();
    }

    public void retryDownload() {
        // Resets the install and stop flags, then prefers a cached package. Otherwise it restarts
        // from primaryUrl with cleared headers and hasFallback false, so handleDownloadFailure can
        // still move on to backupUrl.
        installing = false;
        stopped = false;

        if (hasCachedApk && cachedFile != null) {
            showInstallPrompt(cachedFile);
            return;
        }

        // 没有缓存时重新从主链接下载
        if (primaryUrl != null && !primaryUrl.isEmpty()) {
            userAgent = "";
            cookie = "";
            referer = "";
            downloadFromUrl(primaryUrl, false);
        } else {
            showError(appContext.getString(2131888965));
        }
    }

    /**
     * Fetches the package again from the last checked link after it failed its checksum. The same
     * wrong digest twice means the source itself serves that file, so it is not fetched a third time.
     */
    public void launchDownloadThread(String badDigest) {
        // Compared case-insensitively; lastBadDigest starts empty, so only a non-empty digest can
        // trigger a refetch on the first failure.
        if (badDigest.equalsIgnoreCase(lastBadDigest)) {
            Log.w(TAG, "重新下载后校验值仍不匹配: " + badDigest);
            return;
        }
        lastBadDigest = badDigest;
        // The refetch goes straight to AppUpdateTask with hasFallback false, bypassing
        // downloadFromUrl and promptDownload; the header fields from the last attempt are kept.
        new Thread(new AppUpdateTask((byte) 0, this, primaryUrl, false)).start();
    }

    public void showError(String message) {
        // Always logs; the toast is skipped once the activity is finishing or destroyed, so no UI
        // is touched on a dead activity.
        Log.e(TAG, "错误: " + message);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ToastUtil.showError(activity, message);
        }
    }

    /** 列出更新缓存目录中的安装包/断点文件 */
    public File[] listCacheFiles() {
        // Returns an empty array instead of null when no cache directory exists or listing fails,
        // so callers can loop without null checks; BackupFileFilter decides which names are
        // included.
        File cacheBaseDir = appContext.getExternalCacheDir();
        if (cacheBaseDir == null) {
            cacheBaseDir = appContext.getCacheDir();
        }
        if (cacheBaseDir == null || !cacheBaseDir.exists()) return new File[0];

        File[] filesSnapshot = cacheBaseDir.listFiles(new BackupFileFilter(this));
        return filesSnapshot != null ? filesSnapshot : new File[0];
    }

    /** 校验安装包缓存的大小与校验值 */
    public boolean isCachedApkValid(File apkFile) {
        // A file is valid only if it is non-empty, its size equals expectedFileSize when that is
        // known, and its digest matches expectedChecksum case-insensitively. With no expected
        // checksum the result is always false, so an unverified file is never reused.
        if (apkFile != null && apkFile.exists() && apkFile.length() > 0L
                && (expectedFileSize <= 0L || apkFile.length() == expectedFileSize)) {
            if (expectedChecksum != null && !expectedChecksum.isEmpty()) {
                String actualHash = computeFileDigest(apkFile, checksumAlgorithm);
                if (actualHash != null && actualHash.equalsIgnoreCase(expectedChecksum)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 记录下载链接的域名并在主线程继续处理 */
    public void promptDownload(String downloadUrl, String sourceHost, boolean isBackupSource) {
        // Stores the lower-cased host of the URL in verifiedHost so isTrustedHost accepts it
        // later; a URL that fails to parse clears it. The rest happens on the UI thread in
        // UrlResolveTask, which gets sourceHost and the backup flag.
        try {
            URI uri = new URI(downloadUrl);
            String host = uri.getHost();
            verifiedHost = host != null ? host.toLowerCase(Locale.US) : "";
        } catch (Exception e) {
            verifiedHost = "";
        }
        activity.runOnUiThread(new UrlResolveTask(this, sourceHost, downloadUrl, isBackupSource));
    }

    /** 安全删除文件（忽略不存在的情况） */
    public static void deleteQuietly(File target) {
        // Null and missing files are ignored; a false return or exception from delete is only
        // logged, so callers never see a failure.
        if (target != null && target.exists()) {
            try {
                if (!target.delete()) {
                    Log.w(TAG, "删除文件失败: " + target.getAbsolutePath());
                }
            } catch (Exception e) {
                Log.e(TAG, "删除文件失败", e);
            }
        }
    }

    /**
     * 将源文件移动到目标位置（重命名失败时复制），成功后删除旧文件；失败返回 null
     */
    public static File moveFile(File source, File target, File staleFile) {
        // Example: moving x.part to x.apk with stale file x.meta deletes any old x.apk and tries a
        // rename; on success x.meta is removed and x.apk returned. If the rename fails but x.part
        // still exists, the bytes are copied, x.part is deleted, and then x.meta as well.
        if (!source.exists()) {
            return null;
        }
        deleteQuietly(target);
        if (!source.renameTo(target)) {
            // The source vanished during the failed rename, so there is nothing to copy.
            if (!source.exists()) {
                deleteQuietly(target);
                return null;
            }
            boolean copied = false;
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileInputStream = new FileInputStream(source);
                fileOutputStream = new FileOutputStream(target, false);
                byte[] dataBuffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = fileInputStream.read(dataBuffer)) != -1) {
                    fileOutputStream.write(dataBuffer, 0, bytesRead);
                }
                fileOutputStream.flush();
                copied = true;
            } catch (Exception e) {
                Log.e(TAG, "复制缓存文件失败", e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        // 忽略
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception e) {
                        // 忽略
                    }
                }
            }
            // A failed copy deletes the partial target and leaves the source and the stale file in
            // place.
            if (!copied) {
                deleteQuietly(target);
                return null;
            }
            deleteQuietly(source);
        }
        // staleFile may be null, which deleteQuietly ignores.
        deleteQuietly(staleFile);
        return target.exists() ? target : null;
    }

    public static String formatFileSize(long bytes) {
        // Uses binary units: 1023 gives '1023 B', 1536 gives '1.50 KB', 5,242,880 gives '5.00 MB',
        // and anything from 1 MB up stays in MB. The decimal separator follows the default locale,
        // so some locales show '1,50 KB'.
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            final double KB = 1024.0;
            double kb = ((double) bytes) / KB;
            return String.format(Locale.getDefault(), "%.2f KB", kb);
        }
        final double MB = 1024.0 * 1024.0;
        double mb = ((double) bytes) / MB;
        return String.format(Locale.getDefault(), "%.2f MB", mb);
    }

    public long getCacheSize() {
        // Sums the lengths of the files listCacheFiles returns; if an exception occurs, the sum
        // reached so far is returned.
        long total = 0L;
        try {
            File[] files = listCacheFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                total += file.length();
            }
        } catch (Exception e) {
            Log.e(TAG, "获取更新缓存大小失败", e);
        }
        return total;
    }

    /**
     * 获取下载可用的 User-Agent。
     *
     * <p>优先使用已设置的 {@code userAgent}，其次使用系统默认 UA。</p>
     */
    public String getUserAgent() {
        // Returns userAgent untrimmed if it has non-blank text, else the http.agent system
        // property, else a fixed mobile browser string, so openConnection2 always gets a non-empty
        // value.
        String candidateUa = userAgent;
        if (candidateUa != null && !candidateUa.trim().isEmpty()) {
            return userAgent;
        }
        String defaultUa = System.getProperty("http.agent");
        if (defaultUa == null || defaultUa.trim().isEmpty()) {
            return "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120 Mobile Safari/537.36";
        }
        return defaultUa;
    }

    /** 获取版本号 */
    public static int getVersionCode(HashMap data) {
        // Numbers are truncated by intValue, so 12.9 gives 12. Strings must be plain integers, so
        // '12 ' or '12.0' gives 0, and a missing or null entry also gives 0.
        Object versionCodeValue = data.get("versionCode");
        if (versionCodeValue != null) {
            if (versionCodeValue instanceof Number) {
                Number number = (Number) versionCodeValue;
                return number.intValue();
            }
            try {
                String text = versionCodeValue.toString();
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** 获取安装包大小 */
    public static long getFileSize(HashMap data) {
        // Same rules as getVersionCode but as a long; 0 stands for unknown size elsewhere in this
        // class.
        Object fileSizeValue = data.get("fileSize");
        if (fileSizeValue != null) {
            if (fileSizeValue instanceof Number) {
                Number number = (Number) fileSizeValue;
                return number.longValue();
            }
            try {
                String text = fileSizeValue.toString();
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static void validateUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host == null || host.isEmpty()) {
                return;
            }
            String scheme = uri.getScheme();
            if (scheme == null) {
                return;
            }
        } catch (Exception e) {
            // 忽略
        }
    }

    /**
     * 校验 Host 是否在信任域名列表中
     */
    public static boolean isTrustedHost(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            String host = new URI(url).getHost();
            if (host != null && !host.isEmpty()) {
                String lowerHost = host.toLowerCase(Locale.US);
                for (int i = 0; i < knownHosts.length; i++) {
                    if (lowerHost.equals(knownHosts[i])) {
                        return true;
                    }
                }
                if (!verifiedHost.isEmpty() && lowerHost.equals(verifiedHost)) {
                    return true;
                }
                return lowerHost.endsWith(".appsite.example");
            }
        } catch (Exception e) {
            // 忽略
        }
        return false;
    }

    /** 将类型为 JSONObject 转为 HashMap */
    public static HashMap jsonToMap(JSONObject obj) throws JSONException {
        // Converts nested objects recursively and turns JSONObject.NULL into a real null;
        // JSONArray values are put into the map without conversion.
        HashMap map = new HashMap();
        Iterator keys = obj.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = obj.get(key);
            if (value == JSONObject.NULL) {
                map.put(key, null);
            } else if (value instanceof JSONObject) {
                map.put(key, jsonToMap((JSONObject) value));
            } else {
                map.put(key, value);
            }
        }

        return map;
    }

    /**
     * 判断 Content-Type 是否为HTML类型（包括application/xhtml）
     */
    public static boolean isHtmlContentType(String contentTypeHeader) {
        // Uses a substring match on the lower-cased header, so 'Text/HTML; charset=gbk' matches;
        // plain text counts only when spelled exactly 'text/plain; charset=utf-8'.
        if (contentTypeHeader == null) {
            return false;
        }
        String normalizedType = contentTypeHeader.toLowerCase(Locale.US);
        return normalizedType.contains("text/html")
                || normalizedType.contains("application/xhtml")
                || normalizedType.contains("text/plain; charset=utf-8");
    }

    public static boolean isBadResponse(int code, String url, String contentType) {
        // A URL on the share-page host, or an HTML-like content type, is always bad. Otherwise
        // only 403 and 405 count: they are bad unless the URL mentions '.apk' or the package MIME
        // type, and a null or blank URL is bad. A 403 for '.../app.apk' returns false, and so does
        // any other code such as 500.
        boolean isShareLink = url != null && !url.trim().isEmpty()
                && url.toLowerCase(Locale.US).contains("share.feijipan.com/");
        if (isShareLink || isHtmlContentType(contentType)) {
            return true;
        }
        if (code != HttpURLConnection.HTTP_FORBIDDEN
                && code != HttpURLConnection.HTTP_BAD_METHOD) {
            return false;
        }
        if (url != null && !url.trim().isEmpty()) {
            String lower = url.toLowerCase(Locale.US);
            if (!lower.contains(".apk") && !lower.contains("application/vnd.android.package-archive")) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 统一 checksumAlgorithm 存储值
     */
    public static String normalizeAlgorithm(String algorithm) {
        // Reduces input to one of two stored names: trimmed 'sha-256' or 'sha256' in any case,
        // null, and unknown values all become 'sha256', and only 'md5' stays 'md5'.
        if (algorithm == null) {
            return "sha256";
        }
        String normalizedAlgorithm = algorithm.trim().toLowerCase(Locale.US);
        if ("sha-256".equals(normalizedAlgorithm) || "sha256".equals(normalizedAlgorithm)) {
            return "sha256";
        }
        if ("md5".equals(normalizedAlgorithm)) {
            return "md5";
        }
        return "sha256";
    }

    /**
     * 将算法键名映射为Java算法名
     */
    public static String toJavaAlgorithm(String normalizedAlgorithm) {
        // Anything unrecognized maps to SHA-256, and only 'md5' selects MD5; both spellings of
        // SHA-256 are accepted.
        if ("sha256".equalsIgnoreCase(normalizedAlgorithm)
                || "sha-256".equalsIgnoreCase(normalizedAlgorithm)) {
            return "SHA-256";
        }
        if ("md5".equalsIgnoreCase(normalizedAlgorithm)) {
            return "MD5";
        }
        return "SHA-256";
    }

    /** 计算文件校验值（小写十六进制），失败返回 null */
    public static String computeFileDigest(File targetFile, String checksumAlgorithm) {
        // Streams the file in 8 KB blocks so a large package is never held in memory whole; the
        // result has 64 hex chars for SHA-256 and 32 for MD5, and callers compare it
        // case-insensitively.
        if (targetFile == null || !targetFile.exists()) return null;
        FileInputStream fileInputStream = null;
        try {
            String javaAlgorithm = toJavaAlgorithm(checksumAlgorithm);
            MessageDigest messageDigest = MessageDigest.getInstance(javaAlgorithm);
            fileInputStream = new FileInputStream(targetFile);
            byte[] dataBuffer = new byte[8192];
            int bytesRead;
            while (true) {
                bytesRead = fileInputStream.read(dataBuffer);
                if (bytesRead == -1) {
                    break;
                }
                messageDigest.update(dataBuffer, 0, bytesRead);
            }
            byte[] digestBytes = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            int digestLength = digestBytes.length;
            for (int i = 0; i < digestLength; i++) {
                byte digestByte = digestBytes[i];
                Object[] formatArgs = new Object[]{digestByte};
                // %02x on a Byte formats the unsigned value, so -1 becomes 'ff', not 'ffffffff'.
                String formattedByte = String.format(Locale.US, "%02x", formatArgs);
                stringBuilder.append(formattedByte);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            Log.e(TAG, "计算文件校验值失败", e);
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    Log.e(TAG, "关闭文件流失败", e);
                }
            }
        }
    }

    /**
     * 调用 Parse 云函数，返回 result 字段（无 result 时返回整个响应）
     */
    public static JSONObject callParseFunction(String functionName, JSONObject params)
            throws ParseException, IOException, JSONException {
        // POSTs params as UTF-8 JSON to <serverUrl without trailing slashes>/functions/<name> with
        // the application id and an optional client key header. A 2xx response returns its
        // 'result' object, or the whole body when that is missing or not an object. Other codes
        // throw ParseException with the body's 'code' and 'error', or else the HTTP code and raw
        // text. Missing configuration goes to Checks.stateError, and null is returned if that call
        // returns.
        ParseManager parseManager = ParseManager.getInstance();
        if (parseManager == null || !parseManager.initialized) {
            Checks.stateError("更新服务尚未初始化");
            return null;
        }
        String serverUrl = parseManager.serverUrl;
        String applicationId = parseManager.applicationId;
        String clientKey = parseManager.clientKey;
        if (serverUrl == null || serverUrl.trim().isEmpty()) {
            Checks.stateError("Parse服务器地址为空");
            return null;
        }
        if (applicationId == null || applicationId.trim().isEmpty()) {
            Checks.stateError("Parse App ID为空");
            return null;
        }

        String baseUrl = serverUrl.trim();
        while (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(baseUrl + "/functions/" + functionName).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("X-Parse-Application-Id", applicationId);
            if (clientKey != null && !clientKey.trim().isEmpty()) {
                conn.setRequestProperty("X-Parse-Client-Key", clientKey.trim());
            }

            byte[] body = params.toString().getBytes(StandardCharsets.UTF_8);
            // Fixed-length mode sends a Content-Length header and streams exactly the body size.
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream outputStream = conn.getOutputStream()) {
                outputStream.write(body);
            }

            int code = conn.getResponseCode();
            // getErrorStream may return null, which readStream turns into an empty string and this
            // code into an empty JSON object; a non-JSON body makes the JSONObject constructor
            // throw JSONException to the caller.
            String responseText = readStream(code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream());
            JSONObject response;
            if (responseText != null && !responseText.trim().isEmpty()) {
                response = new JSONObject(responseText);
            } else {
                response = new JSONObject();
            }
            if (code < 200 || code >= 300) {
                String errorMessage = response.optString("error", responseText);
                throw new ParseException(response.optInt("code", code), errorMessage);
            }
            JSONObject result = response.optJSONObject("result");
            return result != null ? result : response;
        } finally {
            // disconnect runs on every path, including thrown exceptions.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** 以 UTF-8 读取整个输入流并关闭它 */
    public static String readStream(InputStream inputStream) throws IOException {
        // Null input gives '' instead of throwing; try-with-resources closes the stream even when
        // reading fails.
        if (inputStream == null) {
            return "";
        }
        try (InputStream input = inputStream;
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] dataBuffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = input.read(dataBuffer)) != -1) {
                outputStream.write(dataBuffer, 0, bytesRead);
            }
            return outputStream.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Opens and connects a request with the shared timeouts and the current header fields;
     * redirects are followed, but HttpURLConnection does not follow a redirect that switches
     * between http and https.
     */
    public HttpURLConnection openConnection2(String urlStr, long startOffset, String method) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setInstanceFollowRedirects(true);
        conn.setRequestMethod(method);
        conn.setConnectTimeout(HTTP_TIMEOUT_MS);
        conn.setReadTimeout(HTTP_TIMEOUT_MS);
        conn.setRequestProperty("Accept", "*/*");

        String ua2 = getUserAgent();
        if (ua2 != null && !ua2.trim().isEmpty()) {
            conn.setRequestProperty("User-Agent", ua2);
        }

        if (cookie != null && !cookie.trim().isEmpty()) {
            conn.setRequestProperty("Cookie", cookie);
        }

        if (referer != null && !referer.trim().isEmpty()) {
            conn.setRequestProperty("Referer", referer);
        }

        // Range is added only for GET with a positive offset, e.g. offset 1048576 sends
        // 'bytes=1048576-'; a 200 reply instead of 206 means the server ignored it and the body
        // starts at byte 0.
        if ("GET".equalsIgnoreCase(method) && startOffset > 0L) {
            conn.setRequestProperty("Range", "bytes=" + startOffset + "-");
        }

        // connect sends the request now, so connection failures surface here as IOException.
        conn.connect();
        return conn;
    }

    /**
     * 释放 WakeLock
     */
    public void releaseWakeLock() {
        // Releases only when held, so repeated calls do no harm; with reference counting off, one
        // release frees the lock.
        try {
            PowerManager.WakeLock heldLock = wakeLock;
            boolean isHeld = heldLock != null && heldLock.isHeld();
            if (isHeld) {
                wakeLock.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "释放 WakeLock 失败", e);
        }
    }

    public void dismissDialogs() {
        // Drops the progress dialog and its view references even when the dialog is not showing;
        // confirmDialog and webView are left unchanged.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        progressBar = null;
        titleText = null;
        subtitleText = null;
        actionText = null;
    }

    public void downloadFromUrl(String downloadUrl, boolean hasFallback) {
        // A null or blank URL goes straight to handleDownloadFailure, which may move on to
        // backupUrl. URLs on the share-page host go through promptDownload instead of being
        // fetched directly, and all others start AppUpdateTask on a new thread.
        Context ctx = appContext;
        boolean isInvalid = downloadUrl == null || downloadUrl.trim().isEmpty();
        if (isInvalid) {
            handleDownloadFailure(ctx.getString(2131888963), hasFallback);
            return;
        }
        String lowerUrl = downloadUrl.trim();
        boolean shouldGate = true;
        if (lowerUrl.isEmpty()) {
            shouldGate = false;
        } else {
            String lowerStr = downloadUrl.toLowerCase(Locale.US);
            boolean containsGate = lowerStr.contains("share.feijipan.com/");
            if (!containsGate) {
                shouldGate = false;
            }
        }
        if (shouldGate) {
            String hostName = ctx.getString(2131888956);
            promptDownload(downloadUrl, hostName, hasFallback);
            return;
        }
        new Thread(new AppUpdateTask((byte) 0, this, downloadUrl, hasFallback)).start();
    }

    public void handleDownloadFailure(String errorMessage, boolean usedBackupUrl) {
        // Only a failure on a non-backup attempt with a non-empty backupUrl switches to the
        // backup, clearing headers first; a backup failure or missing backup ends with one error
        // message, so a chain started with hasFallback false switches at most once.
        if (!usedBackupUrl && backupUrl != null && !backupUrl.isEmpty()) {
            Log.w(TAG, "主URL失败: " + errorMessage + ", 尝试备用URL");
            userAgent = "";
            cookie = "";
            referer = "";
            downloadFromUrl(backupUrl, true);
        } else {
            Log.e(TAG, "所有下载源均失败: " + errorMessage);
            Object[] args = new Object[]{errorMessage};
            String message = appContext.getString(2131888934, args);
            showError(message);
        }
    }
}
