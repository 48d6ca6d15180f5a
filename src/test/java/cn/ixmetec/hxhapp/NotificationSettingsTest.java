/*
 * Starts a Parse server and a loopback HTTP listener before each test and stops both after. Each
 * test opens a notification settings screen and checks its not-configured state. It then picks a
 * provider chip, points the screen at the listener's URL and saves. Next it sends a test message
 * that the listener records, and finally it unbinds through a confirmation dialog, checking the
 * banner and buttons at each step.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.ixmetec.hxhapp.parse.StandInParse;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import com.sun.net.httpserver.HttpServer;

import hxh.stubs.parse.ParseStandInServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialog2;
import unnamed.TeamFragment;

/**
 * The team's and the device's notification settings against the Parse stand-in: saved, tested (the message
 * reaches a webhook listener on loopback) and unbound.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private ParseStandInServer server;
    private HttpServer hook;
    /**
     * Holds the request bodies that the listener receives on its own thread and hands them to the
     * test thread; poll with a timeout waits for one.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = StandInParse.start(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which hookUrl reads back.
        hook = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        hook.createContext("/hook", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 reply with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        hook.start();
    }

    @After
    public void tearDown() throws Exception {
        hook.stop(0);
        StandInParse.stop(server);
    }

    private String hookUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + hook.getAddress().getPort() + "/hook";
    }

    /**
     * Presses the positive button of the most recent dialog, which must be an AlertDialog2 or the
     * cast fails.
     */
    private static void confirm() {
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theTeamsWebhookIsSavedTestedAndUnbound() throws Exception {
        TeamFragment team = TeamScreensTest.openTeamTabInTeam("管理员");
        MainActivity main = (MainActivity) team.requireActivity();
        team.btnAddMember.performClick();
        // The settings screen is started by an intent from the main screen; building it from that
        // intent gives it the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        TeamNotificationSettingsActivity settings = Robolectric.buildActivity(TeamNotificationSettingsActivity.class, next).setup().get();
        String notConfigured = settings.getString(R.string.team_notification_not_configured);
        assertTrue(BatchListEditTest.idleUntil(() -> notConfigured.equals(settings.statusBanner.getText().toString())));
        // With nothing configured, the test button must be disabled.
        assertFalse(settings.testButton.isEnabled());

        settings.providerChips[2].performClick();
        settings.webhookInput.setText(hookUrl());
        settings.enabledSwitch.setChecked(true);
        settings.saveButton.performClick();
        String enabled = settings.getString(R.string.team_notification_enabled);
        assertTrue(BatchListEditTest.idleUntil(() -> enabled.equals(settings.statusBanner.getText().toString())));

        settings.testButton.performClick();
        String sent = settings.getString(R.string.team_notification_test_success);
        assertTrue(BatchListEditTest.idleUntil(() -> sent.equals(settings.noticeText.getText().toString())));
        // The listener must see a body containing t1 within 5 seconds; poll returns null on
        // timeout, which fails the test with a NullPointerException.
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("t1"));

        // On this screen the log link starts the unbind, which takes effect only after the
        // confirmation dialog.
        settings.logLinkText.performClick();
        confirm();
        assertTrue(BatchListEditTest.idleUntil(() -> notConfigured.equals(settings.statusBanner.getText().toString())));
        assertFalse(settings.testButton.isEnabled());
    }

    @Test
    public void theDevicesNotificationIsSavedTestedAndUnbound() throws Exception {
        PersonalNotificationSettingsActivity settings = Robolectric.buildActivity(PersonalNotificationSettingsActivity.class).setup().get();
        assertTrue(BatchListEditTest.idleUntil(() -> settings.contentLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, settings.clearButton.getVisibility());
        assertFalse(settings.testButton.isEnabled());

        settings.providerChips[3].performClick();
        settings.targetInput.setText(hookUrl());
        settings.enabledSwitch.setChecked(true);
        settings.saveButton.performClick();
        assertTrue(BatchListEditTest.idleUntil(() -> settings.clearButton.getVisibility() == View.VISIBLE));
        assertEquals(settings.getString(R.string.personal_notify_status_enabled), settings.statusBanner.getText().toString());

        // Clears earlier toasts so that the toast checked next comes from this test message.
        ShadowToast.reset();
        settings.testButton.performClick();
        // The personal screen reports success with the team string, shown in a toast rather than
        // in the notice text.
        String sent = settings.getString(R.string.team_notification_test_success);
        assertTrue(BatchListEditTest.idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("Test message"));

        settings.clearButton.performClick();
        confirm();
        // Clearing hides the clear button again and returns the banner to the not-configured text.
        assertTrue(BatchListEditTest.idleUntil(() -> settings.clearButton.getVisibility() == View.GONE));
        assertEquals(settings.getString(R.string.personal_notify_status_not_configured), settings.statusBanner.getText().toString());
    }
}
