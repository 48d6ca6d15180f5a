/*
 * Styles an AlertDialog's buttons when the dialog is shown, with the branch picked by a kind byte
 * and the colours or drawables taken from the owner object. Kinds 0 and 1 read from a
 * MainActivity, kind 3 hands the work to a TeamFragment, and any other kind recolours the positive
 * button through an ImportTask's activity. The owner and kind must match, since each branch casts
 * the owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    /**
     * Set once by the constructor; an owner of the wrong class for this value throws
     * ClassCastException in onShow.
     */
    public final byte kind;
    public final Object owner;
    public final AlertDialog dialog;

    public DialogButtonStyler(Object obj, AlertDialog alertDialog, byte b) {
        this.kind = b;
        this.owner = obj;
        this.dialog = alertDialog;
    }

    /** Kind 3: the team screen's dialogs get their buttons styled again each time they are shown. */
    public DialogButtonStyler(TeamFragment fragment, Button positive, Button negative) {
        // The dialog field stays null here, which kind 3 tolerates because it styles the dialog
        // passed to onShow instead.
        this(fragment, null, (byte) 3);
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                Pattern pattern = MainActivity.quantityPattern;
                // -1 is DialogInterface.BUTTON_POSITIVE; getButton gives null for a button the
                // dialog lacks, so each lookup is checked.
                Button button = dialog.getButton(-1);
                if (button != null) {
                    button.setTextColor(mainActivity.getColor(R.color.button_confirm_color));
                    button.setBackgroundColor(Color.TRANSPARENT);
                }
                Button button2 = dialog.getButton(-2);
                if (button2 != null) {
                    button2.setTextColor(mainActivity.getColor(R.color.button_cancel_color));
                    button2.setBackgroundColor(Color.TRANSPARENT);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) owner;
                Pattern pattern2 = MainActivity.quantityPattern;
                AlertDialog alertDialog = dialog;
                // Positive, neutral (-3) and negative buttons in that order; any that is absent is
                // null and skipped below.
                Button[] buttonArr = {alertDialog.getButton(-1), alertDialog.getButton(-3), alertDialog.getButton(-2)};
                int color = mainActivity2.getColor(R.color.button_disabled_bg);
                int color2 = mainActivity2.getColor(R.color.button_disabled_text);
                for (Button button3 : Arrays.asList(buttonArr)) {
                    if (button3 != null) {
                        button3.setBackgroundResource(R.drawable.button_bg_selector);
                    }
                }
                return;
            case 3:
                ((TeamFragment) owner).styleDialogButtons((AlertDialog2) dialogInterface);
                return;
            default:
                // Taken for kind 2 or any value besides 0, 1 and 3.
                ImportTask importTask = (ImportTask) owner;
                TextView button4 = dialog.getButton(-1);
                if (button4 != null) {
                    button4.setTextColor(importTask.activity.getColor(R.color.button_confirm_color));
                    return;
                }
                return;
        }
    }
}
