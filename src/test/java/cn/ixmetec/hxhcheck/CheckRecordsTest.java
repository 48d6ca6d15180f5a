/*
 * Seeds a fresh check database with two counted rows, opens the app on its records tab, presses
 * the remove button of the first row and checks that the adapter comes back with only the other
 * row. countMilkAndEggs has to run before CheckAppTest.start so that the app opens the seeded
 * database. The test waits on the adapter's item count instead of a fixed delay, both before the
 * click and after it.
 */
package cn.ixmetec.hxhcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.ixmetec.hxhapp.BatchListEditTest;

import unnamed.ArchiveRepository;
import unnamed.BatchSummary;
import unnamed.CheckSettingsMigration;
import unnamed.DbTransactions;
import unnamed.ProductRecordFragment;
import unnamed.TransactionCallback;

/** The records tab: a counted row's remove button deletes it, and the list is read again without it. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordsTest {

    /** A fresh check app's database with Milk ×5 and Eggs ×1 counted. */
    static AppDatabase countMilkAndEggs() throws InterruptedException {
        // Clearing the shared singleton makes getInstance below build a new database instead of
        // reusing one left by an earlier test.
        AppDatabase.INSTANCE = null;
        // commit() writes synchronously, unlike apply(), so the flag is stored before the app
        // reads it.
        CheckSettingsMigration.getMigratedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("check_isFirstRun", false).commit();
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ArchiveRepository records = db.inventorySnapshotDao();
        // Each row is stored in its own transaction on a separate thread, and join() blocks until
        // both are written, so the app never starts on a half-filled table.
        Thread store = new Thread(() -> {
            DbTransactions.run(db, false, true, new TransactionCallback(records, new BatchSummary(5, "6901", "Milk", "1L", "A", "t1"), (byte) 1));
            DbTransactions.run(db, false, true, new TransactionCallback(records, new BatchSummary(1, "6903", "Eggs", "", "A", "t2"), (byte) 1));
        });
        store.start();
        store.join();
        return db;
    }

    @Test
    public void aRemovedRecordLeavesTheList() throws Exception {
        countMilkAndEggs();
        MainActivityWithNav main = CheckAppTest.start();
        main.bottomNav.setSelectedItemId(R.id.nav_records);
        ShadowLooper.idleMainLooper();
        ProductRecordFragment tab = (ProductRecordFragment) main.getSupportFragmentManager().findFragmentByTag("destination_records");
        BatchListEditTest.idleUntil(() -> tab.adapter.getItemCount() == 2);
        RecyclerView list = BatchListEditTest.layOut(tab.getView().findViewById(R.id.recycler_view_2));
        // The name at position 0 is kept before the click, because afterwards only the other row,
        // Milk or Eggs, may remain.
        String removed = ((BatchSummary) tab.adapter.items.get(0)).productName;

        // The list was laid out just before, so its first child view holds the remove button of
        // the row whose name was kept.
        list.getChildAt(0).findViewById(R.id.remove_button_2).performClick();
        BatchListEditTest.idleUntil(() -> tab.adapter.getItemCount() == 1);
        assertEquals(1, tab.adapter.getItemCount());
        assertNotEquals(removed, ((BatchSummary) tab.adapter.items.get(0)).productName);
    }
}
