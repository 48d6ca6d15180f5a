/*
 * Handles two events for the date barcode screen: the result of a scan activity and clicks on its
 * toolbar menu. A scan result is passed to a one-shot listener that the activity holds. That
 * listener is read and cleared before any check, so each request is answered at most once, and a
 * cancelled scan still drops it.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

public final class BarcodeResultHandler implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final DateBarcodeManageActivity activity;

    public BarcodeResultHandler(DateBarcodeManageActivity act) {
        this.activity = act;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        BarcodeListener handle = activity.requestHandle;
        activity.requestHandle = (null);
        if (handle == (null)) return;
        // -1 is Activity.RESULT_OK, so cancelled or failed scans stop here with the listener
        // already cleared.
        if (result.getResultCode() != (-1)) {
            return;
        }
        Intent intent = result.getData();
        String scanned = null;
        if (intent != (null)) {
            scanned = intent.getStringExtra("barcode");
        }
        // Blank results are ignored, and others are trimmed, so "  123 " reaches the listener as
        // "123".
        if (scanned != (null) && !scanned.trim().isEmpty()) {
            handle.onBarcode(scanned.trim());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_manual) {
            // Settings are reloaded with true first. Then only a fragment in the container that
            // implements ManualEntryListener is told.
            activity.loadSettings(true);
            androidx.fragment.app.Fragment current = activity.getSupportFragmentManager()
                    .findFragmentById(R.id.barcode_fragment_container);
            if (current instanceof ManualEntryListener) {
                ((ManualEntryListener) current).onManualEntry();
            }
            // True marks the click as handled, and other item ids return false so the toolbar
            // keeps handling them.
            return true;
        }
        return false;
    }
}
