/*
 * Handles a tap on one day cell. It stores the day in the shared array and resets every enabled
 * cell of the grid to the plain style. It then highlights the tapped cell and shows the chosen
 * date through MainActivity.showSelectedDate.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

/**
 * A day cell of the date dialog's calendar: a tap selects that day, restyles the grid and shows the
 * chosen date. Kind 1 is the calendar that stops at today, kind 0 the past-dates calendar.
 */
public final class DayClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final GridLayout gridLayout;
    public final int textColor;
    public final TextView dayView;
    /**
     * One-element array shared by the cells of one grid, so the dialog can read the last chosen
     * day. Each click overwrites element 0.
     */
    public final int[] selectedDay;
    public final int day;
    public final TextView selectedText;
    public final int year;
    public final int month;
    public final byte kind;

    public DayClickListener(MainActivity activity, GridLayout gridLayout, int textColor, TextView dayView, int[] selectedDay, int day, TextView selectedText, int year, int month, byte kind) {
        this.activity = activity;
        this.gridLayout = gridLayout;
        this.textColor = textColor;
        this.dayView = dayView;
        this.selectedDay = selectedDay;
        this.day = day;
        this.selectedText = selectedText;
        this.year = year;
        this.month = month;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        selectedDay[0] = day;
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View child = gridLayout.getChildAt(i);
            // Only enabled TextView children are reset. Disabled cells and other child views keep
            // the look they already have.
            if (child instanceof TextView && child.isEnabled()) {
                child.setBackgroundResource(R.drawable.bg_calendar_item);
                ((TextView) child).setTextColor(textColor);
            }
        }
        // The highlight must come after the reset loop, or the loop would clear it again. Kind 1
        // gets the plain selected background; any other kind gets the selected-today one.
        dayView.setBackgroundResource(kind == 1 ? R.drawable.bg_calendar_day_selected : R.drawable.bg_calendar_day_selected_today);
        dayView.setTextColor(activity.getColor(R.color.white));
        MainActivity.showSelectedDate(selectedText, year, month, day);
    }
}
