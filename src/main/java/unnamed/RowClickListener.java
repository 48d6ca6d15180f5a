package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap on a list row of the legacy watch screen toggles the row's check box (kind 0 a snapshot
 * record, kind 1 a legacy item).
 */
public final class RowClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final byte kind;

    public RowClickListener(CheckBox checkBox, byte kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        checkBox.toggle();
    }
}
