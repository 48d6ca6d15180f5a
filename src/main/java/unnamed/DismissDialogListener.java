/*
 * Click listener that closes its dialog. The action byte selects a branch, but every branch,
 * including values outside 0 to 3, ends by dismissing the same dialog, so the dialog closes
 * whatever action was given.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhcheck.BatchHistoryActivity;

import java.util.regex.Pattern;

public final class DismissDialogListener implements View.OnClickListener {
    public final byte action;
    public final AlertDialog dialog;

    /**
     * The action is fixed at construction, and a null dialog makes every click throw
     * NullPointerException.
     */
    public DismissDialogListener(AlertDialog dialog , byte action ){
        this.action=action;
        this.dialog=dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int unusedFlags = BatchHistoryActivity.NO_FLAGS;
                this.dialog.dismiss();
                break;
            case 1:
                Pattern pattern = MainActivity.quantityPattern;
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
            default:

                this.dialog.dismiss();
                break;
        }
    }
}
