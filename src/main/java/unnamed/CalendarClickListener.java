/*
 * Handles taps on a month cell of a calendar picker in MainActivity, in one of two modes chosen by
 * which constructor built it. Year, month and day travel in int arrays shared by reference with
 * the activity, so writing index 0 here changes what later grid builds read. Mode 0 repaints every
 * child of one grid as unselected, highlights the tapped cell, records the month and rebuilds the
 * second grid as a past-dates calendar. Mode 1 records the month, asks the activity to refresh the
 * first grid's day cells, then rebuilds the second grid as a normal calendar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CalendarClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final int[] monthHolder;
	public final int textColor;
	public final GridLayout childrenGrid;
	public final int[] yearHolder;
	/**
	 * Holds a TextView in mode 0 and a Calendar in mode 1; onClick casts it according to mode.
	 */
	public final Object extra;
	public final int index;
	public final GridLayout secondGrid;
	public final int[] dayHolder;
	public final TextView selectedText;
	/**
	 * Set to 0 or 1 by the constructor used; any value other than 0 takes the mode 1 path in
	 * onClick.
	 */
	public final byte mode;

	/**
	 * Builds a mode 0 listener; extra must be the TextView later handed to buildPastCalendarGrid.
	 */
	public CalendarClickListener(MainActivity activity, GridLayout childrenGrid, int textColor, TextView selectedText, int[] monthHolder, int index, GridLayout secondGrid, int[] yearHolder, int[] dayHolder, TextView extra, int extra1, int extra2) {
		this.mode = 0;
		Locale locale = Locale.CHINA;
		this.activity = activity;
		this.childrenGrid = childrenGrid;
		this.textColor = textColor;
		this.selectedText = selectedText;
		this.monthHolder = monthHolder;
		this.index = index;
		this.secondGrid = secondGrid;
		this.yearHolder = yearHolder;
		this.dayHolder = dayHolder;
		this.extra = extra;
	}

	/**
	 * Builds a mode 1 listener; here textColor carries the value written into monthHolder[0] on
	 * click, and extra is the Calendar given to updateCalendarDays.
	 */
	public CalendarClickListener(MainActivity activity, int[] monthHolder, int textColor, GridLayout childrenGrid, int[] yearHolder, Calendar extra, int index, GridLayout secondGrid, int[] dayHolder, TextView selectedText, int extra1, int extra2) {
		this.mode = 1;
		Locale locale = Locale.CHINA;
		this.activity = activity;
		this.monthHolder = monthHolder;
		this.textColor = textColor;
		this.childrenGrid = childrenGrid;
		this.yearHolder = yearHolder;
		this.extra = extra;
		this.index = index;
		this.secondGrid = secondGrid;
		this.dayHolder = dayHolder;
		this.selectedText = selectedText;
	}

	@Override
	public final void onClick(View view) {
		byte mode = this.mode;
		Object extra = this.extra;
		int[] yearHolder = this.yearHolder;
		int textColor = this.textColor;
		int[] monthHolder = this.monthHolder;
		switch (mode) {
			case 0:
				TextView extraText = (TextView) extra;
				Locale locale = Locale.CHINA;
				Pattern pattern = MainActivity.quantityPattern;
				int i = 0;

				// Clears every cell first and only after the loop highlights the tapped one, so
				// only that cell looks selected afterwards; an empty grid goes straight to the
				// highlight.
				while (true) {
					ViewGroup grid = this.childrenGrid;
					if (i >= grid.getChildCount()) {
						this.selectedText.setBackgroundResource(2131231001);
						this.selectedText.setTextColor(this.activity.getColor(2131100820));
						// Written before buildPastCalendarGrid so the grid is built from the
						// tapped month, read back from monthHolder[0].
						monthHolder[0] = this.index;
						this.activity.selectDateField(2);
						this.activity.buildPastCalendarGrid(this.secondGrid, yearHolder[0], monthHolder[0], this.dayHolder, extraText);
						return;
					}

					View child = grid.getChildAt(i);
					child.setBackgroundResource(2131231003);
					// Children that are not TextViews get only the background reset.
					if (child instanceof TextView) {
						((TextView) child).setTextColor(textColor);
					}

					++i;
				}
			default:
				Calendar calendar = (Calendar) extra;
				Locale defaultLocale = Locale.CHINA;
				Pattern defaultPattern = MainActivity.quantityPattern;
				// Writes the int passed as textColor into monthHolder[0]; a listener built with 5
				// sets it to 5 before both grid updates read it.
				monthHolder[0] = textColor;
				this.activity.selectDateField(2);
				// Day cells of the first grid are updated before the second grid is rebuilt, and
				// both calls read year and month from the shared arrays.
				this.activity.updateCalendarDays(this.childrenGrid, yearHolder[0], monthHolder[0], calendar, this.index);
				this.activity.buildCalendarGrid(this.secondGrid, yearHolder[0], monthHolder[0], this.dayHolder, this.selectedText);
		}
	}
}
