package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.R;

/**
 * A year or month option of the product date dialog: selects the option, stores its value and
 * rebuilds the day grid for the new year and month. Month options sit in a grid, year options in
 * a row; that is how the two are told apart.
 */
public final class DateOptionClickListener implements View.OnClickListener {
    public final TaskRunner2 runner;
    public final ViewGroup options;
    public final int normalColor;
    public final TextView option;
    public final int selectedBackground;
    public final int selectedColor;
    public final int[] selection;
    public final int value;
    public final TextView dateView;
    public final TextView weekView;
    public final int[] other;
    public final int[] day;
    public final Context context;
    public final GridLayout dayGrid;

    public DateOptionClickListener(TaskRunner2 runner, ViewGroup options, int normalColor, TextView option, int selectedBackground, int selectedColor,
            int[] selection, int value, TextView dateView, TextView weekView, int[] other, int[] day, Context context, GridLayout dayGrid) {
        this.runner = runner;
        this.options = options;
        this.normalColor = normalColor;
        this.option = option;
        this.selectedBackground = selectedBackground;
        this.selectedColor = selectedColor;
        this.selection = selection;
        this.value = value;
        this.dateView = dateView;
        this.weekView = weekView;
        this.other = other;
        this.day = day;
        this.context = context;
        this.dayGrid = dayGrid;
    }

    @Override
    public final void onClick(View view) {
        this.runner.run();
        select(this.options, this.option, R.drawable.bg_date_tab_normal, this.normalColor, this.selectedBackground, this.selectedColor);
        this.selection[0] = this.value;
        boolean monthOption = this.options instanceof GridLayout;
        int[] year = monthOption ? this.other : this.selection;
        int[] month = monthOption ? this.selection : this.other;
        DateLabelUpdater updater = new DateLabelUpdater(this.dateView, this.weekView, year, month, this.day, (byte) 0);
        CalendarUtils2.renderDays(this.context, this.dayGrid, year[0], month[0], this.day, this.selectedBackground, this.normalColor, this.selectedColor, this.runner, updater);
        updater.run();
    }

    /** Shows every option of the row as normal, then the chosen one as selected. */
    public static void select(ViewGroup options, TextView option, int normalBackground, int normalColor, int selectedBackground, int selectedColor) {
        for (int i = 0; i < options.getChildCount(); i++) {
            View child = options.getChildAt(i);
            child.setBackgroundResource(normalBackground);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(normalColor);
            }
        }
        option.setBackgroundResource(selectedBackground);
        option.setTextColor(selectedColor);
    }
}
