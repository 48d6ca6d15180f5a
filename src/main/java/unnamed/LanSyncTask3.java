/*
 * Runs one two-way data exchange over a socket that is already open, as a background task. It
 * loads local records from the AppDatabase and serialises them to a JSON array. It writes them to
 * the socket and then reads one reply, either encrypted with a key taken from the activity's
 * pairing code or as a line of JSON text. When the reply is valid, it imports the client data into
 * the activity. The writer, reader and socket are closed after every attempt. The resulting
 * Boolean picks which result runnable is posted to the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LanSyncTask3 extends AsyncTask {
    public final Socket socket;
    public final boolean secure;
    public final BufferedWriter writer;
    public final BufferedReader reader;
    public final LanSyncActivity activity;

    public LanSyncTask3(LanSyncActivity activity, Socket socket, boolean secure, BufferedWriter writer, BufferedReader reader) {
        this.socket = socket;
        this.secure = secure;
        this.writer = writer;
        this.reader = reader;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            AppDatabase db = AppDatabase.getInstance(this.activity);
            LanSyncActivity activity = this.activity;

            SecureRandom secureRandom = LanSyncActivity.secureRandom;
            JSONArray syncData = LanSyncActivity.toJsonArray(activity.loadRecords(db));

            // If the socket is closed or not connected, nothing is sent and the task reports
            // failure, but the finally block still closes the streams.
            if (!this.socket.isClosed() && this.socket.isConnected()) {

                if (this.secure) {
                    // 加密模式：先发送本地数据再接收客户端数据
                    byte[] key = FragmentStore.deriveKey(this.activity.pairingCode);
                    // The key depends only on the pairing code, so the two ends derive the same
                    // key only when they use the same code.
                    MultiTypeHolder dataHolder = new MultiTypeHolder(key, (byte) 19);

                    // 发送本地数据
                    dataHolder.writeEncryptedJson(syncData, this.writer);

                    // 接收客户端数据
                    JSONArray clientData = dataHolder.readEncryptedJson(this.reader);
                    this.activity.importSyncData(clientData);
                    return Boolean.TRUE;
                } else {
                    // 明文模式：先发送后接收
                    JSONObject request = new JSONObject();

                    // The plaintext message is a single object of the form
                    // {"type":"syncData","data":[...]}.
                    request.put("type", "syncData");
                    request.put("data", syncData);

                    // 发送数据
                    this.writer.write(request.toString());
                    // The newline marks the end of the message for a line-based reader, and the
                    // flush pushes it out before this thread blocks waiting for the reply.
                    this.writer.newLine();
                    this.writer.flush();

                    // 等待客户端响应
                    String line = LanSyncActivity.readJsonLine(this.reader);
                    // An empty line, or text that isJsonText rejects, ends the exchange as a
                    // failure without anything being imported.
                    if (!line.isEmpty() && LanSyncActivity.isJsonText(line)) {
                        JSONObject response = new JSONObject(line);

                        // A reply of any other type is rejected before import. If the "data" field
                        // is missing, getJSONArray throws, and the catch block turns that into
                        // failure.
                        if (!"syncData".equals(response.optString("type"))) {
                            return Boolean.FALSE;
                        }

                        JSONArray clientData = response.getJSONArray("data");

                        this.activity.importSyncData(clientData);
                        return Boolean.TRUE;
                    }

                    return Boolean.FALSE;
                }
            }

            return Boolean.FALSE;
        } catch (Exception e) {
            // Any exception from loading, key derivation, input and output, or JSON parsing is
            // logged here and reported as failure instead of ending the task.
            Log.w("LanSyncActivity", "服务端数据同步失败", e);
            return Boolean.FALSE;
        } finally {
            try {
                // The finally block runs after every return above, so the connection is closed
                // whether the exchange succeeded or not.
                this.writer.close();
                this.reader.close();
                if (this.socket != null && !this.socket.isClosed()) {
                    this.socket.close();
                }
            } catch (IOException e) {
                Log.w("LanSyncActivity", "关闭连接失败", e);
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Every path in doInBackground that returns gives a Boolean, so this unboxing sees TRUE or
        // FALSE.
        boolean success = (Boolean) result;
        if (success) {
            // Kind 0 is posted for a successful exchange and kind 1 for a failed one.
            this.activity.runOnUiThread(new LanSyncResultRunnable(this, (byte) 0));
        } else {
            this.activity.runOnUiThread(new LanSyncResultRunnable(this, (byte) 1));
        }
    }
}
