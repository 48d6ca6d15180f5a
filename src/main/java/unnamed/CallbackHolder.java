package unnamed;

import cn.ixmetec.hxhapp.HXHApplication;

/**
 * Hears the end of the background update check that HXHApplication.showAd starts (kind 11): however
 * the check ends, the application may start the next one.
 */
public final class CallbackHolder implements UpdateCallback {
    /** The one callback that every ImageSource shares (ImageSource.setCallback). */
    public static volatile ExecutorBase callback;

    public final Object target;
    public final byte kind;

    public CallbackHolder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean hasUpdate) {
        ((HXHApplication) target).adLoading = false;
    }

    @Override
    public void onError(String message) {
        ((HXHApplication) target).adLoading = false;
    }

    public void setCallback(ExecutorBase callback) {
        CallbackHolder.callback = callback;
    }
}
