/*
 * Checks two parts of the check app. Settings are moved from the old preference file into the
 * migrated one, and saved check rows are read back by barcode from a CheckTestDatabase. The
 * migration test shows that defaults fill only keys that were never set. It also shows that the
 * copy happens once, so later edits to the old file are not picked up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckEntryTest {

    @Test
    public void checkSettingsAreCopiedOnceFromTheOldFileAndOnlyMissingOnesGetDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        // Written with commit, so the old values are stored before applyDefaults reads them.
        PreferenceHelper.open(app).edit().putString("check_quantity_save_mode", "overwrite").putInt("scan_timeout_seconds", 15)
                .putBoolean("enable_qr", true).commit();

        CheckSettingsMigration.applyDefaults(app);
        SharedPreferences prefs = CheckSettingsMigration.getMigratedPreferences(app);
        assertEquals("overwrite", prefs.getString("check_quantity_save_mode", null));
        assertEquals(15, prefs.getInt("scan_timeout_seconds", 0));
        assertTrue(prefs.getBoolean("enable_qr", false));
        // enable_scan_timeout and theme_mode were never set, so they take the defaults true and
        // system, while selected_area gets no default at all.
        assertTrue(prefs.getBoolean("enable_scan_timeout", false));
        assertEquals("system", prefs.getString("theme_mode", null));
        assertFalse(prefs.contains("selected_area"));

        PreferenceHelper.open(app).edit().putString("check_quantity_save_mode", "add").commit();
        // The old file now says add, but the migrated value stays overwrite because the copy is
        // not repeated.
        assertEquals("overwrite", CheckSettingsMigration.getMigratedPreferences(app).getString("check_quantity_save_mode", null));
    }

    @Test
    public void aScannedBarcodeFindsItsSavedCheckRowsInSaveOrder() {
        // Unlike BatchListsTest.open, no q path is set here.
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(RuntimeEnvironment.getApplication(), CheckTestDatabase.class, "entry.db");
        builder.allowMainThreadQueries();
        BaseRoomDatabase db = builder.b();
        // The first argument is the quantity. The timestamps rise by a minute from row to row, in
        // the order the rows are saved.
        BatchSummary first = new BatchSummary(2, "690", "Milk", "1L", "A", "2025-01-01 10:00:00");
        first.catalogMissing = true;
        DbTransactions.run(db, false, true, connection -> {
            new EntityDao((byte) 3).insert((SQLiteConnection) connection, Arrays.asList(first,
                    new BatchSummary(5, "691", "Bread", "", "A", "2025-01-01 10:01:00"), new BatchSummary(3, "690", "Milk", "1L", "B", "2025-01-01 10:02:00")));
            return null;
        });

        // Kind 6 returns only the two rows with barcode 690, leaving out Bread at 691, and the
        // area A row comes first, as it was saved first.
        List rows = (List) DbTransactions.run(db, true, false, new CountTask("690", (byte) 6));
        assertEquals(2, rows.size());
        BatchSummary saved = (BatchSummary) rows.get(0);
        assertEquals("A", saved.area);
        assertEquals(2, saved.quantity);
        assertEquals("1L", saved.specification);
        // catalogMissing survives the round trip: it is true on the first row and false on the
        // second, which never set it.
        assertTrue(saved.catalogMissing);
        assertFalse(((BatchSummary) rows.get(1)).catalogMissing);
        assertEquals(3, ((BatchSummary) rows.get(1)).quantity);
        db.close();
    }
}
