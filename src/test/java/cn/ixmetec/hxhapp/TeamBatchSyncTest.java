package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cn.ixmetec.hxhapp.parse.StandInParse;

import hxh.stubs.parse.ParseStandInServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialog2;
import unnamed.InventoryItem;
import unnamed.LegacyLoadCallback;
import unnamed.ProductsFragment;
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
        MainActivity second = joinOnSecondDevice(saveMilkInNewTeam());
        assertTrue(BatchListEditTest.idleUntil(() -> !batches(second, false).isEmpty()));
        InventoryItem milk = batches(second, false).get(0);
        assertEquals("Milk", milk.getProductName());
        assertEquals("2025-01-31", milk.getExpirationDate());
        assertEquals(3, milk.getQuantity());
    }

    @Test
    public void aBatchDeletedOnOneTeamDeviceIsGoneOnTheSecondDevice() throws Exception {
        ActivityController<MainActivity> device = saveMilkInNewTeam();
        MainActivity first = device.get();
        ((BottomNavigationView) first.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_products);
        ProductsFragment products = (ProductsFragment) BatchScreensTest.fragment(first, ProductsFragment.class);
        BatchListEditTest.idleUntil(() -> products.adapter.getItemCount() == 1);
        swipeLeft(BatchListEditTest.layOut(products.recyclerView), 0);
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(BatchListEditTest.idleUntil(() -> batches(first, true).size() == 1));

        MainActivity second = joinOnSecondDevice(device);
        assertTrue(BatchListEditTest.idleUntil(() -> batches(second, true).size() == 1));
        assertEquals("Milk", batches(second, true).get(0).getProductName());
        assertTrue(batches(second, false).isEmpty());
    }

    /** Swipes the list's row to the left: hands the finished swipe to the list's ItemTouchHelper callback, as its touch handling does. */
    private static void swipeLeft(RecyclerView list, int position) throws ReflectiveOperationException {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                return;
            }
        }
        throw new AssertionError("the list has no swipe");
    }

    /**
     * Creates team Shop on the team tab, saves milk on the main screen's form in area A区, and waits until the cloud has
     * given it its id; answers that main screen, the one this device keeps open.
     */
    static ActivityController<MainActivity> saveMilkInNewTeam() throws Exception {
        ActivityController<MainActivity> creating = Robolectric.buildActivity(MainActivity.class).setup();
        TeamScreensTest.createTeam(creating.get(), "Shop");
        LegacyLoadCallback.getInstance(RuntimeEnvironment.getApplication()).saveAreas(List.of("A区"));
        ActivityController<MainActivity> device = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = device.get();
        BatchEntryTest.saveMilkOnTheForm(main, "3");
        assertTrue(BatchListEditTest.idleUntil(() -> batches(main, false).size() == 1
                && !TextUtils.isEmpty(batches(main, false).get(0).getObjectId())));
        // The team syncs that this device's screens post 2.5 s after their start run before another device is installed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        creating.pause().stop().destroy();
        return device;
    }

    /**
     * Closes the first device's screen, installs the app anew and joins team Shop on its team tab as Bob; answers the
     * main screen, which syncs the team's batches once the team is current.
     */
    static MainActivity joinOnSecondDevice(ActivityController<MainActivity> first) throws Exception {
        first.pause().stop().destroy();
        TeamScreensTest.secondInstall();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamFragment team = TeamScreensTest.openTeamTab(main);
        team.btnEditAdmin.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_join_team_name)).setText("Shop");
        ((EditText) form.findViewById(R.id.et_invite_code)).setText("Secret12");
        TeamScreensTest.joinAs(team, form, "Bob");
        return main;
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
