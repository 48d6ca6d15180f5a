/*
 * Checks the Parse SDK wiring against the StandInParse server under a plain Application. A user
 * signed up through ParseUser must be the user Bound reports, and TeamMemberParse and TeamParse
 * rows saved through the SDK must come back from queries filtered by teamId and by name.
 * SessionManager.ensureSession for team t1 and user u1 must return false.
 */
package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import hxh.stubs.keystore.AndroidKeyStoreProvider;
import hxh.stubs.parse.ParseStandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Bound;
import unnamed.Team;
import unnamed.TeamMember;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParseBackendTest {
    private ParseStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = StandInParse.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        StandInParse.stop(server);
    }

    @Test
    public void teamRowsSavedThroughTheSdkAreFoundByTeamAndCloudSessionsAreRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        ParseUser admin = new ParseUser();
        admin.setUsername("admin");
        admin.setPassword("secret");
        admin.signUp();
        // signUp assigns the object id that Bound must then report as the user id.
        assertEquals(admin.getObjectId(), Bound.getInstance(context).getUserId());

        TeamMemberParse.fromMember(new TeamMember("u1", "t1", "Ann", "admin")).save();
        // Members in two teams give the teamId filter a row to leave out.
        TeamMemberParse.fromMember(new TeamMember("u2", "t2", "Bob", "member")).save();
        List<TeamMemberParse> members = ParseQuery.getQuery(TeamMemberParse.class).whereEqualTo("teamId", "t1").find();
        assertEquals(1, members.size());
        assertEquals("u1", members.get(0).getString("userId"));
        assertEquals("Ann", members.get(0).getString("name"));

        TeamParse.fromTeam(new Team("t1", "Shop", "INV1", "pw")).save();
        assertEquals(1, ParseQuery.getQuery("Team").whereEqualTo("name", "Shop").count());
        // A name with no saved row counts 0.
        assertEquals(0, ParseQuery.getQuery("Team").whereEqualTo("name", "Other").count());

        // ensureSession is expected to return false for t1 and u1.
        assertFalse(SessionManager.getInstance(context).ensureSession("t1", "u1"));
    }
}
