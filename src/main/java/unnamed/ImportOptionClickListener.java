package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * A row of the main screen's import chooser: option 0 picks a spreadsheet on the device (its Uri
 * comes back to the screen as request 2), option 1 offers the download from an address.
 */
public final class ImportOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int option;
    public final byte kind;

    public ImportOptionClickListener(MainActivity activity, int option, byte kind) {
        this.activity = activity;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        if (option == 0) {
            activity.startActivityForResult(BackupClickListener.spreadsheetPicker(), 2);
        } else {
            activity.showDownloadModeDialog();
        }
    }
}
