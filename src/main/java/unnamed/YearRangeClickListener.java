package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * A year cell of the main screen's expiry date picker, from any of its three year runs (kind 0 the
 * next two years, 1 the current and two past ones, 2 the later ones): marks the year as chosen and
 * rebuilds the day grid for it.
 */
public final class YearRangeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout yearRow;
    public final int textColor;
    public final TextView cell;
    public final int[] years;
    public final int year;
    public final GridLayout dayGrid;
    public final int[] months;
    public final int[] days;
    public final TextView selectedText;
    public final byte kind;

    public YearRangeClickListener(MainActivity activity, LinearLayout yearRow, int textColor, TextView cell, int[] years, int year,
            GridLayout dayGrid, int[] months, int[] days, TextView selectedText, int selectedColor, int badgeColor, byte kind) {
        this.activity = activity;
        this.yearRow = yearRow;
        this.textColor = textColor;
        this.cell = cell;
        this.years = years;
        this.year = year;
        this.dayGrid = dayGrid;
        this.months = months;
        this.days = days;
        this.selectedText = selectedText;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DateOptionClickListener.select(yearRow, cell, 2131231003, textColor, 2131231001, activity.getColor(2131100820));
        years[0] = year;
        activity.selectDateField(1);
        activity.buildPastCalendarGrid(dayGrid, years[0], months[0], days, selectedText);
    }
}
