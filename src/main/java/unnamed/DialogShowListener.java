/*
 * Installs button behaviour when an AlertDialog is shown, in one of three ways picked by the
 * constructor that built the listener. For the team password prompt (kind 2), the confirm handler
 * validates the field and writes into one-element arrays shared with the TeamFragment that created
 * them. A listener with a MainActivity host only recolours buttons. Otherwise the expense entry
 * dialog gets its own positive and neutral click listeners. onShow tests kind 2 first and host
 * second, so the expense path handles whatever is left.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ExpenseEntryFragment owner;
    public final AlertDialog dialog;
    public final Calendar startDate;
    public final Calendar endDate;
    /**
     * Passed on to both expense button listeners; the other two paths do not use it.
     */
    public final boolean enabled;
    public final MainActivity host;
    public final byte kind;
    public TeamFragment teamFragment;
    public AlertDialog2 promptDialog;
    public EditText passwordInput;
    public Team team;
    public ExecutorService executor;
    /**
     * These one-element arrays act as mutable cells owned by the caller, so writes made in the
     * click handler are seen by any code holding the same arrays.
     */
    public boolean[] promptShown;
    public boolean[] passwordRequired;
    public Runnable[] retryTask;

    public DialogShowListener(final ExpenseEntryFragment owner, final AlertDialog dialog, final Calendar startDate, final Calendar endDate, final boolean enabled) {
      this.owner = owner;
      this.dialog = dialog;
      this.startDate = startDate;
      this.endDate = endDate;
      this.enabled = enabled;
      this.host = null;
      this.kind = -1;
    }

    /**
     * For the main screen's offline notice (kind 0) and download choice (kind 1): colours their
     * buttons as the screen's other dialogs are.
     */
    public DialogShowListener(final MainActivity host, final AlertDialog dialog, final byte kind) {
      this.owner = null;
      this.dialog = dialog;
      this.startDate = null;
      this.endDate = null;
      this.enabled = false;
      this.host = host;
      this.kind = kind;
    }

    /**
     * For the team password prompt of the invite code dialog: its confirm button takes the typed
     * password for the team, closes the prompt and runs the invite request again.
     */
    public DialogShowListener(TeamFragment fragment, AlertDialog2 dialog, EditText passwordInput, Team team,
            ExecutorService executor, boolean[] promptShown, boolean[] passwordRequired, Runnable[] retryTask) {
      this.owner = null;
      this.dialog = null;
      this.startDate = null;
      this.endDate = null;
      this.enabled = false;
      this.host = null;
      this.kind = 2;
      this.teamFragment = fragment;
      this.promptDialog = dialog;
      this.passwordInput = passwordInput;
      this.team = team;
      this.executor = executor;
      this.promptShown = promptShown;
      this.passwordRequired = passwordRequired;
      this.retryTask = retryTask;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
      if (kind == 2) {
        // Setting the listener on the button itself replaces the dialog's default click handling,
        // which would dismiss the dialog, so an empty password can leave the prompt open. The
        // button only exists once the dialog is shown, which is why this happens in onShow.
        promptDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
          String password = CommonUtils.getTrimmedText(passwordInput);
          if (password.isEmpty()) {
            passwordInput.setError(teamFragment.getString(2131888366));
            return;
          }
          team.setPassword(password);
          // Both shared flags are cleared before the prompt is dismissed and before the retry
          // runs, so the rerun starts with both cleared.
          passwordRequired[0] = false;
          promptShown[0] = false;
          promptDialog.dismiss();
          // The retry is skipped when no task has been stored in the shared cell.
          if (retryTask[0] != null) {
            retryTask[0].run();
          }
        });
        return;
      }
      if (host != null) {
        // A dialog without one of these buttons returns null for it, so each lookup is checked
        // before recolouring.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
          final Button button = dialog.getButton(which);
          if (button != null) {
            button.setTextColor(host.getColor(R.color.main_activity_color));
          }
        }
        final Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
          negative.setTextColor(host.getColor(R.color.team_legacy_watch_activity_secondary_color));
        }
        return;
      }
      final DecimalFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;
      final AlertDialog dialog = this.dialog;
      // -1 and -3 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEUTRAL; the negative button
      // keeps its default handling.
      final Button positiveButton = dialog.getButton(-1);
      final ActionClickListener3 positiveListener = new ActionClickListener3(this.owner, dialog, startDate, endDate, enabled, (byte)1);
      positiveButton.setOnClickListener(positiveListener);
      final Button neutralButton = dialog.getButton(-3);
      final NeutralClickListener neutralListener = new NeutralClickListener(this.owner, dialog, this.enabled);
      neutralButton.setOnClickListener(neutralListener);
   }
}
