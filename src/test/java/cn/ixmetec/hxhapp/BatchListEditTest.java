/*
 * Runs the batches screen through full user flows under Robolectric. These are exporting a
 * workbook and importing it back, deleting a row by swiping it, searching for a batch and editing
 * it, the edit screen's date arithmetic, and importing a CSV document. Database rows are inserted
 * and read on a worker thread. Background work is awaited with idleUntil, which alternates
 * main-looper idling with short sleeps. Documents reach the import through the content resolver:
 * either registered byte streams or a small test provider that reports CSV. Each test clears
 * AppDatabase.INSTANCE first so it sees only the rows it inserts.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.InventoryItem;

/** The batches screen: its workbook import, deleting a batch by swiping its row, the search and editing a batch found there. */
@RunWith(RobolectricTestRunner.class)
public class BatchListEditTest {

    /**
     * Runs the work on a new single thread and blocks for its result; exceptions thrown by the
     * work come back wrapped in ExecutionException, and the thread is shut down either way.
     */
    static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } finally {
            thread.shutdown();
        }
    }

    /** Measures and lays the list out on a 1080 x 1920 screen, so that it binds its rows. */
    public static RecyclerView layOut(RecyclerView list) {
        // Under Robolectric nothing lays the list out on its own; an exact 1080 x 1920 measure and
        // layout make the RecyclerView create and bind its visible rows, so getChildAt returns
        // real row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Idles the main looper while background work runs, until done holds or 30 seconds passed, and answers whether it held. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each idle, so a condition that already holds returns at
        // once; otherwise the loop gives up after about 30 seconds of wall time.
        long end = System.currentTimeMillis() + 30000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One more idle after the loop runs any main-thread work posted by the last background
        // step, for example closing a dialog, before the caller asserts.
        ShadowLooper.idleMainLooper();
        return met;
    }

    /** The batches screen, opened from the main screen's menu. */
    static ViewBatchesActivity openBatches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The batches screen is reached the way a user gets there, from the main screen's menu
        // item; the intent that click started is the one used to build it.
        shadowOf(main).clickMenuItem(R.id.action_data_management);
        return Robolectric.buildActivity(ViewBatchesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theWorkbookThatTheBatchesScreenExportsImportsBackWithItsFieldsAndItsProgressDialogCloses() throws Exception {
        AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        offMain(() -> AppDatabase.getInstance(app).productDao().insertEntity(
                new InventoryItem("5000112637922", "Cola Zero 330ml", "2026-11-03", 9, "个月", "2027-08-03", "可退", 48, "Aisle 4", "其他")));
        ViewBatchesActivity list = openBatches();
        // Clicking this button is expected to write exactly one .xlsx workbook into the files
        // directory; the wait below also requires the file to be non-empty and the latest dialog
        // to have closed.
        list.findViewById(R.id.delete_today_button).performClick();
        File[] exported = new File[1];
        assertTrue(idleUntil(() -> {
            File[] files = list.getFilesDir().listFiles((dir, name) -> name.endsWith(".xlsx"));
            return files != null && files.length == 1 && (exported[0] = files[0]).length() > 0
                    && !ShadowDialog.getLatestDialog().isShowing();
        }));
        // The MIME map starts empty under Robolectric, so the xlsx type is registered for
        // FileProvider to report it for the exported file's content URI.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        Uri uri = FileProvider.getUriForFile(list, "cn.ixmetec.hxhapp.provider", exported[0]);
        byte[] bytes = Files.readAllBytes(exported[0].toPath());
        Dialog progress = importDocument(list, uri, bytes);
        // The import shows a progress dialog while it runs; it must close once the rows are
        // written, checked after the wait below.
        assertTrue(progress.isShowing());

        assertTrue(idleUntil(() -> {
            try {
                // The import adds the workbook's row next to the one already stored, so two rows
                // mark the import as done.
                return BatchEntryTest.allBatches(list).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        assertFalse(progress.isShowing());
        for (Object batch : BatchEntryTest.allBatches(list)) {
            assertEquals("可退", ((InventoryItem) batch).getReturnable());
            // Both rows, the original and the imported copy, must carry the same returnable value
            // and area.
            assertEquals("Aisle 4", ((InventoryItem) batch).getArea());
        }
    }

    @Test
    public void aBatchRowSwipedToTheLeftIsDeletedOnConfirm() throws Exception {
        AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        long id = offMain(() -> AppDatabase.getInstance(app).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", LocalDate.now().plusDays(30).toString(), "可退", 3, "A区", "其他")));
        ViewBatchesActivity list = openBatches();
        assertTrue(idleUntil(() -> list.adapter.getItemCount() == 1));
        View row = layOut(list.recyclerView).getChildAt(0);

        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // The gesture starts near the row's right edge, 1000 px, at its vertical middle.
        list.recyclerView.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int step = 1; step <= 9; step++) {
            // Nine moves of 100 px each, 16 ms apart, drag the touch left to 100 px; lifting there
            // at 160 ms completes a 900 px left swipe.
            list.recyclerView.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, 1000 - step * 100, y, 0));
        }
        list.recyclerView.dispatchTouchEvent(MotionEvent.obtain(start, start + 160, MotionEvent.ACTION_UP, 100, y, 0));
        Dialog before = ShadowDialog.getLatestDialog();
        // One second of looper time lets the swipe settle and show the confirm dialog; comparing
        // it with the dialog that was showing before proves a new one opened.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button_2).performClick();

        // The adapter drops the row as soon as the delete is confirmed, while the database delete
        // is awaited below until getById returns null.
        assertEquals(0, list.adapter.getItemCount());
        assertTrue(idleUntil(() -> {
            try {
                return offMain(() -> AppDatabase.getInstance(app).productDao().getById(id)) == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void searchFindsABatchAndItsEditIsSaved() throws Exception {
        AppDatabase.INSTANCE = null;
        ViewBatchesActivity list = openBatches();
        long id = offMain(() -> AppDatabase.getInstance(list).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 3, "A区", "其他")));
        offMain(() -> AppDatabase.getInstance(list).productDao().insertEntity(
                new InventoryItem("6900000000001", "Bread", "2025-01-01", 5, "天", "2025-01-06", "可退", 1, "A区", "其他")));

        list.findViewById(R.id.btn_search).performClick();
        Intent toSearch = shadowOf(list).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.searchInput)).setText("Milk");
        // The wait's result is ignored and the count asserted separately, so a timeout fails with
        // the actual number of results.
        idleUntil(() -> search.results.size() == 1);
        // Only the Milk batch matches the query; the Bread batch inserted with it must not appear.
        assertEquals(1, search.results.size());

        RecyclerView results = search.findViewById(R.id.resultList);
        layOut(results);
        assertEquals(1, results.getChildCount());
        // The row's first action button opens the edit screen for that batch, passing its database
        // id as the "product_id" extra.
        results.getChildAt(0).findViewById(R.id.action_button1).performClick();
        Intent toEdit = shadowOf(search).getNextStartedActivity();
        assertEquals(id, toEdit.getLongExtra("product_id", -1));

        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, toEdit).setup().get();
        // The edit screen loads the batch in the background; the picker and the filled name field
        // show the load has finished.
        idleUntil(() -> edit.firstPicker != null && edit.productNameInput.getText().length() > 0);
        assertEquals("Milk", edit.productNameInput.getText().toString());
        edit.productNameInput.setText("Whole milk");
        edit.findViewById(R.id.btn_save_product).performClick();
        idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());

        InventoryItem saved = offMain(() -> AppDatabase.getInstance(list).productDao().getById(id));
        assertEquals("Whole milk", saved.getProductName());
        // Quantity and expiry are checked after the save to show that changing only the name
        // leaves the other fields as stored.
        assertEquals(3, saved.getQuantity());
        assertEquals("2025-01-31", saved.getExpirationDate());
    }

    @Test
    public void theEditScreenMovesTheExpiryByCalendarMonthsWhenTheShelfLifeChanges() throws Exception {
        AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        long id = offMain(() -> AppDatabase.getInstance(app).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-31", 3, "个月", "2025-04-30", "可退", 3, "A区", "其他")));
        Intent toEdit = new Intent(app, EditProductActivity.class).putExtra("product_id", id);
        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, toEdit).setup().get();
        idleUntil(() -> edit.firstPicker != null && edit.productNameInput.getText().length() > 0);
        assertEquals("2025-04-30", edit.expiryDateInput.getText().toString());

        edit.quantityInput.setText("1");
        // One month from 2025-01-31 is clamped to 2025-02-28, since February 2025 has 28 days.
        assertEquals("2025-02-28", edit.expiryDateInput.getText().toString());
        // Passing false sets the unit text without filtering the dropdown's suggestions, so no
        // popup opens.
        edit.unitDropdown.setText("年", false);
        edit.quantityInput.setText("2");
        // Two years from 2025-01-31 lands exactly on 2027-01-31; no clamping is needed.
        assertEquals("2027-01-31", edit.expiryDateInput.getText().toString());
    }

    /** Imports the document at uri, holding bytes, through the screen's import button and picker; returns the progress dialog. */
    static Dialog importDocument(ViewBatchesActivity list, Uri uri, byte[] bytes) {
        // Opening this URI through the content resolver now yields these bytes, however many times
        // it is opened.
        shadowOf(list.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        list.importButton.performClick();
        // The import button first asks for confirmation; only after confirming does the screen
        // start the document picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button_2).performClick();
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        // The picker's result is delivered as if the user chose the document at uri, which starts
        // the import and shows its progress dialog.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return ShadowDialog.getLatestDialog();
    }

    /** The document picker's provider: it names its documents as CSV text. */
    public static class CsvDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "text/csv"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aCsvRowAfterABlankLineForABatchStoredInTwoOtherAreasAddsToTheQuantitiesOfBoth() throws Exception {
        AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        offMain(() -> AppDatabase.getInstance(app).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 3, "A区", "其他")));
        offMain(() -> AppDatabase.getInstance(app).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 4, "B区", "其他")));
        ViewBatchesActivity list = openBatches();
        // Registers the provider under the authority used in the URI below, so the resolver asks
        // it for the document's type.
        Robolectric.buildContentProvider(CsvDocuments.class).create("documents.test");
        Uri uri = Uri.parse("content://documents.test/batches.csv");
        // A header line, a blank line the import must skip, then one row for the same Milk batch
        // in a third area, C区, with quantity 5.
        byte[] bytes = ("barcode,name,made,shelf life,expiry,returnable,quantity,area\n\n"
                + "6901234567892,Milk,2025-01-01,30 天,2025-01-31,可退,5,C区\n").getBytes("UTF-8");
        Dialog progress = importDocument(list, uri, bytes);
        assertTrue(idleUntil(() -> !progress.isShowing()));

        int live = 0;
        int quantity = 0;
        for (Object batch : BatchEntryTest.allBatches(list)) {
            if (!((InventoryItem) batch).isDeleted()) {
                live++;
                quantity += ((InventoryItem) batch).getQuantity();
            }
        }
        assertEquals(1, live);
        // Stored quantities 3 in A区 and 4 in B区 plus the imported 5 leave one live batch holding 3
        // + 4 + 5 = 12.
        assertEquals(12, quantity);
    }
}
