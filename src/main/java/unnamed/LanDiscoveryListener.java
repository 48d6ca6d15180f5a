/*
 * Receives NsdManager discovery callbacks for a LanSyncActivity and reflects them in that
 * activity. It updates status text and the discovering flag, resolves found services of a matching
 * type, and drops lost services from the activity's device list. Follow-up UI work is posted with
 * runOnUiThread, using different DiscoveryStopRunnable codes for a normal stop and for a failed
 * start.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.security.SecureRandom;
import java.util.ArrayList;

public final class LanDiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanSyncActivity activity;

    public LanDiscoveryListener(LanSyncActivity lanSyncActivity) {
        this.activity = lanSyncActivity;
    }

    @Override
    public final void onDiscoveryStarted(String str) {
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        this.activity.showStatus("");
    }

    @Override
    public final void onDiscoveryStopped(String str) {
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        LanSyncActivity lanSyncActivity = this.activity;
        lanSyncActivity.showStatus("");
        // The flag is cleared directly in the callback, not in the posted runnable, so it is
        // already false when this method returns.
        lanSyncActivity.discovering = false;
        lanSyncActivity.runOnUiThread(new DiscoveryStopRunnable(this, (byte) 0));
    }

    @Override
    public final void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        // Only services whose type equals the compared value are resolved. An exception from
        // resolveService is swallowed, so one failed resolution does not stop discovery callbacks.
        if (nsdServiceInfo.getServiceType().equals("")) {
            try {
                LanSyncActivity lanSyncActivity = this.activity;
                lanSyncActivity.nsdManager.resolveService(nsdServiceInfo, new NsdResolveListener(lanSyncActivity));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        LanSyncActivity lanSyncActivity = this.activity;
        ArrayList arrayList = lanSyncActivity.devices;
        // Matches by service name alone and removes only the first match. Returning right after
        // remove also avoids iterating past a shifted index.
        for (int i = 0; i < arrayList.size(); i++) {
            if (((NsdServiceInfo) arrayList.get(i)).getServiceName().equals(nsdServiceInfo.getServiceName())) {
                arrayList.remove(i);
                // The device list changes on this callback's thread, while the UI refresh
                // (LanSyncTask code 5) is posted to the UI thread.
                lanSyncActivity.runOnUiThread(new LanSyncTask(lanSyncActivity, (byte) 5));
                return;
            }
        }
    }

    @Override
    public final void onStartDiscoveryFailed(String str, int i) {
        // The framework error code is folded into the status message.
        String errorMessage = FipsMode.formatWithCode(i, "");
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        LanSyncActivity lanSyncActivity = this.activity;
        lanSyncActivity.showStatus(errorMessage);
        lanSyncActivity.discovering = false;
        lanSyncActivity.runOnUiThread(new DiscoveryStopRunnable(this, (byte) 1));
    }

    @Override
    public final void onStopDiscoveryFailed(String str, int i) {
        // A failed stop only shows the error, and the discovering flag keeps its current value.
        String errorMessage = FipsMode.formatWithCode(i, "");
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        this.activity.showStatus(errorMessage);
    }
}
