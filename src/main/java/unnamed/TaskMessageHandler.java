package unnamed;

import android.view.View;

import cn.ixmetec.hxhcheck.SplashScreenActivity;

/**
 * Timed steps of the check splash screen: kind 0 offers the continue button while the first-run
 * download is still going, kind 1 moves on to the main screen.
 */
public final class TaskMessageHandler implements Runnable {
    public final SplashScreenActivity activity;
    public final byte kind;

    public TaskMessageHandler(SplashScreenActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.activity.downloading && this.activity.retryButton != null) {
                    this.activity.retryButton.setVisibility(View.VISIBLE);
                }
                return;
            default:
                this.activity.openMainActivity();
        }
    }
}
