/*
 * Reports the outcome of a network service registration with NsdManager to the LanSyncActivity
 * that owns it. Each callback shows a status message on the activity. The two failure callbacks
 * format the system error code into their message. A successful registration also stores the
 * service name on the activity, where later status text reads it.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.security.SecureRandom;

public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
    public final LanSyncActivity activity;

    public ServiceRegistrationListener(LanSyncActivity lanSyncActivity) {
        this.activity = lanSyncActivity;
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        LanSyncActivity lanSyncActivity = this.activity;
        String message = FipsMode.formatWithCode(errorCode, "服务注册失败，错误码: ");
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        lanSyncActivity.showStatus(message);
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        LanSyncActivity lanSyncActivity = this.activity;
        String serviceName = nsdServiceInfo.getServiceName();
        // The stored name comes from the registered service info. It can differ from the requested
        // name, because NsdManager may rename a service to resolve a conflict on the network.
        lanSyncActivity.serviceName = serviceName;
        lanSyncActivity.showStatus("服务已注册: " + lanSyncActivity.serviceName);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        this.activity.showStatus("服务已注销");
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        LanSyncActivity lanSyncActivity = this.activity;
        String message = FipsMode.formatWithCode(errorCode, "服务注销失败，错误码: ");
        SecureRandom secureRandom = LanSyncActivity.secureRandom;
        lanSyncActivity.showStatus(message);
    }
}
