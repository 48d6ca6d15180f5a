/*
 * Checks the main screen's form rules. Saving is refused, with an error set on the offending field
 * and nothing stored, when the barcode is empty, the production date lies in the future or does
 * not exist, or a shelf life in months is too long. With valid input the form computes the expiry
 * from a production date in months, or the production date from an expiry in years, and a save
 * stores the selected area.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.InventoryItem;
import unnamed.LegacyLoadCallback;

/** The main screen's form: what it refuses to save, the area it stores, and the dates it computes from a shelf life in months or years. */
@RunWith(RobolectricTestRunner.class)
public class BatchFormRulesTest {

    /**
     * Idling after the click lets the form run its checks and post any field errors before the
     * caller asserts on them.
     */
    private static void save(MainActivity main) throws Exception {
        main.findViewById(R.id.importButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void badFieldsAreRefusedAndMonthsGiveTheExpiry() throws Exception {
        AppDatabase.INSTANCE = null;
        LegacyLoadCallback areas = LegacyLoadCallback.getInstance(RuntimeEnvironment.getApplication());
        areas.saveAreas(Arrays.asList("A区", "B区"));
        ((SharedPreferences) areas.prefs).edit().putString("selected_area", "B区").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EditText barcode = main.findViewById(R.id.barcodeInput);
        EditText production = main.findViewById(R.id.production_date);
        EditText shelfLife = main.findViewById(R.id.shelf_life);
        EditText expiry = main.findViewById(R.id.expiration);
        ((EditText) main.findViewById(R.id.quantity)).setText("可退");
        ((EditText) main.findViewById(R.id.price)).setText("2");

        save(main);
        // Nothing else is valid yet, but the empty barcode is expected to be the field that
        // carries the error.
        assertNotNull(barcode.getError());

        barcode.setText("6901234567892");
        ((EditText) main.findViewById(R.id.batchNameInput)).setText("Milk");
        // A production date far in the future is refused even though it is a real calendar date.
        production.setText("2999-01-01");
        shelfLife.setText("30");
        save(main);
        assertNotNull(production.getError());

        // February has no 30th in 2025, so this date is refused as invalid rather than rolled over
        // into March.
        production.setText("2025-02-30");
        save(main);
        assertNotNull(production.getError());

        main.findViewById(R.id.unitMonth).performClick();
        production.setText("2025-01-01");
        shelfLife.setText("40");
        save(main);
        // Forty months is refused with an error on the shelf life field; the next two lines
        // confirm nothing was stored and no import is running.
        assertNotNull(shelfLife.getError());
        assertTrue(BatchEntryTest.allBatches(main).isEmpty());
        assertTrue(!main.importing);

        shelfLife.setText("6");
        // The expiry updates as soon as the shelf life is typed: 2025-01-01 plus 6 months gives
        // 2025-06-30, the day before 2025-07-01.
        assertEquals("2025-06-30", expiry.getText().toString());
        save(main);
        List rows = BatchEntryTest.rowsAfterSave(main);
        assertEquals(1, rows.size());
        InventoryItem item = (InventoryItem) rows.get(0);
        assertEquals("2025-06-30", item.getExpirationDate());
        // The unit is stored as the month text, and the area comes from the "selected_area"
        // preference set above, not from the first area saved.
        assertEquals("个月", item.getShelfLifeUnit());
        assertEquals("B区", item.getArea());
        assertNull(shelfLife.getError());
    }

    @Test
    public void anExpiryTypedFirstGivesTheProductionDateYearsBack() {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.unitYear).performClick();
        ((EditText) main.findViewById(R.id.expiration)).setText("2026-03-01");
        ((EditText) main.findViewById(R.id.shelf_life)).setText("1");
        // With the year unit, typing an expiry of 2026-03-01 and then a shelf life of 1 fills in a
        // production date exactly one year earlier, 2025-03-01.
        assertEquals("2025-03-01", ((EditText) main.findViewById(R.id.production_date)).getText().toString());
    }
}
