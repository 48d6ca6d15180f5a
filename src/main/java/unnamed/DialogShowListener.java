package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Attaches the button handlers once the dialog is shown, since AlertDialog buttons do not exist
 * before that.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ExpenseEntryFragment owner;
    public final AlertDialog dialog;
    public final Calendar startDate;
    public final Calendar endDate;
    public final boolean enabled;

    public DialogShowListener(final ExpenseEntryFragment owner, final AlertDialog dialog, final Calendar startDate, final Calendar endDate, final boolean enabled) {
      this.owner = owner;
      this.dialog = dialog;
      this.startDate = startDate;
      this.endDate = endDate;
      this.enabled = enabled;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
      final DecimalFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;
      final AlertDialog dialog = this.dialog;
      // -1 and -3 are the positive and neutral button ids. Listeners set on the Button itself
      // replace the dialog's own click handling, so a press does not dismiss the dialog by itself.
      final Button positiveButton = dialog.getButton(-1);
      final ActionClickListener3 positiveListener = new ActionClickListener3(this.owner, dialog, startDate, endDate, enabled, (byte)1);
      positiveButton.setOnClickListener(positiveListener);
      final Button neutralButton = dialog.getButton(-3);
      final NeutralClickListener neutralListener = new NeutralClickListener(this.owner, dialog, this.enabled);
      neutralButton.setOnClickListener(neutralListener);
   }
}
