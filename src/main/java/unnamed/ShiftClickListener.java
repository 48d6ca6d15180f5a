package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import cn.ixmetec.hxhcheck.RetailShiftSummaryActivity;

import java.util.Calendar;

/**
 * The shift summary's buttons: kind 0 leaves the screen, kinds 1 and 2 pick the first and the last
 * day of the range, which then starts at 00:00:00 or ends at 23:59:59 and is summed again.
 */
public final class ShiftClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final RetailShiftSummaryActivity activity;
    public final byte kind;

    public ShiftClickListener(RetailShiftSummaryActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        Calendar calendar = kind == 1 ? activity.startCalendar : activity.endCalendar;
        new DatePickerDialog(activity, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = kind == 1 ? activity.startCalendar : activity.endCalendar;
        calendar.set(year, month, dayOfMonth);
        if (kind == 1) {
            RetailShiftSummaryActivity.setStartOfDay(calendar);
        } else {
            RetailShiftSummaryActivity.setEndOfDay(calendar);
        }
        activity.updateDateLabels();
        activity.loadSummary();
    }
}
