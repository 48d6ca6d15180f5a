/*
 * Receives the lifecycle of a local-only Wi-Fi hotspot for a LAN sync screen. It keeps the active
 * reservation in the shared FragmentStore and reports progress or errors through the store's
 * HotspotCallback host. On start it copies the network name and passphrase to the activity and
 * derives a key from the passphrase. UI work is posted with runOnUiThread because these callbacks
 * are not assumed to arrive on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

public final class LocalHotspotCallback extends WifiManager.LocalOnlyHotspotCallback {
    public final FragmentStore controller;

    public LocalHotspotCallback(FragmentStore controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onFailed(int reason) {
        super.onFailed(reason);
        FragmentStore store = this.controller;
        // The stored reservation is cleared on failure, so the store holds a reservation only
        // while a hotspot is running.
        store.callback = null;
        Context context = (EnhancedLanSyncActivity)store.source;
        String message;
        // 1 no channel, 2 generic, 3 incompatible mode, 4 tethering disallowed
        if(reason != 1) {
            if(reason != 2) {
                if(reason != 3) {
                    if(reason != 4) {
                        // Any reason outside 1 to 4 uses a generic message with the numeric reason
                        // inserted into it.
                        message = context.getString(2131888220, Integer.valueOf(reason));
                    }
                    else {
                        message = context.getString(2131888218);
                    }
                }
                else {
                    message = context.getString(2131888212);
                }
            }
            else {
                message = context.getString(2131888225);
            }
        }
        else {
            message = context.getString(2131888216);
        }

        ((HotspotCallback)store.host).onHotspotError(message);
    }

    @Override
    public final void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
        super.onStarted(reservation);
        FragmentStore store = this.controller;
        // The reservation is kept so the hotspot can be stopped later. It is stored even when the
        // configuration check below fails.
        store.callback = reservation;
        Context context = (EnhancedLanSyncActivity)store.source;
        HotspotCallback host = (HotspotCallback)store.host;
        WifiConfiguration config = reservation.getWifiConfiguration();
        if(config != null) {
            String ssid = config.SSID;
            String passphrase = config.preSharedKey;
            host.onHotspotStatus(context.getString(2131888222));
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity)host.activity;
            activity.ssid = ssid;
            activity.pairingCode = passphrase;
            // The key is derived from the same passphrase that is published as the pairing code,
            // so both sides can compute it from what they share.
            activity.secretKey = FragmentStore.deriveKey(passphrase);
            activity.runOnUiThread(new SwitchTask(host, ssid, passphrase, (byte)15));
            return;
        }

        // A reservation without a WifiConfiguration yields no name or passphrase, so this is
        // reported as an error instead of a start.
        host.onHotspotError(context.getString(2131888217));
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        FragmentStore store = this.controller;
        store.callback = null;
        HotspotCallback host = (HotspotCallback)store.host;
        ((EnhancedLanSyncActivity)host.activity).runOnUiThread(new HotspotStopTask(host, (byte)0));
    }
}
