/*
 * Runnable that performs one step of LanSyncActivity's sharing screen, chosen by the action byte:
 * updating buttons and status text, listing discovered network services, starting discovery, or
 * running the TCP server. Action 2 creates the registration listener and starts a background
 * thread running action 3. That thread opens the server socket, registers the service under its
 * port and posts action 4 back to the UI thread before accepting clients. The view-updating
 * actions touch widgets and so belong on the UI thread, while action 3 blocks in accept and must
 * not run there.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LanSyncTask implements Runnable {
    public final byte action;
    public final LanSyncActivity activity;

    public LanSyncTask(LanSyncActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0 -> {
                SecureRandom secureRandom = LanSyncActivity.secureRandom;
                activity.statusText.setText(activity.pendingMessage);
            }
            case 1 -> {
                SecureRandom secureRandom2 = LanSyncActivity.secureRandom;
                activity.advertiseButton.setEnabled(true);
            }
            case 2 -> {
                SecureRandom secureRandom3 = LanSyncActivity.secureRandom;
                activity.registrationListener = new ServiceRegistrationListener(activity);
                activity.serverThread = new Thread(new LanSyncTask(activity, (byte) 3));
                activity.serverThread.start();
            }
            case 3 -> {
                SecureRandom secureRandom4 = LanSyncActivity.secureRandom;
                AtomicBoolean serving = activity.serving;
                try {
                    // Port 0 lets the system pick a free port; that port is the one
                    // registerService advertises.
                    activity.serverSocket = new ServerSocket(0);
                    activity.port = activity.serverSocket.getLocalPort();
                    serving.set(true);
                    activity.registerService(activity.port);
                    activity.showStatus("服务已启动，等待连接（点击状态行可临时查看配对密码）");
                    activity.runOnUiThread(new LanSyncTask(activity, (byte) 4));
                    // Each accepted client is handled on its own thread by SwitchTask action 19,
                    // so the loop returns to accept at once. The loop ends when serving is
                    // cleared, the thread is interrupted, or the socket is null or closed.
                    while (serving.get() && !Thread.currentThread().isInterrupted()) {
                        try {
                            ServerSocket serverSocket = activity.serverSocket;
                            if (serverSocket == null || serverSocket.isClosed()) {
                                return;
                            }
                            Socket clientSocket = activity.serverSocket.accept();
                            AtomicBoolean clientFlag = new AtomicBoolean(false);
                            new Thread(new SwitchTask(activity, clientSocket, clientFlag, (byte) 19)).start();
                        } catch (IOException e) {
                            serving.get();
                            return;
                        }
                    }
                } catch (IOException e) {
                    activity.runOnUiThread(new OpenFileRunnable(activity, e, (byte) 7));
                } finally {
                    activity.stopServer();
                }
            }
            case 4 -> {
                SecureRandom secureRandom5 = LanSyncActivity.secureRandom;
                activity.advertiseButton.setText("\u505c\u6b62\u670d\u52a1");
                activity.advertiseButton.setEnabled(true);
            }
            case 5 -> {
                SecureRandom secureRandom6 = LanSyncActivity.secureRandom;
                activity.deviceAdapter.clear();
                for (NsdServiceInfo device : (ArrayList<NsdServiceInfo>) activity.devices) {
                    // The label prefers the deviceName TXT attribute, decoded from bytes with the
                    // default charset, and falls back to the service name; a host not yet resolved
                    // shows as Unknown.
                    String serviceName = device.getAttributes().containsKey("deviceName") ? new String(device.getAttributes().get("deviceName")) : device.getServiceName();
                    InetAddress host = device.getHost();
                    String hostAddress = host != null ? host.getHostAddress() : "Unknown";
                    activity.deviceAdapter.add(serviceName + " (" + hostAddress + ")");
                }
                if (activity.deviceAdapter.isEmpty()) {
                    activity.showStatus("\u672a\u627e\u5230\u8bbe\u5907");
                } else {
                    activity.showStatus("\u627e\u5230 " + activity.deviceAdapter.getCount() + " \u4e2a\u8bbe\u5907");
                }
            }
            case 6 -> {
                SecureRandom secureRandom7 = LanSyncActivity.secureRandom;
                activity.showStatus("已拒绝旧版协议对端（v2 已于日落时间停用，请双方升级到最新版本）");
            }
            case 7 -> {
                SecureRandom secureRandom8 = LanSyncActivity.secureRandom;
                activity.searchButton.setText("\u641c\u7d22\u8bbe\u5907");
                activity.showStatus("\u641c\u7d22\u5df2\u505c\u6b62");
                activity.searchButton.setEnabled(true);
            }
            case 8 -> {
                SecureRandom secureRandom9 = LanSyncActivity.secureRandom;
                activity.advertiseButton.setText("\u5f00\u542f\u670d\u52a1");
                activity.showStatus("\u670d\u52a1\u5df2\u505c\u6b62");
                // The advertise button is re-enabled by action 1 only after 500 ms.
                activity.advertiseButton.postDelayed(new LanSyncTask(activity, (byte) 1), 500);
            }
            default -> {
                SecureRandom secureRandom10 = LanSyncActivity.secureRandom;
                activity.startDiscovery();
            }
        }
    }
}
