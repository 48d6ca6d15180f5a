/*
 * Exercises the team tab's menu buttons and the QR scanners under Robolectric, against a Parse
 * server that StandInParse starts before each test and stops after it. Camera permission is
 * granted so the scanner activities can run. Most tests press a button on a TeamFragment, take the
 * started intent from the activity's shadow and build the target screen from it. They then wait
 * with BatchListEditTest.idleUntil for cloud work to settle before checking the screen, the stored
 * preferences or the members the server lists. The QR helpers either run
 * SmartQRCodeScannerActivity on a camera frame or feed it a result intent directly, and hand that
 * result back to the calling screen.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.parse.StandInParse;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.google.zxing.BarcodeFormat;
import com.parse.ParseCloud;

import hxh.stubs.camera.FrameSource;
import hxh.stubs.parse.ParseStandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialog2;
import unnamed.CommonUtils;
import unnamed.PreferenceHelper;
import unnamed.TeamFragment;
import unnamed.TeamMember;

/** The team menu's screens and scanners, opened from the team tab, against the Parse stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeamMenuTest {
    /**
     * Holds the image files that the camera frame is read from; JUnit deletes the folder after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept from setUp so tearDown stops the same server.
     */
    private ParseStandInServer server;
    /**
     * The main screen of the current test; adminTeamTab sets it from the fragment's activity,
     * other tests assign it directly, and next() and string lookups use it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandInParse.start(RuntimeEnvironment.getApplication());
        // Granted on the application before any scanner activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        StandInParse.stop(server);
        // Clears the frame path that the second-install test sets, so a later scanner does not
        // read that test's invite image.
        System.clearProperty(FrameSource.PROPERTY);
    }

    /**
     * The team tab of user u1, the admin of team t1 ("Shop") on this device, with the other members given.
     * The role comparisons that would show the admin buttons are emptied in the source, so the tests press
     * them while they are hidden.
     */
    private TeamFragment adminTeamTab(TeamMember... others) throws Exception {
        TeamFragment team = TeamScreensTest.openTeamTabInTeam("管理员", others);
        // Tests read main through the field, so it is taken from the fragment's own activity.
        main = (MainActivity) team.requireActivity();
        return team;
    }

    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // checks a new start; a click that started another screen fails on the assertion below.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Shows the code to the camera of the QR scanner that the caller opened, and hands the scan back to it. */
    private void scan(Activity caller, String code) throws Exception {
        // The code's image is prepared in this test's temporary folder before the scanner opened
        // by caller is run on it.
        BarcodeScannerActivityTest.showToCamera(folder, code, BarcodeFormat.QR_CODE);
        scanTheCamerasFrame(caller);
    }

    /** Runs the QR scanner that the caller opened on what the camera sees, and hands the scan back to it. */
    private static void scanTheCamerasFrame(Activity caller) throws InterruptedException {
        // The caller must have started the scanner for a result; the same request intent is handed
        // to receiveResult below, so the result reaches the caller as the answer to that request.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(SmartQRCodeScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        SmartQRCodeScannerActivity scanner = Robolectric.buildActivity(SmartQRCodeScannerActivity.class, request.intent).setup().get();
        // The scanner finishes once it has a result; waiting for that ensures its result code and
        // intent are set before they are read.
        BatchListEditTest.idleUntil(scanner::isFinishing);
        shadowOf(caller).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Hands the text back to the screen as the result of the QR scanner that it opened. */
    private static void scanned(Activity screen, String text) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SmartQRCodeScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        // Skips the camera altogether: the text goes back under the qrContent extra with
        // RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("qrContent", text));
    }

    /** Bob joins team Shop with its password from another device, through the stand-in's joinTeam. */
    private static void bobJoinsShopFromAnotherDevice() throws Exception {
        // joinOption gives the team by its name Shop, with password Secret12; memberName and
        // deviceId identify the joining member as Bob on device-2.
        HashMap<String, Object> join = new HashMap<>();
        join.put("joinOption", "Shop");
        join.put("password", "Secret12");
        join.put("memberName", "Bob");
        join.put("deviceId", "device-2");
        // ParseCloud.callFunction blocks until the server answers, so it runs through offMain
        // rather than on the main thread.
        BatchListEditTest.offMain(() -> ParseCloud.callFunction("joinTeam", join));
    }

    /** The members that the stand-in lists for the team. */
    private static List<Map> standInMembers(String teamId) throws Exception {
        HashMap<String, Object> ofTeam = new HashMap<>();
        ofTeam.put("teamId", teamId);
        Map<String, Object> answer = BatchListEditTest.offMain(() -> ParseCloud.callFunction("getTeamMembers", ofTeam));
        // The members entry is cast unchecked to a list of maps; tests read its size and the name
        // key of its entries.
        return (List<Map>) answer.get("members");
    }

    @Test
    public void theEventLogListsTheBatchSavedOnTheForm() throws Exception {
        // saveMilkInNewTeam leaves a team with one milk batch of quantity 3, which the log is
        // expected to list as Milk ×3.
        main = TeamBatchSyncTest.saveMilkInNewTeam().get();
        TeamScreensTest.openTeamTab(main).btnExtraB.performClick();
        EventLogActivity log = Robolectric.buildActivity(EventLogActivity.class, next(main, EventLogActivity.class)).setup().get();
        // Waits until loading ends with one log entry, then lays the list out so its row views
        // exist before their text is searched.
        assertTrue(BatchListEditTest.idleUntil(() -> !log.loading && log.logs.size() == 1));
        assertTrue(TeamScreensTest.shows(BatchListEditTest.layOut(log.recyclerView), "Milk ×3"));
        // records_total is formatted with the long 1L.
        assertEquals(log.getString(R.string.records_total, 1L), log.countText.getText().toString());
    }

    @Test
    public void memberManagementEndsItsRefreshWhenNoSessionCanBeHad() throws Exception {
        // On the admin tab, copyInviteCodeButton starts member management with teamId t1.
        adminTeamTab().copyInviteCodeButton.performClick();
        Intent toMembers = next(main, MemberManagementActivity.class);
        assertEquals("t1", toMembers.getStringExtra("teamId"));
        MemberManagementActivity members = Robolectric.buildActivity(MemberManagementActivity.class, toMembers).setup().get();
        // Once loading ends without a session, the screen must show session_expired_logout, stop
        // its refresh spinner and stay open.
        BatchListEditTest.idleUntil(() -> !members.loading);
        assertEquals(members.getString(R.string.session_expired_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(members.refreshLayout.isRefreshing());
        assertFalse(members.isFinishing());
    }

    @Test
    public void theAdminSeesBothMembersOfTheCreatedTeamAndRemovesTheOther() throws Exception {
        // Here the team is created through the server, so member management can load real members.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.createTeam(main, "Shop");
        bobJoinsShopFromAnotherDevice();

        team.copyInviteCodeButton.performClick();
        MemberManagementActivity members = Robolectric.buildActivity(MemberManagementActivity.class, next(main, MemberManagementActivity.class)).setup().get();
        // Two rows are expected: Ann, whom the list must show, and Bob, who joined from the other
        // device.
        assertTrue(BatchListEditTest.idleUntil(() -> members.memberAdapter.getItemCount() == 2));
        RecyclerView list = BatchListEditTest.layOut(members.findViewById(R.id.membersRecyclerView));
        View bob = null;
        // Keeps the row view whose text shows Bob, since that view takes the long click below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TeamScreensTest.shows(list.getChildAt(i), "Bob")) {
                bob = list.getChildAt(i);
            }
        }
        assertTrue(TeamScreensTest.shows(list, "Ann"));

        // A long click on Bob's row opens a prompt whose custom view holds text fields.
        bob.performLongClick();
        AlertDialog2 prompt = (AlertDialog2) ShadowDialog.getLatestDialog();
        // The first field inside the custom view's first child has Ann typed into it before the
        // prompt is confirmed.
        ViewGroup fields = (ViewGroup) ((ViewGroup) prompt.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("Ann");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One row left and no Bob on the laid-out list; the server's own member list is checked as
        // well, so the removal reached the cloud and not just the adapter.
        assertTrue(BatchListEditTest.idleUntil(() -> members.memberAdapter.getItemCount() == 1));
        assertFalse(TeamScreensTest.shows(BatchListEditTest.layOut(list), "Bob"));
        assertEquals(1, standInMembers(team.teamId).size());
    }

    @Test
    public void theAdminsTeamSecurityDialogLoadsTheCreatedTeamFromTheCloud() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.createTeam(main, "Shop");
        // btnExtraA opens the team security dialog; the first child of its custom content is the
        // summary TextView.
        team.btnExtraA.performClick();
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        TextView summary = (TextView) content.getChildAt(0);
        // team_fragment_text_11 followed by the member count; the newly created team has 1 member,
        // so the summary must contain that label plus 1.
        String memberCount = main.getString(R.string.team_fragment_text_11) + "1";
        // The summary is filled once the cloud answers, so this waits rather than reading it at
        // once.
        assertTrue(BatchListEditTest.idleUntil(() -> summary.getText().toString().contains(memberCount)));
        assertTrue(summary.getText().toString().contains(main.getString(R.string.team_fragment_text_12) + "Shop"));
    }

    @Test
    public void theNotificationSettingsRefuseToEnableWithoutAnAddressAndShowTheChosenProviderAndTime() throws Exception {
        // btnAddMember on the admin tab starts TeamNotificationSettingsActivity.
        adminTeamTab().btnAddMember.performClick();
        TeamNotificationSettingsActivity settings = Robolectric.buildActivity(TeamNotificationSettingsActivity.class,
                next(main, TeamNotificationSettingsActivity.class)).setup().get();
        // The content becomes visible when loading ends; with nothing configured the banner reads
        // team_notification_not_configured and the loading layout is gone.
        BatchListEditTest.idleUntil(() -> settings.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(settings.getString(R.string.team_notification_not_configured), settings.statusBanner.getText().toString());
        assertEquals(View.GONE, settings.loadingLayout.getVisibility());

        // Enabling with no address shows settings_action_click_listener_message in noticeText and
        // leaves the switch off.
        settings.enableButton.performClick();
        assertEquals(settings.getString(R.string.settings_action_click_listener_message), settings.noticeText.getText().toString());
        assertFalse(settings.enabledSwitch.isChecked());

        // Provider chip 1 shows the secret field and chip 4 hides it again, so the field follows
        // the chosen provider.
        settings.providerChips[1].performClick();
        assertEquals(View.VISIBLE, settings.secretLayout.getVisibility());
        settings.providerChips[4].performClick();
        assertEquals(View.GONE, settings.secretLayout.getVisibility());
        // Reminder chip 3 sets the time text to 18:00.
        settings.reminderTimeChips[3].performClick();
        assertEquals("18:00", settings.reminderTimeText.getText().toString());
    }

    @Test
    public void aRecordOfTheTeamsRoundSnapshotIsAddedToTheLegacyWatchAndListed() throws Exception {
        // One milk batch expiring 2030-01-31 is saved for team t1 on the server, then a new round
        // labelled Monday is started, so that round's snapshot holds this batch.
        HashMap<String, Object> batch = new HashMap<>();
        batch.put("barcode", "6901234567892");
        batch.put("productName", "Milk");
        batch.put("expirationDate", "2030-01-31");
        HashMap<String, Object> save = new HashMap<>();
        save.put("teamId", "t1");
        save.put("productBatch", batch);
        BatchListEditTest.offMain(() -> ParseCloud.callFunction("syncSingleProductBatch", save));
        BatchListEditTest.offMain(() -> ParseCloud.callFunction("startNewProductBatchRound", CommonUtils.mapOfPairs("teamId", "t1", "label", "Monday")));

        // current_team_id is committed as t1 before the settings screen is built, so the screens
        // below work on that team.
        PreferenceHelper.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("current_team_id", "t1").commit();
        TeamNotificationSettingsActivity settings = Robolectric.buildActivity(TeamNotificationSettingsActivity.class).setup().get();
        // sendTestButton starts TeamLegacyWatchActivity.
        settings.sendTestButton.performClick();
        TeamLegacyWatchActivity watch = Robolectric.buildActivity(TeamLegacyWatchActivity.class, next(settings, TeamLegacyWatchActivity.class)).setup().get();
        // requestInFlight drops once the snapshot has loaded; one item and the label Monday come
        // from the round started above.
        assertTrue(BatchListEditTest.idleUntil(() -> !watch.requestInFlight));
        assertEquals(1, watch.legacyItems.size());
        assertEquals("Monday", watch.snapshotLabel);

        ((CheckBox) ((ViewGroup) watch.itemListContainer.getChildAt(0)).getChildAt(0)).setChecked(true);
        // The first row's checkbox, its first child, was checked, so submitting adds that one
        // record; allItems then lists it with productName Milk.
        watch.submitButton.performClick();
        assertTrue(BatchListEditTest.idleUntil(() -> watch.allItems.size() == 1));
        assertEquals("Milk", ((Map) watch.allItems.get(0)).get("productName"));
    }

    @Test
    public void anAdminDeletingTheTeamLeavesItOnThisDeviceWhenTheCloudRefuses() throws Exception {
        // The admin tab has Bob as a second member of t1, given locally through adminTeamTab.
        TeamFragment team = adminTeamTab(new TeamMember("u2", "t1", "Bob", "member"));
        // btnRefresh begins the delete: a first dialog is confirmed with its positive button, then
        // a second dialog must show btn_confirm before it is pressed.
        team.btnRefresh.performClick();
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        String failure = main.getString(R.string.tip_leave_no_team);
        View screen = main.getWindow().getDecorView();
        // Afterwards the tip_leave_no_team text must be on screen, the fragment must hold no team
        // id, the current team preference must be empty and no round must be found for u1.
        assertTrue(BatchListEditTest.idleUntil(() -> TeamScreensTest.shows(screen, failure) && team.teamId == null));
        assertTrue(TextUtils.isEmpty(PreferenceHelper.getPrefs(main).getString("current_team_id", "")));
        assertEquals(null, BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).productBatchRoundDao().findEntityById("u1")));
    }

    @Test
    public void theAdminLeavesTheCreatedTeamThatAnotherMemberJoinedAndTheStandInKeepsOnlyTheOther() throws Exception {
        // The team is created on a first main screen; the second main screen below opens its team
        // tab and reads the team id that creation stored.
        TeamScreensTest.createTeam(Robolectric.buildActivity(MainActivity.class).setup().get(), "Shop");
        bobJoinsShopFromAnotherDevice();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.openTeamTab(main);
        String teamId = PreferenceHelper.getPrefs(main).getString("current_team_id", "");
        // Waits for both members, the creator and Bob, before leaving.
        assertTrue(BatchListEditTest.idleUntil(() -> team.memberAdapter.getItemCount() == 2));

        // The same two-step confirmation as in the delete test above.
        team.btnRefresh.performClick();
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(BatchListEditTest.idleUntil(() -> team.teamId == null));
        // Unlike that test, no tip_leave_no_team text shows here, and the server's list for the
        // old team id keeps one member, Bob.
        assertFalse(TeamScreensTest.shows(main.getWindow().getDecorView(), main.getString(R.string.tip_leave_no_team)));
        assertTrue(TextUtils.isEmpty(PreferenceHelper.getPrefs(main).getString("current_team_id", "")));
        List<Map> members = standInMembers(teamId);
        assertEquals("Bob", members.get(0).get("name"));
        assertEquals(1, members.size());
    }

    @Test
    public void anUnknownScannedInviteShowsTheRefusalAndJoinsNoTeam() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.openTeamTab(main);
        // btnEditAdmin opens the join form; its btn_clear_team_name starts
        // TeamInviteScannerActivity for a result.
        team.btnEditAdmin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_team_name).performClick();
        ShadowActivity.IntentForResult toInvite = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TeamInviteScannerActivity.class.getName(), toInvite.intent.getComponent().getClassName());
        TeamInviteScannerActivity invite = Robolectric.buildActivity(TeamInviteScannerActivity.class, toInvite.intent).setup().get();
        // The invite scanner returns the text after the HXHAPP_TEAM_INVITE: prefix,
        // abcdefghijklmnop1234, as inviteToken.
        scan(invite, "HXHAPP_TEAM_INVITE:abcdefghijklmnop1234");
        assertEquals("abcdefghijklmnop1234", shadowOf(invite).getResultIntent().getStringExtra("inviteToken"));
        // Handing the scanner's result to the main screen makes it redeem the token with the
        // server.
        shadowOf(main).receiveResult(toInvite.intent, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());

        // team_runnable_message_6 wraps the server's refusal text; the loading dialog must be
        // closed and no current team stored.
        String failure = main.getString(R.string.team_runnable_message_6, "this invite is unknown or has expired");
        View screen = main.getWindow().getDecorView();
        assertTrue(BatchListEditTest.idleUntil(() -> TeamScreensTest.shows(screen, failure)));
        assertFalse(team.loadingDialog.isShowing());
        assertTrue(TextUtils.isEmpty(PreferenceHelper.getPrefs(main).getString("current_team_id", "")));
    }

    @Test
    public void aSecondInstallJoinsTheTeamByScanningTheAdminsInviteQr() throws Exception {
        ActivityController<MainActivity> adminDevice = Robolectric.buildActivity(MainActivity.class).setup();
        main = adminDevice.get();
        TeamFragment admin = TeamScreensTest.createTeam(main, "Shop");
        // leaveTeamButton on the admin's tab shows a dialog whose iv_qr image receives the invite
        // QR.
        admin.leaveTeamButton.performClick();
        Dialog[] shown = new Dialog[1];
        // Polls the shown dialogs until one is showing an iv_qr with an image; shown is a
        // one-element array so the lambda can store the match.
        assertTrue(BatchListEditTest.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                ImageView qr = dialog.findViewById(R.id.iv_qr);
                if (dialog.isShowing() && qr != null && qr.getDrawable() != null) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        }));
        // The QR bitmap is written as a PNG at quality 100; the second install's camera later
        // reads this file through FrameSource.PROPERTY.
        File frame = folder.newFile("invite.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            ImageView qr = shown[0].findViewById(R.id.iv_qr);
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shown[0].dismiss();
        // Saved before the admin's device is destroyed, to compare with the team that Bob joins.
        String teamId = admin.teamId;
        // Runs the work that the admin's screens queued up to 3 s ahead before the device is
        // destroyed, as saveMilkInNewTeam does.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        adminDevice.pause().stop().destroy();
        TeamScreensTest.secondInstall();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.openTeamTab(main);
        team.btnEditAdmin.performClick();
        Dialog emptyForm = ShadowDialog.getLatestDialog();
        emptyForm.findViewById(R.id.btn_clear_team_name).performClick();
        ShadowActivity.IntentForResult toInvite = shadowOf(main).getNextStartedActivityForResult();
        TeamInviteScannerActivity invite = Robolectric.buildActivity(TeamInviteScannerActivity.class, toInvite.intent).setup().get();
        // From here the real scanner decodes the admin's invite image instead of a generated code.
        System.setProperty(FrameSource.PROPERTY, frame.getPath());
        scanTheCamerasFrame(invite);
        shadowOf(main).receiveResult(toInvite.intent, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());

        // The redeemed invite opens a second join form.
        assertTrue(BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog() != emptyForm
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_nickname) != null && ShadowDialog.getLatestDialog().isShowing()));
        // After joining as Bob, the fragment's team id must equal the admin's team and the server
        // must list two members.
        TeamScreensTest.joinAs(team, ShadowDialog.getLatestDialog(), "Bob");
        assertEquals(teamId, team.teamId);
        assertEquals(2, standInMembers(teamId).size());
    }

    @Test
    public void aWebLoginScannedByTheAdminIsConfirmed() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btnHidden on a created team's tab starts WebLoginScannerActivity; the wait lets that
        // start happen before next() takes it.
        TeamScreensTest.createTeam(main, "Shop").btnHidden.performClick();
        BatchListEditTest.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WebLoginScannerActivity web = Robolectric.buildActivity(WebLoginScannerActivity.class, next(main, WebLoginScannerActivity.class)).setup().get();
        // A HXHAPP_WEB_LOGIN: code opens a confirmation dialog that names the current team, Shop.
        scan(web, "HXHAPP_WEB_LOGIN:tok123");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Shop", ((TextView) confirm.findViewById(R.id.tv_team_name_value)).getText().toString());

        confirm.findViewById(R.id.btn_confirm).performClick();
        // Confirming makes the scanner finish with RESULT_OK.
        assertTrue(BatchListEditTest.idleUntil(web::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void theInviteScannerReadsInviteLinksAndMemberCodesAndScansAgainPastOtherCodes() {
        TeamInviteScannerActivity invite = Robolectric.buildActivity(TeamInviteScannerActivity.class).setup().get();
        // hello has none of the accepted forms, so the screen shows team_invite_invalid_qr and
        // stays open.
        scanned(invite, "hello");
        assertEquals(invite.getString(R.string.team_invite_invalid_qr), ShadowToast.getTextOfLatestToast());
        assertFalse(invite.isFinishing());
        // lastScanTime is set to 0 before each further scan on the same screen, here and in the
        // web login test below.
        invite.lastScanTime = 0;
        // A link is read by its inviteToken query parameter even between other parameters: from
        // a=1&inviteToken=tok-42&b=2 it returns tok-42.
        scanned(invite, "https://example.com/join?a=1&inviteToken=tok-42&b=2");
        assertEquals("tok-42", shadowOf(invite).getResultIntent().getStringExtra("inviteToken"));

        TeamInviteScannerActivity member = Robolectric.buildActivity(TeamInviteScannerActivity.class).setup().get();
        // A HXHAPP_MEMBER_ID: code returns scanType member and the part after the prefix, m-7, as
        // memberIdentityToken.
        scanned(member, "HXHAPP_MEMBER_ID:m-7");
        assertEquals("member", shadowOf(member).getResultIntent().getStringExtra("scanType"));
        assertEquals("m-7", shadowOf(member).getResultIntent().getStringExtra("memberIdentityToken"));
    }

    @Test
    public void theWebLoginScannerWithoutACurrentTeamRefusesLoginCodesAndOtherCodesAndScansAgain() {
        // No current_team_id is stored in this test, so even a valid login code gets
        // qr_no_current_team.
        WebLoginScannerActivity web = Robolectric.buildActivity(WebLoginScannerActivity.class).setup().get();
        scanned(web, "HXHAPP_WEB_LOGIN:tok123");
        assertEquals(web.getString(R.string.qr_no_current_team), ShadowToast.getTextOfLatestToast());
        web.lastScanTime = 0;
        scanned(web, "hello");
        assertEquals(web.getString(R.string.qr_invalid), ShadowToast.getTextOfLatestToast());
        // After the invalid code the screen starts the scanner again for a result and does not
        // finish.
        assertEquals(SmartQRCodeScannerActivity.class.getName(),
                shadowOf(web).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(web.isFinishing());
    }
}
