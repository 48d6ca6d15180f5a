/*
 * Rewrites the date dialog's date and weekday labels from shared one-slot arrays through
 * CalendarUtils2.showDate.
 */
package unnamed;

import android.widget.TextView;

/**
 * Shows the date dialog's current year, month and day in its date and weekday labels.
 */
public final class DateLabelUpdater implements Runnable {
    public final TextView dateView;
    public final TextView weekView;
    public final int[] year;
    public final int[] month;
    public final int[] day;
    public final byte kind;

    public DateLabelUpdater(TextView dateView, TextView weekView, int[] year, int[] month, int[] day, byte kind) {
        this.dateView = dateView;
        this.weekView = weekView;
        this.year = year;
        this.month = month;
        this.day = day;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Slot 0 is read at run time, so a listener that stores a new year or month and then calls
        // run shows the new value.
        CalendarUtils2.showDate(this.dateView, this.weekView, this.year[0], this.month[0], this.day[0]);
    }
}
