/*
 * Handles a click on a button inside a dialog of MainActivityWithNav, always dismissing the dialog
 * first. The type byte picks the action: 0 starts the commodity list download, and any other value
 * opens a chooser to pick any file type. The activity gets the picked file back in its activity
 * result under request code 501.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.ixmetec.hxhcheck.MainActivityWithNav;

public final class DialogClickListener5 implements View.OnClickListener {
    public final byte type;
    public final MainActivityWithNav activity;
    public final AlertDialog dialog;

    public DialogClickListener5(MainActivityWithNav mainActivityWithNav, AlertDialog alertDialog, byte b) {
        this.type = b;
        this.activity = mainActivityWithNav;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        Dialog dialog = this.dialog;
        MainActivityWithNav mainActivityWithNav = this.activity;
        switch (b) {
            case 0: {
                int i = MainActivityWithNav.DEFAULT_STATE;
                dialog.dismiss();
                mainActivityWithNav.downloadCommodityList();
                return;
            }
            default: {
                int i2 = MainActivityWithNav.DEFAULT_STATE;
                dialog.dismiss();
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                mainActivityWithNav.startActivityForResult(Intent.createChooser(intent, "Select Excel file"), 501);
                return;
            }
        }
    }
}
