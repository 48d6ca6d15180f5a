/*
 * Starts WebServerActivity, makes team-a the current team, stores one batch for team-a and one for
 * team-b, and turns the server on with the text in portInput as its password. It then calls
 * /api/data on the port the activity reports, first without and then with Basic authorization, and
 * checks that the JSON names only team-a's batch. The finally block presses the toggle again so
 * the server is switched off even when an assertion fails.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InventoryItem;
import unnamed.PreferenceHelper;

/** The local web server, started on its screen, serves the current team's batches to a client that gives the password. */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest {

    @Test
    public void servesTeamBatchesBehindPassword() throws Exception {
        WebServerActivity activity = Robolectric.buildActivity(WebServerActivity.class).setup().get();
        PreferenceHelper.getPrefs(activity).edit().putString("current_team_id", "team-a").commit();
        InventoryItem mine = new InventoryItem("6901234567892", "Milk", "2026-01-01", 30, "day", "2026-01-31", "yes", 4, "A1", "");
        mine.setTeamId("team-a");
        InventoryItem other = new InventoryItem("6909999999990", "Tea", "2026-01-01", 30, "day", "2026-01-31", "yes", 1, "B2", "");
        other.setTeamId("team-b");
        // The inserts run on a separate thread that is joined before the server starts, so both
        // rows exist when requested.
        Thread insert = new Thread(() -> {
            AppDatabase.getInstance(activity).productDao().insertEntity(mine);
            AppDatabase.getInstance(activity).productDao().insertEntity(other);
        });
        insert.start();
        insert.join();

        activity.portInput.setText("s3cret-pass");
        activity.toggleButton.performClick();
        int port = activity.port;
        try {
            // A request without an Authorization header gets 401.
            assertEquals(401, get(port, null).getResponseCode());
            HttpURLConnection ok = get(port, "s3cret-pass");
            assertEquals(200, ok.getResponseCode());
            String body;
            try (InputStream in = ok.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // A count of 1 and the missing Tea barcode show that team-b's row is not served.
            assertTrue(body, body.contains("\"count\":1") && body.contains("\"barcode\":\"6901234567892\"") && body.contains("\"quantity\":4"));
            assertFalse(body, body.contains("6909999999990"));
        } finally {
            activity.toggleButton.performClick();
        }
    }

    private static HttpURLConnection get(int port, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/data").openConnection();
        if (password != null) {
            // NO_WRAP keeps the encoded "user:password" on one line, as a header value needs.
            String basic = Base64.encodeToString(("user:" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            c.setRequestProperty("Authorization", "Basic " + basic);
        }
        return c;
    }
}
