/*
 * Builds and shows, or takes down, the progress dialog whose state lives on a ConnectionFinder.
 * Opening lays out a message, a horizontal bar and a percent line, stores those views and the
 * dialog on the owner so later progress updates can reach them, and shows it; any kind other than
 * 1 dismisses the dialog and clears the owner's reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Opens (kind 1) or closes (kind 2) the progress dialog of a ConnectionFinder; runs on the main thread.
 */
public final class DialogTask implements Runnable {
    public final ConnectionFinder owner;
    public final byte kind;

    public DialogTask(ConnectionFinder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConnectionFinder owner = this.owner;
        AlertDialog2 shown = (AlertDialog2) owner.dialog;
        if (this.kind == 1) {
            Context context = (Context) owner.call;
            // Opening is skipped when a dialog is already stored, so repeated requests make only
            // one, or when the owning activity is finishing.
            if (shown != null || context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 32, 48, 16);
            TextView message = new TextView(context);
            if (owner.statusText instanceof CharSequence) {
                message.setText((CharSequence) owner.statusText);
            }
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(owner.maxProgress);
            bar.setProgress(owner.progress);
            TextView percent = new TextView(context);
            layout.addView(message);
            layout.addView(bar);
            layout.addView(percent);
            owner.pendingPlan = message;
            owner.routeSelector = bar;
            owner.progressText = percent;
            AlertDialog2 dialog = new AlertBuilder(context).setView(layout).notCancelable().create();
            if (owner.title != null) {
                dialog.setTitle(owner.title);
            }
            owner.dialog = dialog;
            owner.updateProgressText();
            dialog.show();
            return;
        }
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        // Cleared even when nothing was showing, so the next kind 1 run builds a fresh dialog.
        owner.dialog = null;
    }
}
