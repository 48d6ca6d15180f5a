/*
 * Runs the check app from its splash screen to MainActivityWithNav and drives its
 * bottom-navigation tabs, locating fragments by tag. start repeats the splash hand-off and is also
 * used by other test classes; openRetail switches to the retail tab. The tests cover these flows:
 * saving a scanned barcode with name and amount into the history list, and returning to the scan
 * fragment after visiting the other tabs. They also cover today's order total on the retail tab,
 * and a commodity spreadsheet import after which an unknown code resolves.
 */
package cn.ixmetec.hxhcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.ixmetec.hxhapp.BatchListEditTest;

import unnamed.AlertDialog2;
import unnamed.BarcodeEntryFragment;
import unnamed.CheckSettingsMigration;
import unnamed.ContactEntity;
import unnamed.DbTransactions;
import unnamed.EntityDao;
import unnamed.ExpenseEntryFragment;

/** The check screens from their splash: the entry form, the tabs, and the retail tab's totals and lookups. */
@RunWith(RobolectricTestRunner.class)
public class CheckAppTest {

    @Before
    public void freshStart() {
        // Clearing the cached AppDatabase makes getInstance open it anew for this test.
        AppDatabase.INSTANCE = null;
        // With check_isFirstRun false, the splash is expected to open MainActivityWithNav, which
        // start asserts.
        CheckSettingsMigration.getMigratedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("check_isFirstRun", false).commit();
    }

    /** The main screen as the splash opens it. */
    static MainActivityWithNav start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the main looper 550 ms lets the splash start its next activity, which is then
        // read back from the shadow.
        ShadowLooper.idleMainLooper(550, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityWithNav.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the intent the splash sent, so any extras it carries reach
        // it.
        MainActivityWithNav main = Robolectric.buildActivity(MainActivityWithNav.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static ExpenseEntryFragment openRetail(MainActivityWithNav main) {
        // Selecting the expenses item shows the fragment tagged destination_retail, which is then
        // looked up by that tag.
        main.bottomNav.setSelectedItemId(R.id.nav_expenses);
        ShadowLooper.idleMainLooper();
        return (ExpenseEntryFragment) main.getSupportFragmentManager().findFragmentByTag("destination_retail");
    }

    @Test
    public void aCountedBarcodeIsSavedAndListed() throws Exception {
        MainActivityWithNav main = start();
        BarcodeEntryFragment entry = (BarcodeEntryFragment) main.getSupportFragmentManager().findFragmentByTag("destination_scan");
        // Typing a barcode makes the manual input panel appear; the test waits for it before
        // filling in the name and amount.
        entry.barcodeInput.setText("6901234567892");
        BatchListEditTest.idleUntil(() -> entry.manualInputPanel.getVisibility() == View.VISIBLE);
        entry.nameInput.setText("Milk");
        entry.amountInput.setText("4");
        entry.confirmButton.performClick();
        // idleUntil keeps idling the looper until the history adapter holds the one saved entry.
        BatchListEditTest.idleUntil(() -> entry.historyAdapter.getItemCount() == 1);

        RecyclerView history = entry.getView().findViewById(R.id.recyclerView);
        // layOut gives the RecyclerView a layout pass so its row views exist to be read.
        BatchListEditTest.layOut(history);
        assertEquals(1, history.getChildCount());
        assertEquals("Milk", ((TextView) history.getChildAt(0).findViewById(R.id.secondary_text)).getText().toString());
        // The barcode field is emptied after a successful save, ready for the next scan.
        assertEquals("", entry.barcodeInput.getText().toString());
    }

    @Test
    public void eachTabInTurnLeadsBackToTheScanTab() {
        MainActivityWithNav main = start();
        BarcodeEntryFragment entry = (BarcodeEntryFragment) main.getSupportFragmentManager().findFragmentByTag("destination_scan");
        // The last item, nav_barcode_info, must lead back to the same scan fragment instance,
        // resumed, while settings ends detached rather than removed.
        for (int tab : new int[]{R.id.nav_records, R.id.nav_expenses, R.id.nav_settings, R.id.nav_barcode_info}) {
            main.bottomNav.setSelectedItemId(tab);
            ShadowLooper.idleMainLooper();
        }
        assertSame(entry, main.getSupportFragmentManager().getPrimaryNavigationFragment());
        assertTrue(entry.isResumed());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("destination_settings").isDetached());
    }

    @Test
    public void theRetailTabShowsTodaysOrders() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ContactEntity order = new ContactEntity();
        order.orderNo = "R1";
        order.paymentMethod = "cash";
        order.totalAmount = 7.5;
        // createdAt uses the fragment's own timestamp format with the current date, so the order
        // falls within today.
        order.createdAt = ExpenseEntryFragment.formatTimestamp(new Date());
        order.status = "NORMAL";
        // The order is written on a separate thread that is joined, so it is stored before the
        // retail tab reads today's orders.
        Thread store = new Thread(() -> DbTransactions.run(db, false, true, connection -> new EntityDao((byte) 9).insertAndReturnId((SQLiteConnection) connection, order)));
        store.start();
        store.join();

        ExpenseEntryFragment retail = openRetail(start());
        // The expected label comes from the same string resource, with one order and 7.5 formatted
        // as 7.50.
        String today = retail.getString(R.string.click_dispatch_listener_text, 1, "7.50");
        // idleUntil reports whether the condition became true, so its result is asserted.
        assertTrue(BatchListEditTest.idleUntil(() -> today.equals(retail.todayLabel.getText().toString())));
    }

    @Test
    public void anUnknownRetailCodeOffersTheCommodityListImport() throws Exception {
        // Builds an .xls workbook in memory with one data row at index 1, holding the barcode,
        // name and price as text, and with row 0 left empty.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            Row row = workbook.createSheet().createRow(1);
            row.createCell(0).setCellValue("6901234567892");
            row.createCell(1).setCellValue("Milk");
            row.createCell(2).setCellValue("3.5");
            workbook.write(bytes);
        }
        MainActivityWithNav main = start();
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/commodity.xls");
        // The shadow content resolver serves the workbook bytes for this document URI, so opening
        // it after the picker returns yields the sheet.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        ExpenseEntryFragment retail = openRetail(main);
        retail.barcodeInput.setText("6901234567892");
        retail.submitQuery();
        // An unknown code leads to an AlertDialog2 offering the import.
        assertTrue(BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog2));

        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting and idling lets the next dialog, a list of rows, appear.
        ShadowLooper.idleMainLooper();
        // The rows container is reached from labelText two parents up; its second child starts the
        // file picker.
        LinearLayout rows = (LinearLayout) ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.labelText)).getParent().getParent();
        rows.getChildAt(1).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK with the registered URI feeds the sheet into the import, and the
        // dialog is expected to close afterwards.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(BatchListEditTest.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));

        // Querying the same code again now finds Milk in the imported list and adds it to the
        // receipt.
        retail.barcodeInput.setText("6901234567892");
        retail.submitQuery();
        assertTrue(BatchListEditTest.idleUntil(() -> retail.receiptItems.size() == 1));
        assertEquals("Milk", retail.receiptItems.get(0).name);
    }
}
