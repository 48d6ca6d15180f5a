/*
 * Handles acceptance of an incoming LAN sync request from a dialog button. It builds a
 * syncResponse JSON object carrying accepted=true, this device's name and the encrypted flag, and
 * shows a status naming the peer. It then hands the response, the open socket with its reader and
 * writer, and the shared cancelled flag to LanSyncRunnable2 on a new thread. The dialog and the
 * button index are not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SyncAcceptListener implements DialogInterface.OnClickListener {
    public final LanSyncActivity activity;
    public final boolean encrypted;
    public final String peerName;
    public final BufferedWriter writer;
    public final Socket socket;
    public final BufferedReader reader;
    public final AtomicBoolean cancelled;

    public SyncAcceptListener(LanSyncActivity activity, boolean encrypted, String peerName, BufferedWriter writer, Socket socket, BufferedReader reader, AtomicBoolean cancelled) {
        this.activity = activity;
        this.encrypted = encrypted;
        this.peerName = peerName;
        this.writer = writer;
        this.socket = socket;
        this.reader = reader;
        this.cancelled = cancelled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LanSyncActivity activity = this.activity;
        boolean encrypted = this.encrypted;
        String peerName = this.peerName;
        BufferedWriter writer = this.writer;
        Socket socket = this.socket;
        BufferedReader reader = this.reader;
        AtomicBoolean cancelled = this.cancelled;
        SecureRandom secureRandom = LanSyncActivity.secureRandom;

        try {
            JSONObject response;
            (response = new JSONObject()).put("type", "syncResponse");
            response.put("accepted", true);
            response.put("deviceName", activity.deviceName);
            response.put("encrypted", encrypted);
            activity.showStatus("正在与 " + peerName + " 同步数据...");
            (new Thread(new LanSyncRunnable2(activity, writer, response, socket, reader, encrypted, cancelled))).start();
        } catch (Exception e) {
            Log.w("LanSyncActivity", "同步准备失败", e);
            activity.showStatus("同步准备失败: " + e.getMessage());
            cancelled.set(true);
            if (socket != null) {
                try {
                    if (!socket.isClosed()) {
                        socket.close();
                    }
                } catch (IOException closeError) {
                    Log.w("LanSyncActivity", "关闭socket失败", closeError);
                }
            }

        }
    }
}
