package unnamed;

import android.widget.ProgressBar;

/**
 * Gives the progress dialog's bar the maximum its owner holds; runs on the main thread.
 */
public final class MaxUpdater implements Runnable {
    public final ConnectionFinder dialog;
    public final byte kind;

    public MaxUpdater(ConnectionFinder dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProgressBar bar = (ProgressBar) dialog.routeSelector;
        if (bar != null) {
            bar.setMax(dialog.maxProgress);
        }
    }
}
