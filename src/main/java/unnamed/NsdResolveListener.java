/*
 * Receives resolve results from network service discovery. Each resolved peer with a host, whose
 * name differs from the activity's serviceName, is added to the activity's device list and name
 * map, and then a UI update task with code 5 is posted.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import cn.ixmetec.hxhapp.LanSyncActivity;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    public final LanSyncActivity activity;

    public NsdResolveListener(LanSyncActivity lanSyncActivity) {
        this.activity = lanSyncActivity;
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        LanSyncActivity lanSyncActivity = this.activity;
        if (!nsdServiceInfo.getServiceName().equals(lanSyncActivity.serviceName) && nsdServiceInfo.getHost() != null) {
            // The deviceName attribute bytes, decoded with the default charset, are preferred as
            // the map key. Two peers with the same name overwrite each other in the map, while the
            // list keeps both.
            String serviceName = nsdServiceInfo.getAttributes().containsKey("deviceName") ? new String((byte[]) nsdServiceInfo.getAttributes().get("deviceName")) : nsdServiceInfo.getServiceName();
            lanSyncActivity.devices.add(nsdServiceInfo);
            lanSyncActivity.deviceMap.put(serviceName, nsdServiceInfo);
            lanSyncActivity.runOnUiThread(new LanSyncTask(lanSyncActivity, (byte) 5));
        }
    }
}
