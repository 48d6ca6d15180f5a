package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The social SDK's saved error reports: the folder they are kept in, reading one back, and sending a
 * batch (a stand-in: there is no server for them here, so nothing is sent and the files stay).
 */
public final class ReportFiles {

    private ReportFiles() {
    }

    public static File getReportsDir() {
        Context context = AppContext.applicationContext;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    public static JSONObject readReport(String fileName) {
        File dir = getReportsDir();
        if (dir == null || fileName == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(new File(dir, fileName))) {
            byte[] bytes = new byte[(int) new File(dir, fileName).length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static void submit(String edge, JSONArray reports, ReportCallback callback) {
    }
}
