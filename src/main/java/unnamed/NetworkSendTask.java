package unnamed;

import android.app.Activity;

/**
 * Closes the web login scanner screen once its result has been shown.
 */
public final class NetworkSendTask implements Runnable {
    public final Activity activity;
    public final byte kind;

    public NetworkSendTask(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
