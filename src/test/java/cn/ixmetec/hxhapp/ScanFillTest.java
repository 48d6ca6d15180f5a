/*
 * Checks how the main screen turns scanned text into form fields. The first test delivers scans as
 * if the scanner had returned them. A GS1 string whose code is in the catalogue fills the code,
 * name, shelf life and both dates, while a web link leaves the field unchanged. The second test
 * calls the parser directly.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Bound;
import unnamed.DialogActionHandler;
import unnamed.Product;

/** A scan handed back to the main screen: a GS1 element string fills the code, both dates and the catalogue's product. */
@RunWith(RobolectricTestRunner.class)
public class ScanFillTest {

    /**
     * Clicks scan, takes the intent the screen started for a result, and answers it with RESULT_OK
     * and the text under the barcode extra.
     */
    private static void scan(MainActivity main, String text) {
        main.findViewById(R.id.buttonScan).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("barcode", text));
    }

    @Test
    public void gs1ScanFillsTheFormAndLinksAreRefused() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DialogActionHandler catalogue = (DialogActionHandler) AppDatabase.getInstance(main).totpAccountDao();
        BatchListEditTest.offMain(() -> {
            // This catalogue entry supplies the name and the shelf life of 90, which the scanned
            // text does not carry.
            catalogue.insertAll(Collections.singletonList(new Product("06901234567892", 90, "牛奶", "可退", "乳品")));
            return null;
        });
        EditText barcode = main.findViewById(R.id.barcodeInput);
        EditText name = main.findViewById(R.id.batchNameInput);

        // ]C1 marks a GS1-128 symbol. AI 01 is the GTIN, 17 the expiry and 11 the production date,
        // both as YYMMDD, so 260101 gives 2026-01-01 and 250101 gives 2025-01-01.
        scan(main, "]C1(01)06901234567892(17)260101(11)250101");
        BatchListEditTest.idleUntil(() -> name.getText().length() > 0);
        assertEquals("06901234567892", barcode.getText().toString());
        assertEquals("牛奶", name.getText().toString());
        assertEquals("90", main.shelfLifeInput.getText().toString());
        assertEquals("2025-01-01", main.productionDateInput.getText().toString());
        assertEquals("2026-01-01", main.expirationDateInput.getText().toString());

        scan(main, "https://example.com/p/06901234567892");
        ShadowLooper.idleMainLooper();
        assertEquals("06901234567892", barcode.getText().toString());
    }

    @Test
    public void gs1TextNeedsAValidCheckDigitAndPrefersAi17AndAi11() {
        // In this unbracketed form with GS separators, AI 17 is chosen over the best-before AI 15
        // and AI 11 over the packaging AI 13.
        Bound dates = MainActivity.parseScanResult("0106901234567892\u001d15260630\u001d13250102\u001d11250101\u001d17260101");
        assertEquals("06901234567892", dates.primary);
        assertEquals("2026-01-01", dates.secondary);
        assertEquals("2025-01-01", dates.tertiary);
        assertEquals("2026-06-30", MainActivity.parseScanResult("(01)06901234567892(15)260630").secondary);
        // Under the GS1 mod-10 rule, the first 13 digits weighted 3,1,3,... sum to 128, giving
        // check digit 2, so the code ending in 1 is rejected. The impossible month 13 below is
        // rejected too.
        assertNull(MainActivity.parseScanResult("(01)06901234567891(17)260101"));
        assertNull(MainActivity.parseScanResult("(01)06901234567892(17)261301"));
    }
}
