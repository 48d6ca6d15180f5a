/*
 * Tests the main screen's catalogue import using workbooks built in memory with Apache POI, either
 * picked as a file or downloaded as a zip over HTTP. importThroughTheChooser resets the database
 * and points AsyncTask at a one-thread pool. It then registers the workbook bytes under a content
 * Uri, walks the chooser dialog, feeds the picker's result back, and polls until both the pool and
 * the main looper are idle. The tests look products up by barcode through totpAccountDao and read
 * the dialog shown at the end. The download test serves the same workbook inside a zip from a
 * local HttpServer, once with a length and once chunked.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.Product;
import unnamed.ProductSink;

/** The main screen's catalogue import: a workbook picked on the device becomes products that later scans look up. */
@RunWith(RobolectricTestRunner.class)
public class CatalogImportTest {

    /**
     * Double values become numeric cells and everything else becomes string cells, so one row can
     * mix both. Any other type fails the String cast.
     */
    private static void row(Sheet sheet, int index, Object... cells) {
        Row row = sheet.createRow(index);
        for (int c = 0; c < cells.length; c++) {
            if (cells[c] instanceof Double) {
                row.createCell(c).setCellValue((Double) cells[c]);
            } else {
                row.createCell(c).setCellValue((String) cells[c]);
            }
        }
    }

