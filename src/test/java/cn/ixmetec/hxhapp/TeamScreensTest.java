/*
 * Drives MainActivity's team tab and the screens it starts under Robolectric, with a Parse server
 * started by StandInParse before each test and stopped after it. Tests build activities, click the
 * real buttons, fill the dialogs Robolectric records, and poll with BatchListEditTest.idleUntil
 * until background work shows up in views, preferences or activity fields. The static helpers are
 * shared with other tests: openTeamTab selects the tab, createTeam and joinAs drive the dialogs
 * until current_team_id in PreferenceHelper's preferences names the team, openTeamTabInTeam writes
 * the team straight into the local database, and secondInstall wipes local state while the server
 * keeps its rows. shows searches a view tree for an exact text.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.StandInParse;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseUser;

import hxh.stubs.parse.ParseStandInServer;

import java.util.Map;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialog2;
import unnamed.ClickActionListener2;
import unnamed.DateBarcodeFragment;
import unnamed.DateBarcodeSettingsForm;
import unnamed.OfflineOperationManager;
import unnamed.PreferenceHelper;
import unnamed.ShareTextFormatter;
import unnamed.SyncTimeStore;
import unnamed.Team;
import unnamed.TeamFragment;
import unnamed.TeamMember;

/** The team screen and the screens it opens, against the Parse stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {
    /**
     * Server for the current test; setUp starts a new one and tearDown stops it.
     */
    private ParseStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInParse.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        StandInParse.stop(server);
    }

    @Test
    public void aTeamCreatedOnTheTeamTabIsTheCurrentTeam() throws Exception {
        // The team is created in one MainActivity, and a second, separately built MainActivity
        // must load it from what the first saved.
        createTeam(Robolectric.buildActivity(MainActivity.class).setup().get(), "Shop");

        TeamFragment team = openTeamTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(BatchListEditTest.idleUntil(() -> team.tvTeamName.getText().toString().contains("Shop")));
        // The saved current_team_id must be the same id the fragment holds in teamId.
        assertEquals(PreferenceHelper.getPrefs(team.requireContext()).getString("current_team_id", ""), team.teamId);
    }

    @Test
    public void aTakenTeamNameIsRefusedAndJoinsNoTeam() throws Exception {
        createTeam(Robolectric.buildActivity(MainActivity.class).setup().get(), "Shop");
        // After secondInstall the local state is gone but the server still has "Shop", so the
        // lowercase "shop" below is expected to clash with it.
        secondInstall();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTeamTab(main);
        fillCreateForm(main, "shop");
        String taken = main.getString(R.string.team_runnable_message_4);
        // Waits until the text of team_runnable_message_4 appears anywhere in the window's view
        // tree.
        assertTrue(BatchListEditTest.idleUntil(() -> shows(main.getWindow().getDecorView(), taken)));
        // A refused name must leave current_team_id unset.
        assertTrue(TextUtils.isEmpty(PreferenceHelper.getPrefs(main).getString("current_team_id", "")));
    }

    @Test
    public void dateBarcodeSettingsSavedOnTheAdminsDateBarcodeScreenAreReadBackAndADeviceIsSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pressing btnSubmit once the team exists starts DateBarcodeManageActivity, which is read
        // back from the shadow's next started intent and built with that intent.
        createTeam(main, "Shop").btnSubmit.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DateBarcodeManageActivity.class.getName(), next.getComponent().getClassName());
        DateBarcodeManageActivity screen = Robolectric.buildActivity(DateBarcodeManageActivity.class, next).setup().get();
        // hasLoaded turns true once the screen's data has arrived; only then is the count of 7
        // tabs checked.
        assertTrue(BatchListEditTest.idleUntil(() -> screen.hasLoaded));
        assertEquals(7, screen.tabLayout.getTabCount());

        screen.tabLayout.getTabAt(1).select();
        // Idling the main looper lets the tab change place its fragment in
        // date_barcode_fragment_container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DateBarcodeSettingsForm form = (DateBarcodeSettingsForm) screen.getSupportFragmentManager().findFragmentById(R.id.date_barcode_fragment_container);
        EditText[] fields = {form.minLengthInput, form.maxLengthInput, form.warnDaysInput, form.syncIntervalInput, form.shelfLifeInput,
                form.expiryDaysInput, form.scanRetentionInput, form.printRetentionInput, form.tokenRetentionInput};
        // Values pair with fields by index: maxLengthInput, at index 1, gets "14", which is what
        // the assertion on maxBarcodeLength reads back.
        String[] values = {"8", "14", "30", "60", "365", "30", "30", "90", "30"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        form.noteShortInput.setText("Check the date");
        form.noteFullInput.setText("Check the date before selling");
        form.saveButton.performClick();
        // The save has reached settingsMap once noteShort holds the typed text; maxBarcodeLength
        // is then read as a Number, whatever its boxed type, and compared as an int.
        assertTrue(BatchListEditTest.idleUntil(() -> "Check the date".equals(screen.settingsMap.get("noteShort"))));
        assertEquals(14, ((Number) screen.settingsMap.get("maxBarcodeLength")).intValue());

        screen.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        DateBarcodeFragment devices = (DateBarcodeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.date_barcode_fragment_container);
        // ClickActionListener2, built with the devices fragment and 4, is clicked directly; the
        // dialog it shows is taken as the latest one Robolectric recorded.
        new ClickActionListener2(devices, (byte) 4).onClick(null);
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is the first child of the first child of the dialog's custom panel, so
        // this lookup depends on that layout order.
        ViewGroup box = (ViewGroup) ((ViewGroup) create.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("Till 1");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The saved device shows up as the one entry of itemList, a map whose name is "Till 1".
        assertTrue(BatchListEditTest.idleUntil(() -> screen.itemList.size() == 1));
        assertEquals("Till 1", ((Map) screen.itemList.get(0)).get("name"));
    }

    @Test
    public void anAccountAddedOnTheAuthenticatorShowsItsIssuerNameAndCurrentCode() throws Exception {
        // Clearing AppDatabase.INSTANCE makes the next getInstance open the database anew for this
        // test.
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btnShare on the team tab starts AuthenticatorActivity.
        openTeamTab(main).btnShare.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), next.getComponent().getClassName());

        AuthenticatorActivity screen = Robolectric.buildActivity(AuthenticatorActivity.class, next).setup().get();
        // Clicking the action_add menu item opens the add-account form, which is cast to
        // AlertDialog2 to reach its positive button.
        shadowOf(screen).clickMenuItem(R.id.action_add);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_account_name)).setText("alice");
        ((EditText) form.findViewById(R.id.et_manual_secret)).setText("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ");
        ((EditText) form.findViewById(R.id.et_issuer)).setText("Example");
        ((AlertDialog2) form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result of this wait is not used; the next line asserts the count itself.
        BatchListEditTest.idleUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(1, screen.adapter.getItemCount());

        // The expected code is recomputed from the same secret with ShareTextFormatter.
        byte[] key = ShareTextFormatter.decode("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ");
        long now = System.currentTimeMillis();
        RecyclerView list = screen.recyclerView;
        // layOut makes the RecyclerView bind its rows, so row 0 has its children: issuer, account
        // name and code.
        ViewGroup row = (ViewGroup) BatchListEditTest.layOut(list).getChildAt(0);
        assertEquals("Example", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("alice", ((TextView) row.getChildAt(1)).getText().toString());
        String shown = ((TextView) row.getChildAt(2)).getText().toString();
        // The row may have been bound in the 30 000 ms step before now: bound at 59 999 ms and
        // checked at 60 001 ms, the shown code is the one for now - 30 000.
        assertTrue(shown, shown.equals(ShareTextFormatter.format(key, "SHA1", 6, 30, now))
                || shown.equals(ShareTextFormatter.format(key, "SHA1", 6, 30, now - 30_000L)));
    }

    @Test
    public void aCloudRoundStartedInTheAdminsSyncMenuListsTheDifferencesOfItsSnapshot() throws Exception {
        // TeamBatchSyncTest.saveMilkInNewTeam gives an activity in a new team with a batch named
        // Milk saved.
        TeamFragment team = openTeamTab(TeamBatchSyncTest.saveMilkInNewTeam().get());
        // Child 6 of the status menu, then row 1 of the choice it opens; that run is over when
        // progressDialog is cleared.
        pressSyncMenuRow(team, 6, 1);
        assertTrue(BatchListEditTest.idleUntil(() -> team.progressDialog == null));
        // Child 7, row 0 starts CloudProductBatchRoundDiffActivity, read back from the fragment's
        // activity.
        pressSyncMenuRow(team, 7, 0);

        Intent toDiff = shadowOf(team.requireActivity()).getNextStartedActivity();
        CloudProductBatchRoundDiffActivity diff = Robolectric.buildActivity(CloudProductBatchRoundDiffActivity.class, toDiff).setup().get();
        // Waits until loading is false and the diff adapter holds exactly one entry, then looks
        // for Milk in the laid-out changes_list.
        assertTrue(BatchListEditTest.idleUntil(() -> !diff.loading && diff.diffAdapter.getItemCount() == 1));
        assertTrue(shows(BatchListEditTest.layOut(diff.findViewById(R.id.changes_list)), "Milk"));
    }

    @Test
    public void aMemberWithoutARoleIsListedAsAMemberNotAsTheAdmin() throws Exception {
        // Ann (u1) gets the role passed here and Bob an empty role.
        TeamFragment team = openTeamTabInTeam("管理员", new TeamMember("u2", "t1", "Bob", ""));
        // Two rows are expected: Ann and Bob.
        assertTrue(BatchListEditTest.idleUntil(() -> team.memberAdapter.getItemCount() == 2));
        RecyclerView list = BatchListEditTest.layOut(team.membersRecyclerView);
        // Bob's row must read exactly his name followed by the member label, since shows compares
        // whole texts.
        assertTrue(shows(list, "Bob（队员）"));
    }

    /** Presses the action of the admin's sync menu (the team tab's status button), then the row of the choice it opens. */
    private static void pressSyncMenuRow(TeamFragment team, int action, int row) throws InterruptedException {
        // The wait's result below is not asserted; if loadingDialog never shows, the lookup after
        // it fails on it.
        team.btnStatus.performClick();
        BatchListEditTest.idleUntil(() -> team.loadingDialog != null && team.loadingDialog.isShowing());
        ((ViewGroup) team.loadingDialog.findViewById(R.id.group)).getChildAt(action).performClick();
        // The latest dialog is now the choice the action opened; polling goes on until it shows
        // and has a child at index row.
        assertTrue(BatchListEditTest.idleUntil(() -> {
            ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.group);
            return ShadowDialog.getLatestDialog().isShowing() && rows != null && rows.getChildCount() > row;
        }));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.group)).getChildAt(row).performClick();
    }

    @Test
    public void aSnapshotsDifferencesScreenShowsItsLabelAndRefusesAnUnknownSnapshot() throws Exception {
        // The intent names team t1 and snapshot s1 with a label, for a snapshot the server does
        // not have.
        Intent toDiff = new Intent(RuntimeEnvironment.getApplication(), CloudProductBatchRoundDiffActivity.class)
                .putExtra("team_id", "t1").putExtra("snapshot_id", "s1").putExtra("snapshot_label", "Monday");
        CloudProductBatchRoundDiffActivity diff = Robolectric.buildActivity(CloudProductBatchRoundDiffActivity.class, toDiff).setup().get();
        // The title comes from snapshot_label at once, before loading ends.
        assertEquals("Monday", diff.titleView.getText().toString());
        BatchListEditTest.idleUntil(() -> !diff.loading);
        // Only the end of the latest toast is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("snapshot not found"));
        assertEquals(0, diff.diffAdapter.getItemCount());
    }

    /** Seeds team t1 ("Shop") with user u1 (Ann) in the given role and the other members, and opens the team tab once it shows the team. */
    static TeamFragment openTeamTabInTeam(String role, TeamMember... others) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Setting user_id to u1 makes Ann the local user.
        PreferenceHelper.getPrefs(app).edit().putString("user_id", "u1").commit();
        AppDatabase.INSTANCE = null;
        AppDatabase db = AppDatabase.getInstance(app);
        // The rows are written on a separate thread that is joined before the activity is built,
        // so the team tab finds them on its first load.
        Thread seed = new Thread(() -> {
            db.teamMemberDao().insert(new Team("t1", "Shop", "INV1", "pw"));
            db.productBatchRoundDao().insertEntity(new TeamMember("u1", "t1", "Ann", role));
            for (TeamMember other : others) {
                db.productBatchRoundDao().insertEntity(other);
            }
        });
        seed.start();
        seed.join();
        TeamFragment team = openTeamTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        BatchListEditTest.idleUntil(() -> team.tvTeamName.getText().toString().contains("Shop"));
        // The poll's result is ignored above and asserted here.
        assertTrue(team.tvTeamName.getText().toString().contains("Shop"));
        return team;
    }

    /** The app as installed anew on another device: no databases, preferences or session; the stand-in keeps its data. */
    static void secondInstall() {
        Context app = RuntimeEnvironment.getApplication();
        // Logs out, ends the session, clears both preference files, drops the singletons so each
        // getInstance builds a new one, and deletes the app's databases.
        ParseUser.logOut();
        ParseManager.getInstance().sessionManager.invalidateSession();
        PreferenceHelper.getPrefs(app).edit().clear().commit();
        app.getSharedPreferences("kafka_sync_state", Context.MODE_PRIVATE).edit().clear().commit();
        AppDatabase.INSTANCE = null;
        ParseSyncManager.instance = null;
        OfflineOperationQueue.instance = null;
        OfflineOperationManager.instance = null;
        SyncTimeStore.instance = null;
        // Deletes every database file the app lists.
        for (String name : app.databaseList()) {
            app.deleteDatabase(name);
        }
    }

    /** Creates team name (invite code Secret12, nickname Ann) on the team tab, and waits until it is the current team. */
    static TeamFragment createTeam(MainActivity main, String name) throws InterruptedException {
        TeamFragment team = openTeamTab(main);
        fillCreateForm(main, name);
        // Both the fragment's teamId and the saved current_team_id must be set before the team
        // counts as current.
        assertTrue(BatchListEditTest.idleUntil(() -> team.teamId != null
                && !TextUtils.isEmpty(PreferenceHelper.getPrefs(main).getString("current_team_id", ""))));
        return team;
    }

    /** Enters the nickname in the team tab's open join form, presses join, and waits until the team is the current one. */
    static void joinAs(TeamFragment team, Dialog form, String nickname) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_nickname)).setText(nickname);
        assertTrue(team.btnJoin.isEnabled());
        team.btnJoin.performClick();
        // The team becomes the current one in the team status refresh, posted 500 ms after the join.
        assertTrue(BatchListEditTest.idleUntil(() -> {
            // Each poll moves the main looper 500 ms on, so the delayed refresh runs within the
            // wait.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return team.teamId != null
                    && team.teamId.equals(PreferenceHelper.getPrefs(team.requireContext()).getString("current_team_id", ""));
        }));
    }

    private static void fillCreateForm(MainActivity main, String name) {
        // BatchScreensTest.fragment finds the TeamFragment in the activity.
        TeamFragment team = (TeamFragment) BatchScreensTest.fragment(main, TeamFragment.class);
        // btnEditTeam opens the create form, taken as the latest dialog.
        team.btnEditTeam.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_team_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_invite_code)).setText("Secret12");
        ((EditText) form.findViewById(R.id.et_nickname)).setText("Ann");
        // The create button must be enabled once the three fields are filled.
        assertTrue(team.btnCreate.isEnabled());
        team.btnCreate.performClick();
    }

    static TeamFragment openTeamTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Selecting menu_team in the bottom navigation shows the team tab.
        nav.setSelectedItemId(R.id.menu_team);
        return (TeamFragment) BatchScreensTest.fragment(main, TeamFragment.class);
    }

    static boolean shows(View view, String text) {
        // True at the first TextView whose whole text equals the given text; a text that only
        // contains it, such as "Bob" against "Bob（队员）", does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first: children are searched in order, and the search stops at the first
                // match.
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // No view in this subtree has the text.
        return false;
    }
}
