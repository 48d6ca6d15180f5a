/*
 * Runs one of four startup jobs, chosen by the kind byte. Kind 0 initializes the Parse manager
 * and, if that succeeds, starts a daemon probe thread and posts a kind 2 task to the main handler.
 * Kind 1 obtains the request signer for the application. Kind 2 offers an ad to the current
 * foreground activity, and any other kind clears the ad-scheduled flag and shows an ad.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import cn.ixmetec.hxhapp.HXHApplication;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;

public final class AppInitTask implements Runnable {
    public final HXHApplication application;
    public final byte kind;

    public AppInitTask(HXHApplication instance, byte kind) {
        this.application = instance;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            try {
                ParseManager manager = ParseManager.getInstance();
                // The assignment stores the result in the shared static flag before testing it, so
                // the flag holds false when initialize returns false.
                if (HXHApplication.parseInitialized = manager.initialize(application, false)) {
                    Thread thread = new Thread(new ParseStartupProbe(application, manager));
                    // A daemon thread does not keep the JVM alive on its own.
                    thread.setDaemon(true);
                    thread.start();
                    // The ad check goes to the main handler rather than running here, and only
                    // after Parse reports success.
                    HXHApplication.mainHandler.post(new AppInitTask(application, (byte) 2));
                } else {
                    Log.w("HXHApplication", "Parse SDK initialization failed");
                }
            } catch (Throwable e) {
                Log.w("HXHApplication", "Parse server initialization failed", e);
            }
        } else if (kind == 1) {
            try {
                RequestSigner.getInstance(application);
                Log.e("HXHApplication", "");
            } catch (Exception e) {
                Log.e("HXHApplication", "", e);
            }
        } else if (kind == 2) {
            Activity foreground = application.currentActivity;
            // With no foreground activity there is nothing to show an ad on, so the task ends
            // quietly.
            if (foreground == (null)) {
                return;
            }
            application.maybeShowAd(foreground);
        } else {
            application.adScheduled = (false);
            application.showAd(application.currentActivity);
        }
    }
}