    private static byte[] workbook() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            // The first sheet holds only a note, and the catalogue sits on the second sheet under
            // a title row, so the import must find the header row rather than read the first row
            // of the first sheet.
            row(workbook.createSheet("说明"), 0, "请在第二个工作表填写商品");
            Sheet sheet = workbook.createSheet("2026年退货属性");
            row(sheet, 0, "商品档案");
            row(sheet, 1, "商品条码", "商品名称", "保质期", "原商品属性", "2026年新商品属性", "分类");
            // The numeric barcode must still be found under the 13-digit string used below. For
            // returnable, the fifth column's value is kept over the fourth's.
            row(sheet, 2, 6.901234567892E12, "牛奶", "3个月", "可退", "不可退", "乳品");
            // The leading apostrophe is dropped from the barcode, the numeric shelf life 7.5
            // becomes 8 days, and the empty category falls back to "其他".
            row(sheet, 3, "'6900000000001", "面包", 7.5, "", "可退", "");
            // A row with only a space in its barcode cell and a row with a barcode but no name are
            // both skipped. The nameless row is asserted absent.
            sheet.createRow(4).createCell(0).setCellValue(" ");
            row(sheet, 5, "6900000000002", "");
            // "长期" as the shelf life is stored as 0 days.
            row(sheet, 6, "6900000000003", "薯片", "长期");
            workbook.write(bytes);
        }
        return bytes.toByteArray();
    }

    /** Picks the workbook through the main screen's import chooser and runs the import to the end. */
    private static MainActivity importThroughTheChooser(byte[] bytes) throws Exception {
        AppDatabase.INSTANCE = null;
        // A single thread with an unbounded queue runs AsyncTask work on a real thread, so the
        // loop below can tell the import is done when the pool has no active or queued task.
        ThreadPoolExecutor background = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/catalogue.xlsx");
        // Registering the bytes under this Uri makes the content resolver return them when the app
        // opens the picked document.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));

        main.findViewById(R.id.tagButton).performClick();
        // The first option's label is asserted before the click, so a reordered chooser fails
        // plainly.
        LinearLayout options = main.dialog.findViewById(R.id.optionsLayout);
        assertEquals("从本地导入", ((TextView) options.getChildAt(0).findViewById(R.id.labelText)).getText().toString());
        options.getChildAt(0).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker result is delivered as if the user had chosen the registered document.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Polls up to 1500 rounds of 20 ms, about 30 seconds, while the pool is busy or the main
        // looper still has work, since background steps post results back to the main thread.
        for (int i = 0; i < 1500 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()
                || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle runs anything posted by the final task.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void pickedWorkbookRowsBecomeCatalogueProducts() throws Exception {
        MainActivity main = importThroughTheChooser(workbook());

        ProductSink store = AppDatabase.getInstance(main).totpAccountDao();
        Product milk = BatchListEditTest.offMain(() -> store.findRecordByName("6901234567892"));
        assertEquals("牛奶", milk.productName);
        // "3个月" is converted to 90 days.
        assertEquals(90, milk.shelfLifeDays);
        assertEquals("不可退", milk.returnable);
        assertEquals("乳品", milk.category);
        Product bread = BatchListEditTest.offMain(() -> store.findRecordByName("6900000000001"));
        assertEquals(8, bread.shelfLifeDays);
        assertEquals("可退", bread.returnable);
        assertEquals("其他", bread.category);
        assertEquals(0, BatchListEditTest.offMain(() -> store.findRecordByName("6900000000003")).shelfLifeDays);
        assertNull(BatchListEditTest.offMain(() -> store.findRecordByName("6900000000002")));

        AlertDialog failures = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failures.isShowing());
        // The import ends with a dialog whose trimmed message must split into exactly three lines,
        // which the assertion counts as one beyond two.
        assertEquals(1, shadowOf(failures).getMessage().toString().trim().split("\n").length - 2);
    }

    @Test
    public void aWorkbookWithoutKnownHeadersIsReadByColumn() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            // None of this header row's names are the catalogue's own headers. Columns are
            // therefore taken by position: barcode, name, shelf life, returnable, category.
            row(sheet, 0, "code", "name", "life", "return", "group");
            // "6个月" becomes 180 days, at 30 days a month, like the 90 days for three months above.
            row(sheet, 1, 6.901234567892E12, "牛奶", "6个月", "可退", "乳品");
            // A row without a name is not stored even though it has a shelf life.
            row(sheet, 2, "6900000000004", "", "30");
            // "2年" becomes 730 days, and the missing category takes the default.
            row(sheet, 3, "6900000000005", "罐头", "2年", "不可退");
            workbook.write(bytes);
        }
        MainActivity main = importThroughTheChooser(bytes.toByteArray());

        ProductSink store = AppDatabase.getInstance(main).totpAccountDao();
        Product milk = BatchListEditTest.offMain(() -> store.findRecordByName("6901234567892"));
        assertEquals("牛奶", milk.productName);
        assertEquals(180, milk.shelfLifeDays);
        assertEquals("乳品", milk.category);
        Product tin = BatchListEditTest.offMain(() -> store.findRecordByName("6900000000005"));
        assertEquals(730, tin.shelfLifeDays);
        assertEquals("不可退", tin.returnable);
        assertEquals("其他", tin.category);
        assertNull(BatchListEditTest.offMain(() -> store.findRecordByName("6900000000004")));
    }

    /**
     * The team's catalogue download: a zip at the catalogue address, sent with its length and then
     * without one, is imported; the progress ends at 100 with a length and stays at 0 without.
     */
    @Test
    public void aCatalogueZipDownloadedForTheTeamIsImported() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("HXHcommodity.xlsx"));
            out.write(workbook());
            // Makes the download span several reads of 8 KiB.
            out.putNextEntry(new ZipEntry("notes.bin"));
            byte[] notes = new byte[20000];
            new Random(1).nextBytes(notes);
            out.write(notes);
        }
        byte[] bytes = zip.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // With the JDK's HttpServer, a response length of 0 sends a chunked body with no
            // Content-Length. Paths under /sized get the zip's exact length instead.
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().startsWith("/sized") ? bytes.length : 0);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
        server.start();
        AppDatabase.INSTANCE = null;
        // AsyncTask work runs on a one-thread pool, as in the chooser import.
        ShadowPausedAsyncTask.overrideExecutor(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The team id goes into the app's default shared preferences file, named after the
        // package, before any download starts.
        main.getSharedPreferences(main.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("current_team_id", "team-1").commit();
        try {
            for (String sent : new String[] {"sized", "chunked"}) {
                // The last dialog is remembered before each download, so the wait below ends only
                // when a new AlertDialog appears.
                Dialog before = ShadowDialog.getLatestDialog();
                main.startCatalogDownload("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                        + server.getAddress().getPort() + "/" + sent + ".zip", true);
                assertTrue(BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                        && ShadowDialog.getLatestDialog() instanceof AlertDialog));
                AlertDialog failures = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals(1, shadowOf(failures).getMessage().toString().trim().split("\n").length - 2);
                // With a length the progress ends at 100, and without one it stays at 0. The
                // assertion message names the mode that failed.
                assertEquals(sent, sent.equals("sized") ? 100 : 0, main.progressDialog.progress);
            }
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server's port open.
            server.stop(0);
        }
        ProductSink store = AppDatabase.getInstance(main).totpAccountDao();
        // The product imported from the zip is found by barcode after both downloads.
        assertEquals("牛奶", BatchListEditTest.offMain(() -> store.findRecordByName("6901234567892")).productName);
    }
}
