package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import cn.ixmetec.hxhapp.parse.StandInParse;

import hxh.stubs.parse.ParseStandInServer;

import java.util.List;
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

import unnamed.AlertDialog2;
import unnamed.InventoryItem;
import unnamed.LegacyLoadCallback;
import unnamed.PreferenceHelper;
import unnamed.TeamFragment;

/** A team's batches between two devices of the team, through the stand-in's cloud code. */
@RunWith(RobolectricTestRunner.class)
public class TeamBatchSyncTest {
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
    public void aBatchSavedOnOneTeamDeviceReachesTheSecondDevice() throws Exception {
        saveMilkInNewTeam();

        MainActivity second = joinOnSecondDevice();
        assertTrue(BatchListEditTest.idleUntil(() -> !batches(second, false).isEmpty()));
        InventoryItem milk = batches(second, false).get(0);
        assertEquals("Milk", milk.getProductName());
        assertEquals("2025-01-31", milk.getExpirationDate());
        assertEquals(3, milk.getQuantity());
    }

    /** Creates team Shop on the team tab and saves milk on the main screen's form in area A区, and waits until the cloud has given it its id. */
    static MainActivity saveMilkInNewTeam() throws Exception {
        TeamScreensTest.createTeam(Robolectric.buildActivity(MainActivity.class).setup().get(), "Shop");
        LegacyLoadCallback.getInstance(RuntimeEnvironment.getApplication()).saveAreas(List.of("A区"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BatchEntryTest.saveMilkOnTheForm(main, "3");
        assertTrue(BatchListEditTest.idleUntil(() -> batches(main, false).size() == 1
                && !TextUtils.isEmpty(batches(main, false).get(0).getObjectId())));
        return main;
    }

    /** Installs the app anew and joins team Shop on its team tab as Bob; answers the main screen once the team is current. */
    static MainActivity joinOnSecondDevice() throws Exception {
        TeamScreensTest.secondInstall();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.openTeamTab(main);
        team.btnEditAdmin.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_join_team_name)).setText("Shop");
        ((EditText) form.findViewById(R.id.et_invite_code)).setText("Secret12");
        ((EditText) form.findViewById(R.id.et_nickname)).setText("Bob");
        ((AlertDialog2) form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(BatchListEditTest.idleUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return !TextUtils.isEmpty(PreferenceHelper.getPrefs(main).getString("current_team_id", ""));
        }));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next;
    }

    /** The device's live batches, or its deleted ones. */
    static List<InventoryItem> batches(MainActivity main, boolean deleted) {
        return call(() -> deleted ? AppDatabase.getInstance(main).productDao().getAllDeleted()
                : AppDatabase.getInstance(main).productDao().getAllEntries());
    }

    private static <T> T call(java.util.concurrent.Callable<T> work) {
        try {
            return BatchListEditTest.offMain(work);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
