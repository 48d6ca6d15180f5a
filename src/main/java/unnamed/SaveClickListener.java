package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * The confirm button of the main screen's catalog address dialog (kind 0): downloads the catalog
 * from the address as the user corrected it.
 */
public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final byte kind;

    public SaveClickListener(MainActivity activity, EditText input, byte kind) {
        this.activity = activity;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.downloadCatalog(input.getText().toString().trim());
    }
}
