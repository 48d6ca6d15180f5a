package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import hxh.stubs.parse.ParseStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The cloud server settings screen (declared, opened by no screen): the address typed there is the one the app talks to. */
@RunWith(RobolectricTestRunner.class)
public class ParseServerSettingsTest {

    /** Types the address on the settings screen and leaves it. */
    private static void pointAt(ParseStandInServer server) {
        ActivityController<ParseServerSettingsActivity> screen = Robolectric.buildActivity(ParseServerSettingsActivity.class).setup();
        screen.get().serverUrlInput.setText(server.url());
        screen.get().appIdInput.setText("hxh-test");
        screen.pause();
    }

    @Test
    public void theServerTypedOnTheSettingsScreenIsTheOneTheAppQueriesAlsoWhenChanged() throws Exception {
        ParseStandInServer first = new ParseStandInServer("hxh-test");
        ParseStandInServer second = new ParseStandInServer("hxh-test");
        try {
            // Granted at install on a device; the SDK's offline queue, which a new start ends, needs it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
            SessionManager.instance = null;
            ParseManager.instance = null;
            pointAt(first);
            assertTrue(ParseManager.getInstance().initialized);
            new ParseObject("Note").save();
            assertEquals(1, ParseQuery.getQuery("Note").count());

            pointAt(second);
            assertEquals(0, ParseQuery.getQuery("Note").count());
        } finally {
            second.stop();
            StandInParse.stop(first);
        }
    }
}
