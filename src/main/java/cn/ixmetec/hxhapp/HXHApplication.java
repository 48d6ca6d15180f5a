/*
 * Application subclass that applies the stored theme as the night mode, creates the shared
 * main-thread handler, starts two background initialization threads, initializes SecureKeyStore on
 * the main thread, and registers activity lifecycle callbacks. showAd and maybeShowAd share the
 * volatile fields adLoading, adScheduled and lastAdTime, which allow at most one load start per
 * 30-second window. maybeShowAd defers work through mainHandler during the first five seconds
 * after startTime, so onCreate must already have run.
 */
package cn.ixmetec.hxhapp;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.ixmetec.hxhapp.security.SecureKeyStore;

import unnamed.AppInitTask;
import unnamed.AppLocaleManager;
import unnamed.AppUpdateManager;
import unnamed.AppUpdateTask;
import unnamed.CallbackHolder;
import unnamed.LegacyLoadCallback;
import unnamed.LifecycleCallbacks;

public class HXHApplication extends Application {

    public static HXHApplication instance;
    public static volatile boolean parseInitialized = false;

    public volatile Activity currentActivity;

    public final long startTime = System.currentTimeMillis();
    public static Handler mainHandler;

    public volatile long lastAdTime = 0;

    public volatile boolean adLoading = false;

    public volatile boolean adScheduled = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // "light" maps to MODE_NIGHT_NO and "dark" to MODE_NIGHT_YES; any other value, including
        // null, falls back to following the system, because equals is called on the literal.
        String theme = LegacyLoadCallback.getInstance(this).getThemeMode();
        int mode;
        if ("light".equals(theme)) mode = androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
        else if ("dark".equals(theme)) mode = androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;
        else mode = androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        AppLocaleManager.setNightMode(mode);

        // Assigned before any scheduling can happen; maybeShowAd posts to it without a null check.
        mainHandler = new Handler(Looper.getMainLooper());

        // Parse 异步初始化
        new Thread(new AppInitTask(this, (byte) 0), "ParseInitThread").start();

        // 密钥仓库初始化
        try {
            // Runs between the two worker-thread starts. An exception is only logged, so startup
            // continues without the key store.
            SecureKeyStore.init(this);
        } catch (Exception e) {
            // 初始化失败不阻塞启动
            android.util.Log.w("HXHApplication", "SecureKeyStore 初始化失败，后续按需回退到 BuildConfig", e);
        }

        // 签名模块异步初始化
        new Thread(new AppInitTask(this, (byte) 1), "SignerInitThread").start();

        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    public final void showAd(Activity activity) {
        // Until the static parseInitialized flag turns true, every call returns without doing
        // anything. The splash screen and finishing or destroyed activities are skipped as well.
        if (!parseInitialized || activity == null || activity instanceof cn.ixmetec.hxhapp.SplashScreenActivity || activity.isFinishing() || activity.isDestroyed()) return;
        long currentTime = System.currentTimeMillis();
        // For example, a call 29,999 ms after the last start returns here, while a call at 30,000
        // ms proceeds.
        if (adLoading || currentTime - lastAdTime < 30_000) return;

        // Both fields are set before the worker thread starts, so a second call that arrives in
        // the meantime sees adLoading and returns.
        adLoading = true;
        lastAdTime = currentTime;
        try {
            AppUpdateManager updateManager = new AppUpdateManager(activity);
            new Thread(new AppUpdateTask((byte) 1, updateManager, new CallbackHolder(this, (byte) 11), true)).start();
        } catch (Exception e) {
            // If setup or the thread start throws, adLoading is cleared so later calls are not
            // blocked for good, but lastAdTime keeps the new time.
            adLoading = false;
        }
    }

    public final void maybeShowAd(Activity activity) {
        if (activity == null || activity instanceof cn.ixmetec.hxhapp.SplashScreenActivity
                || activity.isFinishing() || activity.isDestroyed()) return;
        long now = System.currentTimeMillis();
        if (adLoading || now - lastAdTime < 30_000 || adScheduled) return;
        // 启动后 5 秒内延迟执行
        long delay = Math.max(0, 5000 - (now - startTime));
        if (delay > 0) {
            // adScheduled blocks further scheduling while the delayed task is pending.
            adScheduled = true;
            mainHandler.postDelayed(new AppInitTask(this, (byte) 3), delay);
        } else {
            showAd(activity);
        }
    }

}
