/*
 * Exercises saving a batch from the main screen's form, as a user would type it. The helpers fill
 * the form's fields and press the import button. They then poll the database on a separate thread
 * while idling the main looper until the background save has stored rows and the activity's
 * importing flag has cleared. The two tests check the stored fields of a single batch and how a
 * new entry combines with the same batch already stored in two other areas. AppDatabase.INSTANCE
 * is reset first so each test starts from an empty database.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.InventoryItem;

/** Batch entry on the main screen's form, as a user types it. */
@RunWith(RobolectricTestRunner.class)
public class BatchEntryTest {

    /** The stored batches, read off the main thread as Room requires. */
    static List allBatches(Context context) throws Exception {
        // A one-thread executor gives the query its own thread; get() blocks until it answers, and
        // shutdown in finally releases the thread even when the query throws.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            return reader.submit(() -> AppDatabase.getInstance(context).productDao().getAllEntries()).get();
        } finally {
            reader.shutdown();
        }
    }

    /** Idles the main looper until the background save has written the rows, or 30 seconds passed. */
    static List rowsAfterSave(MainActivity main) throws Exception {
        List rows = null;
        // 600 rounds of at most 50 ms sleep bound the wait to about 30 seconds; if the save never
        // finishes, the last rows read are returned, possibly empty, and the caller's assertions
        // fail.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            rows = allBatches(main);
            // Rows alone are not enough: the loop also waits for importing to clear, so assertions
            // on that flag and on merged rows see the finished save.
            if (!rows.isEmpty() && !main.importing) {
                break;
            }
            Thread.sleep(50);
        }
        return rows;
    }

    /** Fills the main screen's batch form with milk (barcode 6901234567892, made 2025-01-01, 30 days) and the count, and saves it. */
    static void saveMilkOnTheForm(MainActivity main, String count) {
        fillMilkOnTheForm(main, count);
        // The click only starts the save; callers must use rowsAfterSave to wait for its result.
        main.findViewById(R.id.importButton).performClick();
    }

    /** Fills the main screen's batch form with milk (barcode 6901234567892, made 2025-01-01, 30 days, returnable) and the count. */
    static void fillMilkOnTheForm(MainActivity main, String count) {
        ((EditText) main.findViewById(R.id.barcodeInput)).setText("6901234567892");
        ((EditText) main.findViewById(R.id.batchNameInput)).setText("Milk");
        ((EditText) main.findViewById(R.id.production_date)).setText("2025-01-01");
        ((EditText) main.findViewById(R.id.shelf_life)).setText("30");
        ((EditText) main.findViewById(R.id.quantity)).setText("可退");
        ((EditText) main.findViewById(R.id.price)).setText(count);
    }

    @Test
    public void savingTheFormStoresABatch() throws Exception {
        // Clearing the singleton makes getInstance build a new database, so no rows from an
        // earlier test are counted here.
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        saveMilkOnTheForm(main, "3");

        List rows = rowsAfterSave(main);
        assertEquals(1, rows.size());
        InventoryItem item = (InventoryItem) rows.get(0);
        assertEquals("6901234567892", item.getBarcode());
        assertEquals("Milk", item.getProductName());
        // Made 2025-01-01 with a 30-day shelf life gives an expiry of 2025-01-31, exactly 30 days
        // later.
        assertEquals("2025-01-31", item.getExpirationDate());
        assertEquals(3, item.getQuantity());
        assertEquals("可退", item.getReturnable());
        assertTrue(!main.importing);
    }

    @Test
    public void savingABatchStoredInTwoOtherAreasKeepsTheQuantitiesOfBoth() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Room refuses queries on the main thread, so the two stored batches are inserted through
        // a worker thread before the form is used.
        BatchListEditTest.offMain(() -> {
            AppDatabase.getInstance(main).productDao().insertEntity(
                    new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 2, "Shelf 1", "其他"));
            return AppDatabase.getInstance(main).productDao().insertEntity(
                    new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 4, "Shelf 2", "其他"));
        });
        saveMilkOnTheForm(main, "3");

        int live = 0;
        int quantity = 0;
        for (Object row : rowsAfterSave(main)) {
            // Rows marked deleted are skipped, so only the batch left after the save is counted.
            if (!((InventoryItem) row).isDeleted()) {
                live++;
                quantity += ((InventoryItem) row).getQuantity();
            }
        }
        assertEquals(1, live);
        // The same barcode, name and dates are stored in Shelf 1 (2) and Shelf 2 (4); saving 3
        // more leaves one live row holding 2 + 4 + 3 = 9.
        assertEquals(9, quantity);
    }
}
