/*
 * Handles a dialog button click by first dismissing the dialog in dialogs[0] if it is showing,
 * then acting by action. Action 0 queues a background task picked by the cancel source's kind, 1
 * clears the pending round, and 2 asks for cleanup confirmation. Any other action only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener4 implements View.OnClickListener {
  public final TeamFragment activity;
  public final AlertDialog2[] dialogs;
  public final int action;
  public final CancelAction actionSource;
  public final long delayMillis;
  public final Runnable task;
  public final int intervalMillis;

  public DialogClickListener4(
      TeamFragment activity,
      AlertDialog2[] dialogs,
      int action,
      CancelAction actionSource,
      long delayMillis,
      Runnable task,
      int intervalMillis) {
    this.activity = activity;
    this.dialogs = dialogs;
    this.action = action;
    this.actionSource = actionSource;
    this.delayMillis = delayMillis;
    this.task = task;
    this.intervalMillis = intervalMillis;
  }

  @Override
  public final void onClick(View v) {
    AlertDialog2[] dialogs = this.dialogs;
    // The slot is read at click time, so a dialog stored into the array after this listener was
    // built is still found.
    Dialog dialog = dialogs[0];
    if (dialog != null && dialog.isShowing()) {
      dialogs[0].dismiss();
    }
    int action = this.action;
    long delayMillis = this.delayMillis;
    if (action == 0) {
      CancelAction actionSource = this.actionSource;
      // Each branch passes the same true flag and delayMillis; only the task type and its trailing
      // byte differ. Every kind above 1 falls to the flag-1 FragmentTask.
      switch (actionSource.kind) {
        case 0:
          TeamFragment fragment = actionSource.fragment;
          TeamFragment.runInBackground(new ParseSyncTask(fragment, true, delayMillis));
          break;
        case 1:
          fragment = actionSource.fragment;
          TeamFragment.runInBackground(
              new FragmentTask(fragment, true, delayMillis, (byte) 0));
          break;
        default:
          fragment = actionSource.fragment;
          TeamFragment.runInBackground(
              new FragmentTask(fragment, true, delayMillis, (byte) 1));
          break;
      }
      return;
    }
    TeamFragment activity = this.activity;
    Runnable task = this.task;
    if (action == 1) {
      activity.clearPendingRound(task, delayMillis);
      return;
    }
    if (action == 2) {
      activity.showRoundCleanupConfirm(task, this.intervalMillis);
    }
  }
}
