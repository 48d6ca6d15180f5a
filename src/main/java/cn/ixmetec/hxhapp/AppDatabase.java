/*
 * Provides the app's single database instance. It first tries an encrypted file prepared by
 * DatabaseEncryptionHelper and falls back to a plain file named "app_database" if preparation
 * returns false or throws. Both builders receive the same chain of 23 migrations from version 1 to
 * 24, declared here as constants. Static helpers rebuild the products and product_batches tables,
 * carrying their rows over through a temporary copy; they also copy a bundled database file out of
 * assets and install triggers that stamp last_modified. The DAO accessors are abstract and are
 * filled in by AppDatabase_Impl.
 */
package cn.ixmetec.hxhapp;

import android.content.Context;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.ixmetec.hxhapp.parse.OfflineOperationDao;
import cn.ixmetec.hxhapp.security.DatabaseEncryptionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.FragmentStore;
import unnamed.MemberHost;
import unnamed.Migration;
import unnamed.ProductSink;
import unnamed.ProductSyncer;
import unnamed.TeamDao;
import unnamed.TypedHolder;
import unnamed.VersionMigration;
import unnamed.DatabaseBuilder;
import unnamed.BaseRoomDatabase;
import unnamed.DatabaseBuilderFactory;

public abstract class AppDatabase extends BaseRoomDatabase {

    // 数据库迁移策略
    public static final Migration MIGRATION_1_2 = new VersionMigration(1, (byte) 29, 2);

    /**
     * Each constant is a VersionMigration from its first argument to its third, one version per
     * step, and the middle byte is passed through unchanged. A new schema version needs a new
     * constant here, and that constant must be added to both a(...) calls below, because each
     * builder registers its own list.
     */
    public static final VersionMigration MIGRATION_2_3 = new VersionMigration(2, (byte) 1, 3);

    public static final VersionMigration MIGRATION_3_4 = new VersionMigration(3, (byte) 3, 4);

    public static final VersionMigration MIGRATION_4_5 = new VersionMigration(4, (byte) 5, 5);

    public static final VersionMigration MIGRATION_5_6 = new VersionMigration(5, (byte) 7, 6);

    public static final VersionMigration MIGRATION_6_7 = new VersionMigration(6, (byte) 9, 7);

    public static final VersionMigration MIGRATION_7_8 = new VersionMigration(7, (byte) 10, 8);

    public static final Migration MIGRATION_8_9 = new VersionMigration(8, (byte) 10, 9);

    public static final Migration MIGRATION_9_10 = new VersionMigration(9, (byte) 11, 10);

    public static final Migration MIGRATION_10_11 = new VersionMigration(10, (byte) 12, 11);

    public static final Migration MIGRATION_11_12 = new VersionMigration(11, (byte) 13, 12);

    public static final Migration MIGRATION_12_13 = new VersionMigration(12, (byte) 14, 13);

    public static final Migration MIGRATION_13_14 = new VersionMigration(13, (byte) 15, 14);

    public static final Migration MIGRATION_14_15 = new VersionMigration(14, (byte) 16, 15);

    public static final Migration MIGRATION_15_16 = new VersionMigration(15, (byte) 17, 16);

    public static final Migration MIGRATION_16_17 = new VersionMigration(16, (byte) 18, 17);

    public static final Migration MIGRATION_17_18 = new VersionMigration(17, (byte) 19, 18);

    public static final Migration MIGRATION_18_19 = new VersionMigration(18, (byte) 21, 19);

    public static final Migration MIGRATION_19_20 = new VersionMigration(19, (byte) 22, 20);

    public static final Migration MIGRATION_20_21 = new VersionMigration(20, (byte) 23, 21);

    public static final Migration MIGRATION_21_22 = new VersionMigration(21, (byte) 24, 22);

    public static final Migration MIGRATION_22_23 = new VersionMigration(22, (byte) 25, 23);

    public static final Migration MIGRATION_23_24 = new VersionMigration(23, (byte) 26, 24);

