/*
 * Reads the link typed into the dialog and starts the catalogue download through MainActivity,
 * with a format flag taken from this listener's kind; which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ixmetec.hxhapp.MainActivity;

/** The download-mode dialog's buttons: kind 1 fetches the encrypted zip catalog, kind 2 the plain .xls one. */
public final class DownloadModeClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final EditText linkInput;
    public final byte kind;

    public DownloadModeClickListener(MainActivity activity, EditText linkInput, byte kind) {
        this.activity = activity;
        this.linkInput = linkInput;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null Editable becomes an empty string, so startCatalogDownload never receives null
        // from here.
        String input = linkInput.getText() == null ? "" : linkInput.getText().toString();
        // Only kind 1 passes true; every other kind passes false, not just kind 2.
        activity.startCatalogDownload(input, kind == 1);
    }
}
