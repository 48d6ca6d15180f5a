package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseQuery;

import hxh.stubs.parse.ParseStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cloud server settings screen (declared, opened by no screen): the address typed there is the one the app talks to. */
@RunWith(RobolectricTestRunner.class)
public class ParseServerSettingsTest {

    @Test
    public void theServerTypedOnTheSettingsScreenIsTheOneTheAppQueries() throws Exception {
        ParseStandInServer server = new ParseStandInServer("hxh-test");
        try {
            SessionManager.instance = null;
            ParseManager.instance = null;
            ActivityController<ParseServerSettingsActivity> screen = Robolectric.buildActivity(ParseServerSettingsActivity.class).setup();
            screen.get().serverUrlInput.setText(server.url());
            screen.get().appIdInput.setText("hxh-test");
            screen.pause();

            assertTrue(ParseManager.getInstance().initialized);
            assertEquals(0, ParseQuery.getQuery("Team").count());
        } finally {
            StandInParse.stop(server);
        }
    }
}