    /**
     * Rebuilds product_batches with a fixed 13-column schema while keeping its rows: the table is
     * copied to product_batches_temp, dropped, recreated and refilled from the copy. With
     * includeSyncColumns true, saveTime, is_checked and category are not read from the old rows
     * and become NULL, 0 and '其他', so the old table needs only id through area. With false, those
     * columns are read and only NULLs are replaced, so an old row with is_checked NULL and
     * category NULL comes back as 0 and '其他'.
     */
    public static void recreateProductBatchesTable(SupportSQLiteDatabase db, boolean includeSyncColumns) {
        try {
            // Because of IF NOT EXISTS, a product_batches_temp left over from an earlier run is
            // kept as it is, and its rows, not the current table's, are the ones copied back.
            db.execSQL("CREATE TABLE IF NOT EXISTS product_batches_temp AS SELECT * FROM product_batches");
            db.execSQL("DROP TABLE IF EXISTS product_batches");
            db.execSQL("CREATE TABLE product_batches ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "barcode TEXT, "
                    + "product_name TEXT, "
                    + "manufacture_date TEXT, "
                    + "shelf_life TEXT, "
                    + "shelf_life_unit TEXT, "
                    + "expiration_date TEXT, "
                    + "returnable TEXT, "
                    + "quantity TEXT, "
                    + "area TEXT, "
                    + "saveTime TEXT, "
                    + "is_checked INTEGER NOT NULL, "
                    + "category TEXT DEFAULT '其他')");
            // is_checked is NOT NULL in the new schema, so both branches must supply a value for
            // it, either the constant 0 or IFNULL(is_checked, 0).
            String insertSql = includeSyncColumns
                    ? "INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) "
                    + "SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, NULL, 0, '其他' "
                    + "FROM product_batches_temp"
                    : "INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) "
                    + "SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, IFNULL(saveTime, NULL), IFNULL(is_checked, 0), IFNULL(category, '其他') "
                    + "FROM product_batches_temp";
            // If the chosen copy fails, for example because the old table lacked saveTime,
            // is_checked or category while includeSyncColumns was false, the table is recreated
            // and refilled with those three columns set to constants.
            try {
                db.execSQL(insertSql);
            } catch (Exception e) {
                // 复制失败时重建表并只保留基础列
                db.execSQL("DROP TABLE IF EXISTS product_batches");
                db.execSQL("CREATE TABLE product_batches ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "barcode TEXT, "
                        + "product_name TEXT, "
                        + "manufacture_date TEXT, "
                        + "shelf_life TEXT, "
                        + "shelf_life_unit TEXT, "
                        + "expiration_date TEXT, "
                        + "returnable TEXT, "
                        + "quantity TEXT, "
                        + "area TEXT, "
                        + "saveTime TEXT, "
                        + "is_checked INTEGER NOT NULL, "
                        + "category TEXT DEFAULT '其他')");
                // Reads only id through area from the temp table, so it succeeds whenever those
                // ten columns exist there; an error here goes to the outer handler.
                db.execSQL("INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) "
                        + "SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, NULL, 0, '其他' FROM product_batches_temp");
            }
            // Reached only after a successful copy; on the outer failure path the temp table stays
            // in place.
            db.execSQL("DROP TABLE IF EXISTS product_batches_temp");
        } catch (Exception e) {
            // 重建失败时创建空表
            db.execSQL("DROP TABLE IF EXISTS product_batches");
            // Rows still held in product_batches_temp are not copied back here, and if these
            // statements throw as well, the exception leaves the method.
            db.execSQL("CREATE TABLE product_batches ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "barcode TEXT, "
                    + "product_name TEXT, "
                    + "manufacture_date TEXT, "
                    + "shelf_life TEXT, "
                    + "shelf_life_unit TEXT, "
                    + "expiration_date TEXT, "
                    + "returnable TEXT, "
                    + "quantity TEXT, "
                    + "area TEXT, "
                    + "saveTime TEXT, "
                    + "is_checked INTEGER NOT NULL, "
                    + "category TEXT DEFAULT '其他')");
        }
    }

