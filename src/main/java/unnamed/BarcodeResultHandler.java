package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

public final class BarcodeResultHandler implements e4, u35 {
    public final DateBarcodeManageActivity activity;

    public BarcodeResultHandler(DateBarcodeManageActivity act) {
        this.activity = act;
    }

    @Override
    public void a(Object o) {
        ActivityResult result = (ActivityResult) o;
        BarcodeCallback handle = activity.requestHandle;
        activity.requestHandle = (null);
        if (handle == (null)) return;
        if (result.a != (-1)) {
            return;
        }
        Intent intent = result.b;
        String scanned = null;
        if (intent != (null)) {
            scanned = intent.getStringExtra("barcode");
        }
        if (scanned != (null) && !scanned.trim().isEmpty()) {
            handle.onBarcode(scanned.trim());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_manual) {
            activity.loadSettings(true);
            androidx.fragment.app.Fragment current = activity.j()
                    .A(R.id.barcode_fragment_container);
            if (current instanceof ManualEntryListener) {
                ((ManualEntryListener) current).onManualEntry();
            }
            return true;
        }
        return false;
    }
}
