/*
 * Handles a tap on one year cell of the main screen's production date picker. It highlights the
 * cell within its row, writes the year into a one-element array that the picker's other listeners
 * share, and rebuilds the month and day grids from the shared year and month.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * A year cell of the main screen's production date picker: marks the year as chosen, then brings
 * the month grid (months after today disabled) and the day grid up to it.
 */
public final class YearCellClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout yearRow;
    public final int textColor;
    public final TextView cell;
    public final int[] years;
    public final int year;
    public final Calendar today;
    public final int[] months;
    public final GridLayout monthGrid;
    public final GridLayout dayGrid;
    public final int[] days;
    public final TextView selectedText;

    /**
     * selectedColor and badgeColor are accepted here but not kept; only the fields assigned below
     * reach onClick.
     */
    public YearCellClickListener(MainActivity activity, LinearLayout yearRow, int textColor, TextView cell, int[] years, int year,
            Calendar today, int[] months, GridLayout monthGrid, GridLayout dayGrid, int[] days, TextView selectedText,
            int selectedColor, int badgeColor) {
        this.activity = activity;
        this.yearRow = yearRow;
        this.textColor = textColor;
        this.cell = cell;
        this.years = years;
        this.year = year;
        this.today = today;
        this.months = months;
        this.monthGrid = monthGrid;
        this.dayGrid = dayGrid;
        this.days = days;
        this.selectedText = selectedText;
    }

    @Override
    public final void onClick(View view) {
        DateOptionClickListener.select(yearRow, cell, 2131231003, textColor, 2131231002, activity.getColor(2131100820));
        // years is a one-element holder shared with the rest of the picker, so writing slot 0 is
        // how the chosen year becomes visible outside this listener; months[0] is read the same
        // way below.
        years[0] = year;
        activity.selectDateField(1);
        // The month grid is refreshed before the day grid, and both read years[0] after it was set
        // above, so they reflect this tap rather than the previous year.
        activity.updateCalendarDays(monthGrid, years[0], months[0], today, textColor);
        activity.buildCalendarGrid(dayGrid, years[0], months[0], days, selectedText);
    }
}
