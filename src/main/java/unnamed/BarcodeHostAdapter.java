/*
 * Connects a DateBarcodeFragment to refresh and text-input callbacks. A refresh asks the hosting
 * DateBarcodeManageActivity to reload its settings, and submitted text is saved through the
 * fragment as a new device.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

public final class BarcodeHostAdapter implements RefreshListener, InputCallback {
    public final DateBarcodeFragment host;

    public BarcodeHostAdapter(DateBarcodeFragment dateBarcodeFragment) {
        this.host = dateBarcodeFragment;
    }

    @Override
    public void onRefresh() {
        FragmentActivity h = this.host.getActivity();
        MultiTypeHolder multiTypeHolder = null;
        // A detached fragment, another activity type or a null backPressedCallback makes the
        // refresh do nothing.
        if (h instanceof DateBarcodeManageActivity) {
            multiTypeHolder = ((DateBarcodeManageActivity) h).backPressedCallback;
        }
        if (multiTypeHolder != null) {
            DateBarcodeManageActivity activity = (DateBarcodeManageActivity) multiTypeHolder.target;
            int i = DateBarcodeManageActivity.DEFAULT_CODE;
            activity.loadSettings(true);
        }
    }

    @Override
    public void onInput(String str) {
        this.host.saveDevice("create", null, str, null);
    }
}
