/*
 * Tests moving batches between the store and files. Before each test the database is reset,
 * AsyncTask is pointed at the background pool, and DataBackupActivity is built from the Intent
 * started by the main screen's "export" quick action. The import test registers a workbook under a
 * content Uri and returns it as the picker's result. The export tests store two batches first,
 * then export either from the backup screen or from the batch list, whose CSV file is read back
 * with opencsv. finishTasks decides when a step is done by watching both the pool and the main
 * looper.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.opencsv.CSVReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.FragmentStore;
import unnamed.InventoryItem;
import unnamed.QuickActionsFragment;

/** Batches in and out of the store: imported from a workbook on the backup screen, exported to CSV from the batch list. */
@RunWith(RobolectricTestRunner.class)
public class DataBackupActivityTest {

    /**
     * One thread with an unbounded queue, handed to AsyncTask in start, so finishTasks can see
     * whether any screen task is still running or waiting.
     */
    private final ThreadPoolExecutor background = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private DataBackupActivity activity;

    @Before
    public void start() {
        AppDatabase.INSTANCE = null;
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuickActionsFragment home = (QuickActionsFragment) BatchScreensTest.fragment(main, QuickActionsFragment.class);
        // The "export" action's row is found by its index in the adapter's items.
        BatchListEditTest.layOut(home.quickActionList).getChildAt(home.quickActionAdapter.getItems().indexOf("export")).performClick();
        activity = Robolectric.buildActivity(DataBackupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Runs the screen's tasks, and those their results start, to the end. */
    private void finishTasks() throws InterruptedException {
        // The 60-second deadline ends the wait rather than hanging the test if a task never
        // finishes.
        long deadline = System.currentTimeMillis() + 60_000;
        // The do-while idles the looper at least once, so work just posted by a click gets started
        // even when the pool looks idle at first.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while ((background.getActiveCount() > 0 || !background.getQueue().isEmpty()
                || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < deadline);
    }

    /** Room refuses the main thread, so the test reads and writes the store from another, as the app's tasks do. */
    private <T> T onDb(Callable<T> work) throws Exception {
        // A new executor per call, shut down in finally so its thread does not outlive the call.
        ExecutorService db = Executors.newSingleThreadExecutor();
        try {
            return db.submit(work).get();
        } finally {
            db.shutdown();
        }
    }

    private List<InventoryItem> batches() throws Exception {
        // The unchecked cast lets callers use the store's entries as InventoryItem.
        return onDb(() -> (List<InventoryItem>) AppDatabase.getInstance(activity).productDao().getAllEntries());
    }

    private void storeBatches() throws Exception {
        FragmentStore dao = AppDatabase.getInstance(activity).productDao();
        // The two batches differ in barcode, area and returnable value, so the export's rows can
        // be told apart.
        onDb(() -> dao.insertEntity(new InventoryItem("6901234567892", "牛奶", "2026-01-05", 30, "天", "2026-02-04", "可退", 3, "B区", "乳品")));
        onDb(() -> dao.insertEntity(new InventoryItem("6909876543210", "面包", "2026-01-10", 7, "天", "2026-01-17", "不可退", 1, "A区", "烘焙")));
    }

    @Test
    public void importedWorkbookBecomesBatches() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("批次");
            String[][] cells = {
                {"条码", "商品名称", "生产日期", "保质期", "到期日期", "退货属性", "数量", "区域"},
                {"6901234567892", "牛奶", "2026-01-05", "30天", "2026-02-04", "可退", "3", "B区"},
                {"6909876543210", "面包", "2026/01/10", "7天", "2026/01/17", "不可退", "", ""}};
            for (int r = 0; r < cells.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells[r].length; c++) {
                    row.createCell(c).setCellValue(cells[r][c]);
                }
            }
            workbook.write(bytes);
        }
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/batches.xlsx");
        // The supplier makes a new stream on each open, so the bytes can be read more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));

        activity.importButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        finishTasks();

        List<InventoryItem> items = batches();
        assertEquals(2, items.size());
        // The store's order is not relied on: milk is picked by barcode, and bread is the other
        // row.
        InventoryItem milk = items.get(0).getBarcode().equals("6901234567892") ? items.get(0) : items.get(1);
        InventoryItem bread = milk == items.get(0) ? items.get(1) : items.get(0);
        assertEquals("牛奶", milk.getProductName());
        assertEquals("2026-02-04", milk.getExpirationDate());
        assertEquals(30, milk.getShelfLife());
        assertEquals(3, milk.getQuantity());
        assertEquals("B区", milk.getArea());
        // Slash-separated dates are stored with dashes, the empty quantity becomes 1, and the
        // empty area becomes "A区".
        assertEquals("2026-01-10", bread.getManufactureDate());
        assertEquals(1, bread.getQuantity());
        assertEquals("A区", bread.getArea());
    }

    @Test
    public void theBackupExportFailsForItsEmptiedFileName() throws Exception {
        storeBatches();
        activity.exportButton.performClick();
        finishTasks();
        // With two batches stored, the backup screen's export ends in the export_failed toast.
        assertEquals(activity.getString(R.string.export_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWritesStoredBatchesToCsv() throws Exception {
        storeBatches();
        ViewBatchesActivity screen = BatchListEditTest.openBatches();
        // Lets the batch list finish loading the stored batches before the export is tapped.
        finishTasks();

        screen.exportButton.performClick();
        finishTasks();

        // The export must leave exactly one CSV in the app's files directory, found by its name
        // prefix and suffix.
        File[] files = screen.getFilesDir().listFiles((dir, name) -> name.startsWith("商品记录表_") && name.endsWith(".csv"));
        assertEquals(1, files.length);
        List<String[]> rows;
        try (CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(files[0]), StandardCharsets.UTF_8))) {
            rows = reader.readAll();
        }
        // One header row plus one row for each stored batch.
        assertEquals(3, rows.size());
        assertEquals(screen.getString(R.string.batch_export_header_barcode), rows.get(0)[0]);
        String[] milk = rows.get(1)[0].equals("6901234567892") ? rows.get(1) : rows.get(2);
        assertEquals("牛奶", milk[1]);
        // Shelf life is written as number, space, unit. The columns checked are name, shelf life,
        // expiration date, quantity and area.
        assertEquals("30 天", milk[3]);
        assertEquals("2026-02-04", milk[4]);
        assertEquals("3", milk[6]);
        assertEquals("B区", milk[7]);
    }
}
