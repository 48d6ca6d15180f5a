/*
 * Restyles a date picker dialog's buttons when it appears, because the buttons can only be fetched
 * once the dialog is showing. The colour and label come from the constructor.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

import cn.ixmetec.hxhapp.MainActivity;

/** Colours the date picker's buttons for the date it sets (production or expiry) once it shows. */
public final class DatePickerShowListener implements DialogInterface.OnShowListener {

    public final MainActivity activity;
    public final DatePickerDialog dialog;
    public final String label;
    public final int color;

    public DatePickerShowListener(MainActivity activity, DatePickerDialog dialog, String label, int color) {
        this.activity = activity;
        this.dialog = dialog;
        this.label = label;
        this.color = color;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Either button may be missing, so each one is checked for null. The positive button also
        // gets a content description: a fixed word followed by the label, so accessibility
        // services name which date it confirms.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(color);
            positive.setContentDescription("确定" + label);
        }
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setTextColor(color);
        }
    }
}
