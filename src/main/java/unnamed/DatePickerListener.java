/*
 * Handles a date chosen in a DatePickerDialog for one of three targets picked by kind: a
 * DateSelectionTarget that takes a formatted string, a DatePickerState holding a fragment's two
 * calendars and their labels, or a ShiftSummaryCallback whose activity keeps a start and end
 * calendar. For the last two, the picked day is copied into one calendar and snapped by the
 * owner's start-of-day or end-of-day helper, and the other calendar is pulled along when the range
 * would otherwise invert. The shift-summary path then refreshes labels and reloads data, while the
 * fragment path sets its two TextViews directly.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.ixmetec.hxhcheck.RetailShiftSummaryActivity;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 selects the string target, 1 the fragment range state, and any other value the
     * shift-summary callback; target must have the matching type or the cast in onDateSet fails.
     */
    public final byte kind;
    public final Object target;

    public DatePickerListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        switch(this.kind) {
            case 0:
                ((DateSelectionTarget) this.target).applyDate(String.format(Locale.US, "", year, month + 1, day));
                return;
            case 1: {
                // Keeps the start/end range of the fragment consistent after one end was picked.
                DatePickerState state = (DatePickerState) this.target;
                DecimalFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;
                Calendar picked = Calendar.getInstance();
                // Calendar.getInstance keeps the current time of day; only year, month and day are
                // replaced here.
                picked.set(year, month, day);
                Date pickedDate = picked.getTime();
                // state.kind 0 treats the pick as the start of the range; any other value runs the
                // default branch below.
                switch(state.kind) {
                    case 0: {
                        androidx.fragment.app.Fragment owner = state.fragment;
                        Calendar start = state.startCalendar;
                        Calendar end = state.endCalendar;
                        TextView startButton = state.startButton;
                        TextView endButton = state.endButton;
                        DecimalFormat format = ExpenseEntryFragment.MONEY_FORMAT;
                        start.setTime(pickedDate);
                        ExpenseEntryFragment.setStartOfDay(start);
                        // Example: end is 5 March and 10 March is picked; start now lies after
                        // end, so end is moved to 10 March and passed through setEndOfDay before
                        // the label is rewritten.
                        if (start.after(end)) {
                            end.setTime(start.getTime());
                            ExpenseEntryFragment.setEndOfDay(end);
                            startButton.setText(owner.getString(2131886367, ExpenseEntryFragment.formatDate(end.getTime())));
                        }

                        endButton.setText(owner.getString(2131886368, ExpenseEntryFragment.formatDate(start.getTime())));
                        return;
                    }
                    default: {
                        androidx.fragment.app.Fragment owner = state.fragment;
                        Calendar start = state.startCalendar;
                        Calendar end = state.endCalendar;
                        TextView startButton = state.startButton;
                        TextView endButton = state.endButton;
                        DecimalFormat format = ExpenseEntryFragment.MONEY_FORMAT;
                        // Here the picked day goes into startCalendar but is snapped with
                        // setEndOfDay, and endCalendar is pulled down to it when the pick falls
                        // before it.
                        start.setTime(pickedDate);
                        ExpenseEntryFragment.setEndOfDay(start);
                        if (start.before(end)) {
                            end.setTime(start.getTime());
                            ExpenseEntryFragment.setStartOfDay(end);
                            startButton.setText(owner.getString(2131886368, ExpenseEntryFragment.formatDate(end.getTime())));
                        }

                        endButton.setText(owner.getString(2131886367, ExpenseEntryFragment.formatDate(start.getTime())));
                        return;
                    }
                }
            }
            default: {
                // Updates the shift summary range of the activity and reloads it.
                ShiftSummaryCallback callback = (ShiftSummaryCallback) this.target;
                DecimalFormat decimalFormat = RetailShiftSummaryActivity.MONEY_FORMAT;
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                Date pickedDate = picked.getTime();
                byte callbackKind = callback.kind;
                RetailShiftSummaryActivity activity = callback.activity;
                // Kind 2 edits the start of the shift range; any other kind edits the end.
                switch(callbackKind) {
                    case 2: {
                        DecimalFormat format = RetailShiftSummaryActivity.MONEY_FORMAT;
                        Calendar start = activity.startCalendar;
                        start.setTime(pickedDate);
                        RetailShiftSummaryActivity.setStartOfDay(start);
                        Calendar end = activity.endCalendar;
                        if (start.after(end)) {
                            end.setTime(start.getTime());
                            RetailShiftSummaryActivity.setEndOfDay(end);
                        }

                        activity.updateDateLabels();
                        activity.loadSummary();
                        return;
                    }
                    default: {
                        DecimalFormat format = RetailShiftSummaryActivity.MONEY_FORMAT;
                        Calendar end = activity.endCalendar;
                        end.setTime(pickedDate);
                        RetailShiftSummaryActivity.setEndOfDay(end);
                        Calendar start = activity.startCalendar;
                        // If the new end is before the start, the start is moved to the same day
                        // and snapped to its start, so the range never inverts before the summary
                        // reloads.
                        if (end.before(start)) {
                            start.setTime(end.getTime());
                            RetailShiftSummaryActivity.setStartOfDay(start);
                        }

                        // Both calendars are settled by this point, so the labels and the reloaded
                        // summary see the same range.
                        activity.updateDateLabels();
                        activity.loadSummary();
                    }
                }
            }
        }
    }
}
