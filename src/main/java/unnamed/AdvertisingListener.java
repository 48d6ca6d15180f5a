/*
 * Receives the result of starting a Bluetooth LE advertisement and reports it to the owning
 * BleHelper. It sets the helper's advertising flag to match the outcome and sends a localized
 * status or error text to the helper's callback.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

public final class AdvertisingListener extends AdvertiseCallback {
    public final BleHelper owner;

    public AdvertisingListener(BleHelper helper) {
        super();
        owner = helper;
    }

    @Override
    public final void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
        owner.advertising = false;
        owner.callback.onError(owner.context.getString(R.string.ble_advertise_failed, errorCode));
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings settings) {
        super.onStartSuccess(settings);
        owner.advertising = true;
        owner.callback.onStatus(owner.context.getString(R.string.ble_advertise_started));
    }
}
