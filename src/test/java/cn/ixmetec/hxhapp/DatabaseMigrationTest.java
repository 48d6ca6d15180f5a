/*
 * Writes databases the way older app versions left them, using raw SQLite and an old user version,
 * then opens each through its app's AppDatabase singleton so the migrations run. The first test
 * uses the main app's database: old rows must survive with their values converted, and new rows
 * must still be writable. The second test uses the check app's database and reads a migrated row
 * back as one concatenated string. Store calls run on CompletableFuture's pool instead of the main
 * thread.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FragmentStore;
import unnamed.InventoryItem;

/** Databases left by older versions are carried through their migration chains when the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {

    @Test
    public void aVersionOneDatabaseKeepsItsBatchAndTakesNewOnes() throws Exception {
        // Clearing the singleton makes getInstance open the file written below rather than reuse
        // an earlier test's database.
        AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("app_database"), null);
        // This old schema keeps shelf life and quantity as TEXT and has no category column. The
        // migration must turn the row into the values asserted below.
        old.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life TEXT, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity TEXT, area TEXT)");
        old.execSQL("INSERT INTO product_batches (barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area) VALUES ('6901234567892', 'Milk', '2025-01-01', '30', '天', '2025-01-31', '可退', '3', 'A区')");
        old.execSQL("CREATE TABLE products (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, shelf_life_days INTEGER NOT NULL, returnable TEXT)");
        // setVersion writes SQLite's user version, which Room reads to pick the migrations
        // starting from version 1.
        old.setVersion(1);
        old.close();

        FragmentStore dao = AppDatabase.getInstance(app).productDao();
        // Inserting after the migration shows that the new schema accepts rows.
        CompletableFuture.runAsync(() -> dao.insertEntity(
                new InventoryItem("6900000000001", "Bread", "2025-01-01", 5, "天", "2025-01-06", "可退", 1, "A区", "其他"))).get();
        List<InventoryItem> all = CompletableFuture.supplyAsync(() -> (List<InventoryItem>) dao.getAllEntities()).get();

        assertEquals(2, all.size());
        InventoryItem milk = all.get(0).getBarcode().equals("6901234567892") ? all.get(0) : all.get(1);
        assertEquals("Milk", milk.getProductName());
        assertEquals(30, milk.getShelfLife());
        assertEquals(3, milk.getQuantity());
        // The migrated row gets "其他" as its category.
        assertEquals("其他", milk.getCategory());
        InventoryItem bread = all.get(0) == milk ? all.get(1) : all.get(0);
        // The row inserted after the migration carries a last-modified value.
        assertNotNull(bread.getLastModified());
    }

    @Test
    public void aVersionEightCheckDatabaseGainsTheCatalogFlagAndKeepsItsCount() throws Exception {
        cn.ixmetec.hxhcheck.AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("check_app_database"), null);
        old.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, specification TEXT, quantity INTEGER NOT NULL, area TEXT, saveTime TEXT)");
        old.execSQL("INSERT INTO product_batches (barcode, product_name, specification, quantity, area, saveTime) VALUES ('6901234567892', 'Milk', '1L', 4, 'A', '2025-01-02 10:00')");
        // A version 8 file of the check app, whose table has no catalog_missing column yet.
        old.setVersion(8);
        old.close();

        cn.ixmetec.hxhcheck.AppDatabase db = cn.ixmetec.hxhcheck.AppDatabase.getInstance(app);
        String row = CompletableFuture.supplyAsync(() -> {
            // Concatenating the columns lets one string comparison cover all four values. A
            // missing row yields null, which fails the assertion.
            Cursor cursor = db.query("SELECT barcode || ',' || quantity || ',' || saveTime || ',' || catalog_missing FROM product_batches", new Object[0]);
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }).get();
        // The migration added catalog_missing with 0 for the existing row and kept its quantity
        // and save time.
        assertEquals("6901234567892,4,2025-01-02 10:00,0", row);
    }
}