    /**
     * Uses the same temp-copy rebuild for products with a 6-column schema. With includeCategory
     * true the old category is ignored and every row gets '其他'; with false an existing category is
     * kept and NULL becomes '其他'. If that copy fails, a second copy that never reads category runs
     * into the same new table. shelf_life_days is NOT NULL and is copied without IFNULL, so an old
     * row with NULL there makes both copies fail, and the outer handler then leaves products
     * empty.
     */
    public static void recreateProductsTable(SupportSQLiteDatabase db, boolean includeCategory) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS products_temp AS SELECT * FROM products");
            db.execSQL("DROP TABLE IF EXISTS products");
            db.execSQL("CREATE TABLE products ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "barcode TEXT, "
                    + "product_name TEXT, "
                    + "shelf_life_days INTEGER NOT NULL, "
                    + "returnable TEXT, "
                    + "category TEXT DEFAULT '其他')");
            String insertSql = includeCategory
                    ? "INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) "
                    + "SELECT id, barcode, product_name, shelf_life_days, returnable, '其他' "
                    + "FROM products_temp"
                    : "INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) "
                    + "SELECT id, barcode, product_name, shelf_life_days, returnable, IFNULL(category, '其他') "
                    + "FROM products_temp";
            try {
                db.execSQL(insertSql);
            } catch (Exception e) {
                db.execSQL("INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) "
                        + "SELECT id, barcode, product_name, shelf_life_days, returnable, '其他' FROM products_temp");
            }
            // Dropped only after one of the two copies has succeeded.
            db.execSQL("DROP TABLE IF EXISTS products_temp");
        } catch (Exception e) {
            // 重建失败时创建空表
            db.execSQL("DROP TABLE IF EXISTS products");
            db.execSQL("CREATE TABLE products ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "barcode TEXT, "
                    + "product_name TEXT, "
                    + "shelf_life_days INTEGER NOT NULL, "
                    + "returnable TEXT, "
                    + "category TEXT DEFAULT '其他')");
        }
    }

    /**
     * AppDatabase_Impl implements these, returning one lazily created instance of each DAO per
     * database object.
     */
    public abstract FragmentStore productDao();
    public abstract MemberHost teamDao();
    public abstract TeamDao teamMemberDao();
    public abstract OfflineOperationDao offlineOperationDao();
    public abstract ProductSyncer productBatchRoundDao();
    public abstract TypedHolder productBatchRoundSnapshotDao();
    public abstract ProductSink totpAccountDao();
    
    /**
     * Declared volatile so that the unsynchronized first null check in getInstance sees a fully
     * published instance built by another thread.
     */
    public static volatile AppDatabase INSTANCE;
    /**
     * Set to the application context on every buildDatabase call, so it never holds on to an
     * Activity passed in as context.
     */
    public static Context appContext;

    /**
     * Uses double-checked locking: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building twice.
     */
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(context);
                }
            }
        }
        return INSTANCE;
    }

    public static AppDatabase buildDatabase(Context context) {
        // Set before any build attempt, so appContext is filled even when the encrypted path fails
        // and the plain fallback is used.
        appContext = context.getApplicationContext();

        // 优先使用 SQLCipher 加密数据库
        try {
            // A false result is logged and falls through to the plain database. An exception or
            // UnsatisfiedLinkError is also caught; the latter is listed separately because it is
            // an Error, raised when a native library cannot be loaded.
            boolean dbReady = DatabaseEncryptionHelper.prepareDatabase(context);
            if (dbReady) {
                return buildEncryptedDatabase(context);
            }
            Log.e("AppDatabase", "SQLCipher 数据库准备失败，将回退到明文数据库");
        } catch (Exception | UnsatisfiedLinkError e) {
            Log.e("AppDatabase", "SQLCipher 数据库初始化异常，将回退到明文数据库", e);
        }

        // 回退：使用明文数据库（不加密）
        DatabaseBuilder fallbackBuilder = DatabaseBuilderFactory.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                "app_database");
        // Same migration chain as the encrypted builder, in ascending version order.
        fallbackBuilder.a(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21,
                MIGRATION_21_22,
                MIGRATION_22_23,
                MIGRATION_23_24
        );
        // Only the plain builder sets this field, and it gets the same asset path that
        // copyDatabaseFromAssets opens.
        fallbackBuilder.q = "database/app_database.db";
        return (AppDatabase) fallbackBuilder.b();
    }

    // 构建加密数据库
    public static AppDatabase buildEncryptedDatabase(Context context) {
        // 使用 SQLCipher 加密数据库构建，添加迁移策略
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                "app_database_enc");
        // Only this builder receives the factory from DatabaseEncryptionHelper. Its file name
        // "app_database_enc" differs from the plain "app_database", so the two paths never open
        // the same file, and rows written through one are not seen through the other.
        builder.h = DatabaseEncryptionHelper.getSupportFactory(context);
        builder.a(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21,
                MIGRATION_21_22,
                MIGRATION_22_23,
                MIGRATION_23_24
        );

        return (AppDatabase) builder.b();
    }

    // 将assets中的数据库文件复制到目标文件
    public static void copyDatabaseFromAssets(Context context, File destination) throws IOException {
        // The return value of delete() is ignored; a FileOutputStream opened on the path truncates
        // an existing file anyway, so the copy starts from zero length either way.
        if (destination.exists()) {
            // 如果已存在，删除旧文件
            destination.delete();
        }

        // 从assets复制数据库文件
        try (InputStream inputStream = context.getAssets().open("database/app_database.db");
                OutputStream outputStream = new FileOutputStream(destination)) {

            // Copies in 8 KB chunks; a 20,000-byte asset goes across as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 only at end of stream, and only length bytes are written because the
            // last read usually fills just part of the buffer. Both streams are closed by
            // try-with-resources even when an IOException escapes, which can leave destination
            // partly written.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
    }

    // 创建自动维护 last_modified 的触发器
    public static void createLastModifiedTriggers(SupportSQLiteDatabase db) {
        // Dropping first makes the CREATE statements below install the current definitions; IF NOT
        // EXISTS on its own would keep an older trigger of the same name unchanged. Both trigger
        // bodies write last_modified, so product_batches needs that column when they fire.
        db.execSQL("DROP TRIGGER IF EXISTS trg_product_batches_insert_last_modified");
        db.execSQL("DROP TRIGGER IF EXISTS trg_product_batches_update_last_modified");

        // Fills last_modified only for rows inserted with it NULL, storing milliseconds since the
        // Unix epoch. julianday('now') minus 2440587.5 gives days since 1970-01-01 00:00 UTC,
        // which is multiplied by 86,400,000; for example, julianday 2440588.5 gives 1 day, stored
        // as 86400000.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS trg_product_batches_insert_last_modified "
                + "AFTER INSERT ON product_batches "
                + "FOR EACH ROW "
                + "WHEN NEW.last_modified IS NULL "
                + "BEGIN "
                + "UPDATE product_batches SET last_modified = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE id = NEW.id; "
                + "END");

        // Fires only on updates that touch the listed columns, and only when the update left
        // last_modified unchanged (IS also matches two NULLs), so a caller that sets last_modified
        // explicitly keeps its value. The trigger's own UPDATE changes only last_modified, which
        // is not in the list, so it does not fire itself again.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS trg_product_batches_update_last_modified "
                + "AFTER UPDATE OF "
                + "barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, category, "
                + "save_time, note, is_checked, team_id, uploader_role, uploader_name, version, "
                + "object_id, is_deleted, deleted_by, deleted_at "
                + "ON product_batches "
                + "FOR EACH ROW "
                + "WHEN NEW.last_modified IS OLD.last_modified "
                + "BEGIN "
                + "UPDATE product_batches SET last_modified = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE id = NEW.id; "
                + "END");
    }

}
