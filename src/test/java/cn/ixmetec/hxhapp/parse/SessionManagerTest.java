/*
 * Exercises SessionManager on three points. The first is which ParseException values count as
 * session errors. The second is when a fresh login is due, based on saved credentials and the
 * stored last-login time. The third is that ensureSession refuses blank team or user names while
 * the device id stays stable across a new instance. setUp clears the static singleton so each test
 * begins from getInstance.
 */
package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.parse.ParseException;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        SessionManager.instance = null;
    }

    @Test
    public void sessionErrorsAreTheOnesThatTriggerARetry() {
        // Codes 209 and 119 count as session errors. Code 141 counts with either message shown
        // here but not with a null message. Code 100 does not count, and neither does a null
        // exception.
        assertTrue(SessionManager.isSessionError(new ParseException(209, "x")));
        assertTrue(SessionManager.isSessionError(new ParseException(119, "x")));
        assertTrue(SessionManager.isSessionError(new ParseException(141, "Invalid session token")));
        assertTrue(SessionManager.isSessionError(new ParseException(141, "你不是该团队的成员")));
        assertFalse(SessionManager.isSessionError(new ParseException(100, "i/o failure")));
        assertFalse(SessionManager.isSessionError(new ParseException(141, null)));
        assertFalse(SessionManager.isSessionError(null));
    }

    @Test
    public void reLoginIsNeededWithoutALoginOrAfterThirtyDays() {
        SessionManager sessions = SessionManager.getInstance(context);
        assertTrue(sessions.needReLogin());
        sessions.saveCredentials("team", "pw", "admin", "apw");
        assertFalse(sessions.needReLogin());
        assertTrue(sessions.hasSavedCredentials());
        // Backdating the last login to 31 days ago passes the thirty-day limit, so needReLogin
        // turns true even though credentials are still saved.
        sessions.encryptedPrefs.edit()
                .putLong("session_last_login_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit();
        assertTrue(sessions.needReLogin());
        // clearCredentials removes the saved team password as well, so its getter returns null
        // afterwards.
        sessions.clearCredentials();
        assertFalse(sessions.hasSavedCredentials());
        assertEquals(null, sessions.getSavedTeamPassword());
    }

    @Test
    public void blankTeamOrUserGetsNoSessionAndTheDeviceIdIsKept() {
        SessionManager sessions = SessionManager.getInstance(context);
        assertFalse(sessions.ensureSession("", "u1"));
        // A lone space is treated as blank, just like the empty team name above.
        assertFalse(sessions.ensureSession("t1", " "));
        String deviceId = sessions.getDeviceId();
        assertFalse(deviceId.isEmpty());
        SessionManager.instance = null;
        assertEquals(deviceId, SessionManager.getInstance(context).getDeviceId());
    }
}
