/*
 * One listener class serves both buttons, and kind picks the action.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

/** The date-barcode screen's buttons: kind 0 loads the settings again, kind 1 (navigation) goes back. */
public final class ManageClickListener implements View.OnClickListener {

    public final DateBarcodeManageActivity activity;
    public final byte kind;

    public ManageClickListener(DateBarcodeManageActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 goes back through the dispatcher, so back callbacks registered
        // with it get the press first.
        if (kind == 0) {
            activity.loadSettings(false);
        } else {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
