/*
 * Holder for a fragment, two calendars, two buttons and a kind byte, all assigned once in the
 * constructor. It has no behaviour of its own, so users read the public final fields directly.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

public final class DatePickerState {
    public final byte kind;
    public final MaterialButton endButton;
    public final Calendar endCalendar;
    public final ExpenseEntryFragment fragment;
    public final MaterialButton startButton;
    public final Calendar startCalendar;

    public DatePickerState(ExpenseEntryFragment expenseEntryFragment, Calendar calendar, Calendar calendar2, MaterialButton materialButton, MaterialButton materialButton2, byte kind) {
        this.kind = kind;
        this.fragment = expenseEntryFragment;
        this.startCalendar = calendar;
        this.endCalendar = calendar2;
        this.startButton = materialButton;
        this.endButton = materialButton2;
    }
}
