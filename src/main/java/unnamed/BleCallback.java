package unnamed;

import android.app.Activity;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

/**
 * A status listener built with a kind and the object it reports to. Kind 9 reports the LAN sync's
 * Bluetooth steps to its EnhancedLanSyncActivity; other activities get the text as a toast.
 */
public final class BleCallback {
    public final Object target;
    public final byte kind;

    public BleCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onError(String message) {
        report(message);
    }

    public void onSuccess(String message) {
        report(message);
    }

    public void onStatus(String message) {
        report(message);
    }

    private void report(String message) {
        if (target instanceof EnhancedLanSyncActivity) {
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
            activity.runOnUiThread(() -> activity.showMessage(message));
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            activity.runOnUiThread(() -> ToastUtil.show(activity, message));
        }
    }
}
