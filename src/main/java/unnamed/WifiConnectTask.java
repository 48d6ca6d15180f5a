/*
 * One class plays four callback roles for ProductRecordFragment, told apart by kind. call reads
 * all records from the repository. onSuccess either replaces the loaded list and reapplies the
 * filter, or, for kind 4, drops the pending export items. onError shows a toast and drops them
 * too. onResult starts the export once a file is chosen.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import java.util.List;

/**
 * Tasks and callbacks of the record list: kind 0 loads the records and kind 6 shows them; kind 3
 * receives the chosen export file and writes the pending records to it, kind 4 and kind 5 end that
 * export.
 */
public final class WifiConnectTask implements Function2, SuccessListener, ErrorCallback3, ActivityResultHandler {
    public final ProductRecordFragment fragment;
    public final byte kind;

    public WifiConnectTask(ProductRecordFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return this.fragment.repository.getAll();
    }

    @Override
    public final void onSuccess(Object result) {
        ProductRecordFragment fragment = this.fragment;
        // Kind 4 ends a finished export by clearing pendingItems, so a later onResult starts
        // nothing.
        if (this.kind == 4) {
            fragment.pendingItems = null;
            return;
        }
        // The list is cleared before adding, so the load replaces the old contents. A null result
        // leaves the list empty before applyFilter runs.
        fragment.allItems.clear();
        if (result != null) {
            fragment.allItems.addAll((List) result);
        }
        fragment.applyFilter();
    }

    @Override
    public final void onError(Exception e) {
        ProductRecordFragment fragment = this.fragment;
        Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(2131886397, e.getMessage()), Toast.LENGTH_LONG).show();
        fragment.pendingItems = null;
    }

    @Override
    public final void onResult(Object result) {
        ProductRecordFragment fragment = this.fragment;
        Uri uri = (Uri) result;
        // The export needs both a picked file and pending items, so a null uri starts nothing.
        // Kind 4 handles the export's success and kind 5 its error.
        if (uri != null && fragment.pendingItems != null) {
            AsyncTasks.execute(new ExportTask((byte) 1, fragment.mode, fragment, uri, fragment.pendingItems, fragment.exportColumns),
                    new WifiConnectTask(fragment, (byte) 4), new WifiConnectTask(fragment, (byte) 5));
        }
    }
}
