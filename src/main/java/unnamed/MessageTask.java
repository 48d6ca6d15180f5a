package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Steps of the LAN sync screen. Kind 5 runs in the background: it connects to the sending device
 * at the given address, proves the pairing code and takes part in the exchange. The others run on
 * the UI thread: 6 shows a message, 1 says the device is already on the hotspot's network, 2 asks
 * the user to join that network by hand, 4 says a peer with a wrong pairing code was refused.
 */
public final class MessageTask implements Runnable {
    public final EnhancedLanSyncActivity activity;
    public final String text;
    public final byte kind;

    public MessageTask(EnhancedLanSyncActivity activity, String text, byte kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        EnhancedLanSyncActivity activity = this.activity;
        switch (kind) {
            case 1:
                activity.showMessage("已连接到 " + text);
                return;
            case 2:
                new LanSyncRunnable(activity, (byte) 4).run();
                return;
            case 4:
                activity.showMessage("对端配对码不匹配，已拒绝同步：" + text);
                return;
            case 5:
                sync();
                return;
            default:
                if (activity.infoText != null) {
                    activity.infoText.setText(text);
                }
        }
    }

    private void sync() {
        EnhancedLanSyncActivity activity = this.activity;
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(text, 8888), 10000);
            socket.setSoTimeout(30000);
            activity.showMessage(activity.getString(2131887313));
            PoiSheetRows channel = activity.clientHandshake(socket);
            activity.receiveAndReply((BufferedReader) channel.first, (BufferedWriter) channel.second);
        } catch (SocketTimeoutException e) {
            activity.runOnUiThread(new LanSyncRunnable(activity, (byte) 5));
        } catch (ConnectException e) {
            activity.runOnUiThread(new LanSyncRunnable(activity, (byte) 6));
        } catch (Exception e) {
            Log.e("EnhancedLanSync", "sync failed", e);
            activity.runOnUiThread(new ErrorReportRunnable(activity, e, (byte) 0));
        } finally {
            activity.stopAll();
        }
    }
}
