/*
 * Runs the client side of a LAN sync handshake on a background thread. It connects to the peer's
 * service port, sends a one-line JSON syncRequest with a password proof, and reads the reply,
 * answering a challenge first if the peer sends one. It then checks acceptance and encryption, may
 * ask the user on the UI thread to allow a plaintext transfer, and passes the socket, reader and
 * writer to the activity's handleConnection. Each failure path sets statusMessage, which
 * onPostExecute shows after doInBackground returns.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.os.AsyncTask;
import android.util.Log;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SyncClientTask extends AsyncTask<Void, Void, Boolean> {
    public final LanSyncActivity activity;
    public final InetAddress address;
    public final String password;
    public final String peerName;
    public final NsdServiceInfo serviceInfo;
    /**
     * Written on the background thread and read in onPostExecute; on success onPostExecute shows a
     * fixed message instead.
     */
    public String statusMessage;
    /**
     * Holds the socket only while this task owns it; the finally block closes it if it is still
     * set.
     */
    public Socket socket;

    public SyncClientTask(LanSyncActivity activity, String peerName, InetAddress address, NsdServiceInfo serviceInfo, String password) {
        this.socket = null;
        this.peerName = peerName;
        this.address = address;
        this.serviceInfo = serviceInfo;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        LanSyncActivity activity = this.activity;
        String password = this.password;
        BufferedWriter writer = null;
        BufferedReader reader = null;
        try {
            try {
                // On a connect failure the method returns early; the finally block still runs with
                // writer and reader null.
                this.socket = LanSyncActivity.connectSocket(this.address, this.serviceInfo.getPort());
            } catch (IOException e) {
                this.statusMessage = "\u8fde\u63a5\u5931\u8d25: " + e.getMessage();
                return Boolean.FALSE;
            }
            JSONObject request = new JSONObject();
            request.put("type", "syncRequest");
            request.put("deviceName", activity.deviceName);
            // The proof is sha256Hex of the password behind a fixed prefix; the request also
            // announces proto v3 and encrypted true.
            request.put("pwdProof", LanSyncActivity.sha256Hex("hxhsync-pairing-v2:".concat(password)));
            request.put("proto", "v3");
            request.put("encrypted", true);
            writer = new BufferedWriter(new OutputStreamWriter(this.socket.getOutputStream()));
            writer.write(request.toString());
            // Every message is one line, so newLine and flush are needed before the peer can read
            // it and before this side blocks waiting for a reply.
            writer.newLine();
            writer.flush();
            reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
            // Collect lines until they form a complete JSON object or array, or grow past 10000 chars
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
                String trimmed = sb.toString().trim();
                // Lines are joined with no separator, so "{", "\"a\":1", "}" become {"a":1} and
                // the loop stops. The size check runs after each append, so text can pass 10000
                // chars by up to one line. A null line means end of stream.
                if ((trimmed.startsWith("{") && trimmed.endsWith("}")) || ((trimmed.startsWith("[") && trimmed.endsWith("]")) || sb.length() > 10000)) {
                    break;
                }
            }
            String text = sb.toString();
            // Empty when the peer closed the stream before sending any line.
            if (text.isEmpty()) {
                this.statusMessage = "\u672a\u6536\u5230\u54cd\u5e94";
                return Boolean.FALSE;
            }
            if (!LanSyncActivity.isJsonText(text)) {
                this.statusMessage = "\u6536\u5230\u65e0\u6548\u7684\u54cd\u5e94";
                return Boolean.FALSE;
            }
            JSONObject response = new JSONObject(text);
            boolean challenged = false;
            // On a challenge, response is replaced by the peer's reply to the proof, and
            // challenged records that this path was taken.
            if ("syncChallenge".equals(response.optString("type"))) {
                String challenge = response.optString("challenge", "");
                if (challenge.isEmpty()) {
                    this.statusMessage = "\u670d\u52a1\u7aef\u4e0b\u53d1\u7684\u914d\u5bf9\u6311\u6218\u65e0\u6548";
                    return Boolean.FALSE;
                }
                JSONObject proof = new JSONObject();
                proof.put("type", "syncProof");
                proof.put("proto", "v3");
                proof.put("pwdProof", LanSyncActivity.derivePairingKey(password, challenge));
                writer.write(proof.toString());
                writer.newLine();
                writer.flush();
                String proofReply = LanSyncActivity.readJsonLine(reader);
                if (proofReply.isEmpty() || !LanSyncActivity.isJsonText(proofReply)) {
                    this.statusMessage = "\u672a\u6536\u5230\u670d\u52a1\u7aef\u7684\u914d\u5bf9\u9a8c\u8bc1\u7ed3\u679c";
                    return Boolean.FALSE;
                }
                response = new JSONObject(proofReply);
                challenged = true;
            }
            // getString throws when type is missing; the outer catch turns that into the generic
            // connection error.
            if (!"syncResponse".equals(response.getString("type"))) {
                this.statusMessage = "\u672a\u77e5\u7684\u54cd\u5e94\u7c7b\u578b: " + response.optString("type", "\u672a\u77e5");
                return Boolean.FALSE;
            }
            // A response reached without a challenge is refused when isTrialOver returns true.
            if (!challenged && LanSyncActivity.isTrialOver()) {
                this.statusMessage = "\u5bf9\u65b9\u8bbe\u5907\u4e3a\u65e7\u7248\u672c\uff08v2 \u534f\u8bae\u5df2\u505c\u7528\uff09\uff0c\u8bf7\u53cc\u65b9\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c\u540e\u518d\u540c\u6b65";
                return Boolean.FALSE;
            }
            // A missing accepted field also throws and ends in the outer catch; remoteName falls
            // back to peerName.
            boolean accepted = response.getBoolean("accepted");
            String remoteName = response.optString("deviceName", this.peerName);
            if (!accepted) {
                if ("password_mismatch".equals(response.optString("reason", ""))) {
                    this.statusMessage = "\u914d\u5bf9\u5bc6\u7801\u9519\u8bef\uff0c\u5bf9\u65b9\u62d2\u7edd\u4e86\u540c\u6b65\u8bf7\u6c42";
                } else {
                    this.statusMessage = remoteName + " \u62d2\u7edd\u4e86\u540c\u6b65\u8bf7\u6c42";
                }
                return Boolean.FALSE;
            }
            // A response with no encrypted field counts as unencrypted.
            boolean encrypted = response.optBoolean("encrypted", false);
            if (!encrypted && LanSyncActivity.isTrialOver()) {
                this.statusMessage = "\u5bf9\u65b9\u8bbe\u5907\u4e3a\u65e7\u7248\u672c\uff08v2 \u534f\u8bae\u5df2\u505c\u7528\uff09\uff0c\u8bf7\u53cc\u65b9\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c\u540e\u518d\u540c\u6b65";
                return Boolean.FALSE;
            }
            if (!encrypted) {
                // Let the user confirm an unencrypted transfer on the UI thread, waiting at most 30 seconds
                AtomicBoolean confirmed = new AtomicBoolean(false);
                CountDownLatch latch = new CountDownLatch(1);
                // confirmed becomes true only if the posted SwitchTask sets it before the wait
                // below ends.
                activity.runOnUiThread(new SwitchTask(this, confirmed, latch, (byte) 21));
                try {
                    // Returns when the latch counts down or after 30 seconds. A timeout or an
                    // interrupt leaves confirmed as it was, so an unanswered prompt cancels the
                    // sync. The interrupt flag is restored.
                    latch.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (!confirmed.get()) {
                    this.statusMessage = "\u5df2\u53d6\u6d88\uff1a\u5bf9\u65b9\u4e3a\u65e7\u7248\u672c\uff0c\u660e\u6587\u4f20\u8f93\u88ab\u62d2\u7edd";
                    return Boolean.FALSE;
                }
            }
            this.statusMessage = "\u540c\u6b65\u8bf7\u6c42\u5df2\u63a5\u53d7\uff0c\u5f00\u59cb\u540c\u6b65\u6570\u636e";
            try {
                // Reuses this reader and writer, so any reply bytes already buffered by the reader
                // are not lost.
                activity.handleConnection(this.socket, reader, writer, password, encrypted);
                // The connection handler owns the socket from here on
                this.socket = null;
                return Boolean.TRUE;
            } catch (Exception e) {
                // The socket is still set here, so the finally block closes it.
                this.statusMessage = "\u6570\u636e\u540c\u6b65\u5931\u8d25: " + e.getMessage();
                return Boolean.FALSE;
            }
        } catch (Exception e) {
            this.statusMessage = "\u8fde\u63a5\u9519\u8bef: " + e.getMessage();
            Log.w("LanSyncActivity", "\u5ba2\u6237\u7aef\u540c\u6b65\u8fde\u63a5\u9519\u8bef", e);
            return Boolean.FALSE;
        } finally {
            // Close failures are only logged, so the returned result stands.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (reader != null) {
                    reader.close();
                }
                Socket socket = this.socket;
                if (socket != null) {
                    socket.close();
                    this.socket = null;
                }
            } catch (IOException e) {
                Log.w("LanSyncActivity", "\u5173\u95ed\u8fde\u63a5\u5931\u8d25", e);
            }
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // True only when handleConnection returned without throwing.
        if (result.booleanValue()) {
            this.activity.showStatus("\u540c\u6b65\u5b8c\u6210\uff01");
            ToastUtil.show(this.activity, "\u6570\u636e\u540c\u6b65\u6210\u529f");
        } else {
            this.activity.showStatus(this.statusMessage);
            ToastUtil.show(this.activity, this.statusMessage);
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        this.activity.showStatus("\u6b63\u5728\u8fde\u63a5\u5230 " + this.peerName + "...");
    }
}
