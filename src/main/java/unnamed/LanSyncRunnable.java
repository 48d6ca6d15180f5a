/*
 * Runs one LAN-sync step for the activity, chosen by a kind byte. Most kinds are short UI updates,
 * while kind 3 runs the client flow and kind 13 the server flow, both doing blocking socket work.
 * The two flows report outcomes by posting further instances of this class, or error runnables,
 * through runOnUiThread, and both call stopAll when they end. Messages come from string resources
 * on the activity and go through showMessage.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public final class LanSyncRunnable implements Runnable {
    /**
     * Values 0 to 16 have their own case; any other value resets the buttons and hides the
     * progress and result views.
     */
    public final byte kind;
    public final EnhancedLanSyncActivity activity;

    public LanSyncRunnable(EnhancedLanSyncActivity enhancedLanSyncActivity, byte kind) {
        this.kind = kind;
        this.activity = enhancedLanSyncActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EnhancedLanSyncActivity enhancedLanSyncActivity = this.activity;
        switch (this.kind) {
            case 0:
                TextView textView = enhancedLanSyncActivity.resultDetailText;
                // resultDetailText may not exist yet, so the update is skipped when it is null.
                if (textView != null) {
                    textView.setText(enhancedLanSyncActivity.getString(2131887292));
                    return;
                }
                return;
            case 1:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887318));
                return;
            case 2:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887317));
                enhancedLanSyncActivity.startConnection();
                return;
            case 3:
                try {
                    enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887307, enhancedLanSyncActivity.ssid));
                    // The result picks the path. -1 ends with only the finally block running, and
                    // 0 posts kind 4, which shows a dialog carrying the ssid and pairing code. Any
                    // other value goes on to the socket connection.
                    int iConnectWifi = enhancedLanSyncActivity.connectToWifi(enhancedLanSyncActivity.ssid, enhancedLanSyncActivity.pairingCode);
                    if (iConnectWifi != -1) {
                        if (iConnectWifi != 0) {
                            Thread.sleep(2000L);
                            enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887320));
                            String gatewayIp = enhancedLanSyncActivity.getGatewayIp();
                            // A missing gateway falls back to a fixed address, so the connect
                            // attempt still has a target.
                            if (gatewayIp == null || gatewayIp.isEmpty()) {
                                gatewayIp = "192.168.49.1";
                            }
                            enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887316, gatewayIp));
                            InetAddress byName = InetAddress.getByName(gatewayIp);
                            // The reachability probe only advises: failing it within 5 seconds
                            // logs a warning, but the socket connect still follows.
                            if (!byName.isReachable(5000)) {
                                Log.w("EnhancedLanSync", "服务器不可达，但仍尝试连接...");
                            }
                            Socket socket = new Socket();
                            // Connects to port 8888 with a 10-second connect timeout. The
                            // 30-second read timeout then makes a silent peer raise
                            // SocketTimeoutException instead of blocking indefinitely.
                            socket.connect(new InetSocketAddress(byName, 8888), 10000);
                            socket.setSoTimeout(30000);
                            enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887313));
                            // clientHandshake returns the reader and writer in its first and
                            // second fields, and receiveAndReply uses them for the exchange.
                            PoiSheetRows poiSheetRowsClientHandshake = enhancedLanSyncActivity.clientHandshake(socket);
                            enhancedLanSyncActivity.receiveAndReply((BufferedReader) poiSheetRowsClientHandshake.first, (BufferedWriter) poiSheetRowsClientHandshake.second);
                        } else {
                            enhancedLanSyncActivity.runOnUiThread(new LanSyncRunnable(enhancedLanSyncActivity, (byte) 4));
                        }
                    }
                } catch (SocketTimeoutException unused) {
                    // A timeout during connect or reads maps to kind 5, and a refused connection
                    // to kind 6. Any other exception goes to an error runnable with the exception
                    // attached.
                    enhancedLanSyncActivity.runOnUiThread(new LanSyncRunnable(enhancedLanSyncActivity, (byte) 5));
                } catch (ConnectException unused2) {
                    enhancedLanSyncActivity.runOnUiThread(new LanSyncRunnable(enhancedLanSyncActivity, (byte) 6));
                } catch (Exception e) {
                    enhancedLanSyncActivity.runOnUiThread(new ErrorReportRunnable(enhancedLanSyncActivity, e, (byte) 0));
                } finally {
                    // Runs on every exit, including the -1 and 0 paths and all failures, so
                    // stopAll is called after each client attempt whatever the outcome.
                    enhancedLanSyncActivity.stopAll();
                }
                return;
            case 4:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887353));
                // The title and message are set directly on the builder's params object, and the
                // message is filled with the ssid and pairing code.
                AlertBuilder alertBuilder = new AlertBuilder(enhancedLanSyncActivity, 2131951970);
                String title = enhancedLanSyncActivity.getString(2131887362);
                AlertParams dialogParams = (AlertParams) alertBuilder.params;
                dialogParams.title = title;
                dialogParams.message = enhancedLanSyncActivity.getString(2131887361, enhancedLanSyncActivity.ssid, enhancedLanSyncActivity.pairingCode);
                alertBuilder.setPositiveButton(enhancedLanSyncActivity.getString(2131887249), new ActionDialogClickListener(enhancedLanSyncActivity, (byte) 11));
                alertBuilder.setNegativeButton(enhancedLanSyncActivity.getString(2131887250), new ActionDialogClickListener(enhancedLanSyncActivity, (byte) 12));
                alertBuilder.setNeutralButton(enhancedLanSyncActivity.getString(2131887124), null);
                AlertDialog2 appAlertDialog = alertBuilder.create();
                appAlertDialog.show();
                enhancedLanSyncActivity.styleDialogButtons(appAlertDialog);
                return;
            case 5:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887311));
                return;
            case 6:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887312));
                return;
            case 7:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887351));
                return;
            case 8:
                // Kinds 8 and 15 make the progress view visible, clear its failed state and zero
                // its steps before a pairing run. Kinds 9, 10 and 16 then advance it to two or
                // three steps.
                enhancedLanSyncActivity.pairingProgress.setVisibility(0);
                enhancedLanSyncActivity.pairingProgress.setFailed(false);
                enhancedLanSyncActivity.pairingProgress.setCompletedSteps(0);
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887338));
                return;
            case 9:
                enhancedLanSyncActivity.pairingProgress.setCompletedSteps(2);
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887341));
                return;
            case 10:
                enhancedLanSyncActivity.pairingProgress.setCompletedSteps(3);
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887346));
                // Step three also raises a toast alongside the status message.
                ToastUtil.show(enhancedLanSyncActivity, enhancedLanSyncActivity.getString(2131887357));
                return;
            case 11:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887326));
                ToastUtil.show(enhancedLanSyncActivity, enhancedLanSyncActivity.getString(2131887262));
                return;
            case 12:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887324));
                return;
            case 13:
                try {
                    // The listening socket is kept on the activity, and the timeout and accept
                    // below go through that field.
                    enhancedLanSyncActivity.serverSocket = new ServerSocket(8888);
                    String localIpAddress = EnhancedLanSyncActivity.getLocalIpAddress();
                    enhancedLanSyncActivity.onDeviceFound(localIpAddress);
                    String string;
                    Object[] objArr = new Object[2];
                    // When no local address is found, a fallback resource string is shown in its
                    // place, next to port 8888.
                    if (localIpAddress != null && !localIpAddress.isEmpty()) {
                        string = localIpAddress;
                    } else {
                        string = enhancedLanSyncActivity.getString(2131887261);
                    }
                    objArr[0] = string;
                    objArr[1] = 8888;
                    enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887358, objArr));
                    // accept waits at most 300000 ms (five minutes); on expiry, the
                    // SocketTimeoutException handler posts kind 14.
                    enhancedLanSyncActivity.serverSocket.setSoTimeout(300000);
                    Socket socketAccept = enhancedLanSyncActivity.serverSocket.accept();
                    enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887308, socketAccept.getInetAddress().getHostAddress()));
                    PoiSheetRows poiSheetRowsServerHandshake = enhancedLanSyncActivity.serverHandshake(socketAccept);
                    // A null handshake result skips the exchange and goes straight to the finally
                    // block.
                    if (poiSheetRowsServerHandshake != null) {
                        enhancedLanSyncActivity.sendAndReceive((BufferedReader) poiSheetRowsServerHandshake.first, (BufferedWriter) poiSheetRowsServerHandshake.second);
                    }
                } catch (SocketTimeoutException unused3) {
                    Log.e("EnhancedLanSync", "等待客户端连接超时");
                    enhancedLanSyncActivity.runOnUiThread(new LanSyncRunnable(enhancedLanSyncActivity, (byte) 14));
                } catch (Exception e2) {
                    Log.e("EnhancedLanSync", "服务器错误", e2);
                    enhancedLanSyncActivity.runOnUiThread(new ErrorReportRunnable(enhancedLanSyncActivity, e2, (byte) 3));
                } finally {
                    // Called after every server attempt, whether it succeeded or failed.
                    enhancedLanSyncActivity.stopAll();
                }
                return;
            case 14:
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887350));
                return;
            case 15:
                enhancedLanSyncActivity.pairingProgress.setVisibility(0);
                enhancedLanSyncActivity.pairingProgress.setFailed(false);
                enhancedLanSyncActivity.pairingProgress.setCompletedSteps(0);
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887342));
                return;
            case 16:
                enhancedLanSyncActivity.pairingProgress.setCompletedSteps(2);
                enhancedLanSyncActivity.showMessage(enhancedLanSyncActivity.getString(2131887337));
                return;
            default:
                // Re-enables both start buttons and hides the progress view, success image and
                // result layout; 8 is View.GONE.
                enhancedLanSyncActivity.startHotspotBtn.setEnabled(true);
                enhancedLanSyncActivity.scanToConnectBtn.setEnabled(true);
                enhancedLanSyncActivity.pairingProgress.setVisibility(8);
                enhancedLanSyncActivity.successImage.setVisibility(8);
                enhancedLanSyncActivity.resultLayout.setVisibility(8);
                return;
        }
    }
}
