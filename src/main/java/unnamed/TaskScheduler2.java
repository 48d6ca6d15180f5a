package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * State of two jobs. For the team screen it is the shared status refresher: the main-thread handler,
 * the task pending under each key and each key's last run time. For the check main screen's
 * commodity download it holds the progress dialog, the cache path the list is saved to and the
 * activity, and as the download's callback it saves the list and hands the file to the import.
 */
public final class TaskScheduler2 implements Callback {
    public static TaskScheduler2 instance;

    public Object handler;
    public Object pendingTasks;
    public Object lastRunTimes;

    public AlertDialog dialog;
    public String cachePath;
    public Object activity;

    @Override
    public void onFailure(Call call, IOException e) {
        Activity host = (Activity) this.activity;
        host.runOnUiThread(() -> {
            this.dialog.dismiss();
            Toast.makeText(host, e.getMessage(), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            if (response.body() != null) {
                response.close();
            }
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(this.cachePath)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            new File(this.cachePath).delete();
            onFailure(call, e);
            return;
        }
        ((Activity) this.activity).runOnUiThread(new SwitchTask(this, this.cachePath, this.dialog, (byte) 25));
    }
}
