package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.parse.Parse;

import hxh.stubs.parse.ParseStandInServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Points the app's ParseManager at a fresh stand-in server, and lets the SDK go again afterwards. */
public final class StandInParse {
    private StandInParse() {
    }

    /** Starts a stand-in and initializes ParseManager from the parse settings, as the settings screen does. */
    public static ParseStandInServer start(Context context) throws Exception {
        ParseStandInServer server = new ParseStandInServer("hxh-test");
        context.getSharedPreferences(ParseManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString("parse_server_url", server.url()).putString("parse_app_id", "hxh-test").commit();
        SessionManager.instance = null;
        ParseManager.instance = null;
        assertTrue(ParseManager.getInstance().initialize(context, true));
        return server;
    }

    /** The SDK keeps its server for the whole JVM; its package-private destroy lets the next test initialize it anew. */
    public static void stop(ParseStandInServer server) throws Exception {
        server.stop();
        Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }
}
