package unnamed;

import android.widget.ProgressBar;

/**
 * Moves the progress bar of a ConnectionFinder's dialog to a value and updates its percent text (kind 0).
 */
public final class DialogProgressTask implements Runnable {
    public final ConnectionFinder owner;
    public final int value;
    public final byte kind;

    public DialogProgressTask(ConnectionFinder owner, int value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProgressBar bar = (ProgressBar) this.owner.routeSelector;
        if (bar != null) {
            bar.setMax(this.owner.maxProgress);
            bar.setProgress(this.value);
        }
        this.owner.updateProgressText();
    }
}
