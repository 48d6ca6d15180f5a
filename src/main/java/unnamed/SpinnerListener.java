package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ixmetec.hxhapp.EventLogActivity;

/**
 * A filter spinner that reloads its list from the first page when the choice changes: kind 0 the
 * event log's operation, kind 1 the date-barcode records' status. The spinner's first report of
 * its initial choice loads nothing, since the screen loads on its own.
 */
public final class SpinnerListener implements AdapterView.OnItemSelectedListener {

    public final Object owner;
    public final byte kind;
    public int lastPosition = -1;

    public SpinnerListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean first = lastPosition == -1;
        lastPosition = position;
        if (first) {
            return;
        }
        if (kind == 0) {
            ((EventLogActivity) owner).resetAndLoad();
        } else {
            ((DateBarcodeRecordsFragment) owner).loadRecords(true);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
