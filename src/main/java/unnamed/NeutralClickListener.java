/*
 * Runs the dialog's report action over the current day when the neutral button is clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Neutral button of the expense report's date range dialog: runs the report for today alone.
 */
public final class NeutralClickListener implements View.OnClickListener {
    public final ExpenseEntryFragment owner;
    public final AlertDialog dialog;
    public final boolean enabled;

    public NeutralClickListener(ExpenseEntryFragment owner, AlertDialog dialog, boolean enabled) {
        this.owner = owner;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        // Start and end use separate Calendar instances, set by the fragment's start-of-day and
        // end-of-day helpers, then go with kind 1 to ActionClickListener3.
        Calendar start = Calendar.getInstance();
        ExpenseEntryFragment.setStartOfDay(start);
        Calendar end = Calendar.getInstance();
        ExpenseEntryFragment.setEndOfDay(end);
        new ActionClickListener3(owner, dialog, start, end, enabled, (byte) 1).onClick(view);
    }
}
