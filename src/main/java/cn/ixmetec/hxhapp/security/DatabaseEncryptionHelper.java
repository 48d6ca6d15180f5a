/*
 * Makes sure an SQLCipher-encrypted copy of the app database exists before anything opens it.
 * prepareDatabase loads the native library and gets the passphrase. It then does one of three
 * things: verifies an encrypted file that is already there, migrates a plain file into a new one,
 * or builds one from a bundled asset by copying it to a temp file and running the same migration.
 * Migration rebuilds tables, rows, indexes, triggers and user_version from SQL read out of
 * sqlite_master. Files that fail a check are renamed aside rather than deleted. The passphrase is
 * created once, kept in EncryptedSharedPreferences and cached in a static field that
 * getSupportFactory reuses.
 */
package cn.ixmetec.hxhapp.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Base64;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

/**
 * 敏感个人信息 - 数据库加密助手（使用 SQLCipher）
 * - 若加密数据库已存在：用口令验证能否打开
 * - 若存在明文数据库：逐表复制到加密库，验证通过后删除明文库
 * - 若无数据库存在：从 assets 内置数据库创建加密数据库
 *
 * 口令管理：使用 EncryptedSharedPreferences（MasterKeys 主密钥）保存随机口令
 */
public final class DatabaseEncryptionHelper {

    private static final String TAG = "DatabaseEncryptionHelper";

    /**
     * Both names are resolved through getDatabasePath, so the encrypted and plain files sit side
     * by side in the app's database directory.
     */
    private static final String ENCRYPTED_DB_NAME = "app_database_enc";
    private static final String PLAIN_DB_NAME = "app_database";

    private static final String ENCRYPTED_SHARED_PREF_NAME = "db_passphrase_store";
    private static final String KEY_DB_PASSPHRASE = "db_passphrase";

    /**
     * Null until getOrCreatePassphrase first succeeds; every later call returns this same array,
     * so all database opens in the process share one key.
     */
    public static volatile byte[] cachedPassphrase;
    /**
     * Set only after System.loadLibrary returns, so a load that throws leaves it false and the
     * next call tries again.
     */
    public static volatile boolean libraryLoaded = false;

    /**
     * Synchronized together with the flag check, so concurrent first calls load the native library
     * once.
     */
    public static synchronized void loadSqlCipherLibrary() {
        if (libraryLoaded) {
            return;
        }

        System.loadLibrary("sqlcipher");
        libraryLoaded = true;
    }

    /**
     * 验证加密数据库是否有效：用口令打开并做一个轻量查询
     */
    public static boolean isValidEncryptedDatabase(File encryptedDbFile, byte[] passphrase) {
        SQLiteDatabase testDb = null;
        try {
            // openOrCreate would make an empty file if none existed; prepareDatabase calls this
            // only after checking that the file exists.
            testDb = SQLiteDatabase.openOrCreateDatabase(encryptedDbFile.getAbsolutePath(), passphrase, null, null, null);
            // 轻量级自检：读取表数量
            Cursor c = testDb.rawQuery("SELECT count(*) FROM sqlite_master", null);
            c.close();
            // Any exception from opening or querying, a mismatched passphrase included, goes to
            // the catch and is reported as false rather than thrown.
            return testDb.isOpen();
        } catch (Exception e) {
            Log.w(TAG, "加密数据库验证失败: " + e.getMessage());
            return false;
        } finally {
            // The close runs on both outcomes and its own failure is swallowed, so validation
            // never throws.
            if (testDb != null && testDb.isOpen()) {
                try {
                    testDb.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 从内置的 assets 数据库创建加密数据库
     */
    public static boolean createEncryptedFromAsset(Context context, File encDbFile, byte[] passphrase) {
        // 首先将 assets 数据库复制到临时文件
        File tempDbFile = new File(context.getCacheDir(), "temp_asset_db.db");
        try {
            File parent = encDbFile.getParentFile();
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    Log.e(TAG, "无法创建数据库目录: " + parent.getAbsolutePath());
                    return false;
                }
            }

            // An existing encrypted file is renamed aside first, so the migration below writes
            // into a fresh file instead of opening the old one and adding tables to it.
            if (encDbFile.exists()) {
                quarantineDatabaseFiles(encDbFile, "asset_recreate");
            }

            // 复制 assets 数据库到临时文件
            copyAssetToFile(context, tempDbFile);

            // 使用已有的迁移函数将临时文件转换为加密数据库
            boolean success = migratePlainToEncrypted(tempDbFile, encDbFile, passphrase);

            // 清理临时文件
            tempDbFile.delete();

            // migratePlainToEncrypted catches its own failures, so the temp file above is deleted
            // on both results; only an IOException from the copy reaches the catch below.
            return success;
        } catch (IOException e) {
            Log.e(TAG, "从 assets 复制数据库失败: " + e.getMessage(), e);
            if (tempDbFile.exists()) {
                tempDbFile.delete();
            }
            return false;
        }
    }

    /**
     * 将 assets 中的数据库文件复制到本地文件
     */
    public static void copyAssetToFile(Context context, File targetFile) throws IOException {
        // FileOutputStream truncates the target, so a temp file left behind by an earlier run is
        // overwritten rather than appended to.
        try (InputStream is = context.getAssets().open("database/app_database.db");
             OutputStream os = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which ends the loop; try-with-resources closes
            // both streams even when a write fails.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    /**
     * 逐表复制结构与数据，将明文数据库迁移为加密数据库；迁移异常时隔离加密库文件
     */
    public static boolean migratePlainToEncrypted(File plainDbFile, File encDbFile, byte[] passphrase) {
        // The source is opened read-only through the platform SQLite, while the target goes
        // through SQLCipher with the passphrase, so the data is encrypted as it is written.
        android.database.sqlite.SQLiteDatabase plainDb = null;
        SQLiteDatabase encDb = null;

        try {
            // 打开明文数据库（标准 API）
            plainDb = android.database.sqlite.SQLiteDatabase.openDatabase(
                    plainDbFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);

            // 使用SQLCipher API创建或打开加密数据库
            encDb = SQLiteDatabase.openOrCreateDatabase(encDbFile.getAbsolutePath(), passphrase, null, null, null);

            // 通过读取表结构和数据在加密库中重新创建表
            List<String> tableNames = new ArrayList<>();

            // 获取所有表名（排除系统表和Room相关表）
            Cursor tablesCursor = plainDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite\\_%' ESCAPE '\\' AND name NOT LIKE 'android\\_%' ESCAPE '\\' AND name NOT LIKE 'room\\_%' ESCAPE '\\'", null);
            // The escaped underscores in the query make the prefixes literal: a user table named
            // "roomy" is copied, while "room_master_table" is skipped.
            while (tablesCursor.moveToNext()) {
                String tableName = tablesCursor.getString(0);
                tableNames.add(tableName);
            }
            tablesCursor.close();

            // 为每个表创建结构和数据
            for (String tableName : tableNames) {
                // 获取表结构
                Cursor structureCursor = plainDb.rawQuery("SELECT sql FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
                String tableSql = null;
                if (structureCursor.moveToFirst()) {
                    tableSql = structureCursor.getString(0);
                }
                structureCursor.close();

                // Tables are created one at a time from their stored CREATE TABLE text, so column
                // types, constraints and defaults carry over unchanged.
                if (tableSql != null) {
                    // 在加密数据库中创建表
                    encDb.execSQL(tableSql);

                    // 使用游标逐行复制表数据
                    Cursor dataCursor = plainDb.rawQuery("SELECT * FROM \"" + tableName + "\"", null);

                    // 构建参数化插入语句（SQLCipher 的 rawExecSQL 支持 Object[] 参数）
                    int colCount = dataCursor.getColumnCount();
                    String[] colNames = dataCursor.getColumnNames();
                    StringBuilder sb = new StringBuilder();
                    // For a table "user" with columns id and name this builds INSERT INTO "user"
                    // ("id", "name") VALUES (?, ?), and the statement is reused for every row.
                    sb.append("INSERT INTO \"").append(tableName).append("\" (");
                    for (int i = 0; i < colCount; i++) {
                        if (i > 0) sb.append(", ");
                        sb.append('"').append(colNames[i]).append('"');
                    }
                    sb.append(") VALUES (");
                    for (int i = 0; i < colCount; i++) {
                        if (i > 0) sb.append(", ");
                        sb.append('?');
                    }
                    sb.append(')');

                    // 在事务中批量插入
                    encDb.beginTransaction();
                    try {
                        while (dataCursor.moveToNext()) {
                            // A new array per row, because rawExecSQL receives the array directly
                            // and values from one row must not leak into the next.
                            Object[] bindArgs = new Object[colCount];
                            for (int i = 0; i < colCount; i++) {
                                // NULL is checked before getType, so a null cell binds as SQL NULL
                                // instead of being read as a string.
                                if (dataCursor.isNull(i)) {
                                    bindArgs[i] = null;
                                } else {
                                    // The branches keep each value's storage class. Integers bind
                                    // as Long, reals as Double and blobs as byte[], and anything
                                    // else falls back to its string form.
                                    int type = dataCursor.getType(i);
                                    switch (type) {
                                        case Cursor.FIELD_TYPE_INTEGER:
                                            bindArgs[i] = dataCursor.getLong(i);
                                            break;
                                        case Cursor.FIELD_TYPE_FLOAT:
                                            bindArgs[i] = dataCursor.getDouble(i);
                                            break;
                                        case Cursor.FIELD_TYPE_BLOB:
                                            bindArgs[i] = dataCursor.getBlob(i);
                                            break;
                                        case Cursor.FIELD_TYPE_STRING:
                                        default:
                                            bindArgs[i] = dataCursor.getString(i);
                                            break;
                                    }
                                }
                            }
                            // 使用 rawExecSQL 执行参数化插入，值不拼接进 SQL
                            encDb.rawExecSQL(sb.toString(), bindArgs);
                        }
                        // Without this call, endTransaction rolls back every row inserted into
                        // this table.
                        encDb.setTransactionSuccessful();
                    } finally {
                        // The whole table is one transaction, so a failure on any row discards all
                        // rows of that table and then reaches the outer catch.
                        encDb.endTransaction();
                        dataCursor.close();
                    }
                } else {
                    Log.w(TAG, "跳过表 " + tableName + "：无法获取建表语句");
                }
            }

            // 迁移索引（创建失败时记录并继续）
            Cursor indexCursor = plainDb.rawQuery("SELECT sql FROM sqlite_master WHERE type='index' AND sql IS NOT NULL AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%'", null);
            // Indexes and triggers come after the data, so triggers do not fire while rows are
            // copied and indexes are built once instead of on each insert.
            while (indexCursor.moveToNext()) {
                String indexSql = indexCursor.getString(0);
                try {
                    encDb.execSQL(indexSql);
                } catch (Exception e) {
                    Log.w(TAG, "索引创建失败（可能已存在）: " + e.getMessage());
                }
            }
            indexCursor.close();

            // 迁移触发器
            Cursor triggerCursor = plainDb.rawQuery("SELECT sql FROM sqlite_master WHERE type='trigger' AND sql IS NOT NULL", null);
            while (triggerCursor.moveToNext()) {
                String triggerSql = triggerCursor.getString(0);
                try {
                    encDb.execSQL(triggerSql);
                } catch (Exception e) {
                    Log.w(TAG, "触发器创建失败（可能已存在）: " + e.getMessage());
                }
            }
            triggerCursor.close();

            // 迁移数据库版本信息
            Cursor versionCursor = plainDb.rawQuery("PRAGMA user_version", null);
            // Copies the schema version number (for example 3) so code that reads user_version
            // sees the same value on the encrypted file.
            if (versionCursor.moveToFirst()) {
                int version = versionCursor.getInt(0);
                encDb.execSQL("PRAGMA user_version = " + version);
            }
            versionCursor.close();

            // Reaching here means every table, index and trigger statement ran; index and trigger
            // failures were only logged.
            return true;
        } catch (Exception e) {
            Log.e(TAG, "数据库加密迁移异常: " + e.getMessage(), e);
            // The encrypted handle is closed before its files are renamed; the finally block sees
            // it closed and skips a second close.
            if (encDb != null && encDb.isOpen()) {
                try {
                    encDb.close();
                } catch (Exception ignored) {
                }
            }
            quarantineDatabaseFiles(encDbFile, "migration_exception");
            return false;
        } finally {
            if (plainDb != null && plainDb.isOpen()) {
                try {
                    plainDb.close();
                } catch (Exception ignored) {
                }
            }
            if (encDb != null && encDb.isOpen()) {
                try {
                    encDb.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 将数据库相关文件改名隔离：当前库、-wal、-shm、-journal。
     * 这样既能让当前目录重新初始化，又不会直接删除可能包含用户数据的文件。
     */
    public static void quarantineDatabaseFiles(File dbFile, String reason) {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String timestamp = format.format(new Date());
        // A blank reason becomes "quarantine"; otherwise every character outside letters, digits,
        // underscore and hyphen becomes "_", so "bad reason!" yields "bad_reason_".
        String safeReason = reason.trim().isEmpty() ? "quarantine" : reason.replaceAll("[^A-Za-z0-9_\\-]", "_");
        // SQLite keeps write-ahead log, shared-memory and rollback journal data in files named
        // after the database, so they move with it.
        String[] suffixes = {"", "-wal", "-shm", "-journal"};

        for (String suffix : suffixes) {
            File file = new File(dbFile.getAbsolutePath() + suffix);
            if (!file.exists()) {
                continue;
            }
            // The new name is the old path plus "." + reason + "." + a yyyyMMdd_HHmmss stamp. If
            // that exists, ".1", ".2" and so on are tried until a free name is found.
            File outputFile = new File(file.getAbsolutePath() + "." + safeReason + "." + timestamp);
            int index = 1;
            while (outputFile.exists()) {
                outputFile = new File(file.getAbsolutePath() + "." + safeReason + "." + timestamp + "." + index);
                index++;
            }
            // A failed rename is only logged; the original file stays where it is and the method
            // does not throw.
            if (file.renameTo(outputFile)) {
                Log.w(TAG, "数据库文件已隔离: " + file.getAbsolutePath() + " -> " + outputFile.getAbsolutePath());
            } else {
                Log.e(TAG, "无法隔离数据库文件，保留原文件: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * 获取或创建用于加密数据库的口令。 使用 AndroidX EncryptedSharedPreferences（使用 Keystore 主密钥） 输出：byte[] passphrase
     */
    public static synchronized byte[] getOrCreatePassphrase(Context context) {
        // Synchronized with the cache check, so two threads cannot both generate and store
        // different passphrases.
        if (cachedPassphrase != null) {
            return cachedPassphrase;
        }

        try {
            // 使用 MasterKeys 主密钥创建 EncryptedSharedPreferences
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            SharedPreferences prefs = EncryptedSharedPreferences.create(
                    ENCRYPTED_SHARED_PREF_NAME,
                    masterKeyAlias,
                    context.getApplicationContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            String existing = prefs.getString(KEY_DB_PASSPHRASE, null);
            // An empty stored string counts as missing, and a new passphrase is generated and
            // written over it.
            if (existing != null && !existing.isEmpty()) {
                cachedPassphrase = existing.getBytes(StandardCharsets.UTF_8);
                return cachedPassphrase;
            }

            // 生成 64 字节随机口令（Base64 编码）
            byte[] randomBytes = new byte[64];
            // 64 random bytes Base64-encode to an 88-character ASCII string, and the passphrase is
            // the UTF-8 bytes of that string, not the raw random bytes.
            new SecureRandom().nextBytes(randomBytes);
            String generated = Base64.encodeToString(randomBytes, Base64.NO_WRAP);
            cachedPassphrase = generated.getBytes(StandardCharsets.UTF_8);
            // commit() writes synchronously, so the passphrase is stored before any database is
            // encrypted with it. The cache is already set, so this process sees one value.
            prefs.edit().putString(KEY_DB_PASSPHRASE, generated).commit();
            return cachedPassphrase;
        } catch (GeneralSecurityException | IOException e) {
            // Failure here is unchecked, so prepareDatabase and getSupportFactory propagate it
            // rather than return false.
            throw new RuntimeException("无法初始化数据库加密口令", e);
        }
    }

    /**
     * 获取 SupportSQLite 的 SupportSQLiteOpenHelper.Factory
     */
    public static SupportOpenHelperFactory getSupportFactory(Context context) {
        // The library is loaded and the same cached passphrase used by prepareDatabase is handed
        // to the factory, so it can open the file prepared there.
        loadSqlCipherLibrary(); // 确保库已加载
        byte[] passphrase = getOrCreatePassphrase(context);
        return new SupportOpenHelperFactory(passphrase);
    }

    /**
     * 确保数据库文件可用，执行迁移或创建加密库
     * 返回是否已准备好加密数据库
     */
    public static boolean prepareDatabase(Context context) {
        loadSqlCipherLibrary();

        final Context appContext = context.getApplicationContext();
        final File encDbFile = appContext.getDatabasePath(ENCRYPTED_DB_NAME);
        final File plainDbFile = appContext.getDatabasePath(PLAIN_DB_NAME);

        // Fetched before any branch, so the passphrase is stored and cached before a database is
        // encrypted with it.
        final byte[] passphrase = getOrCreatePassphrase(context);

        // 如果加密数据库已存在，验证它是否有效
        if (encDbFile.exists()) {
            // Returns early without touching any plain file that may also be present.
            if (isValidEncryptedDatabase(encDbFile, passphrase)) {
                return true;
            }
            Log.w(TAG, "加密数据库文件无效，已隔离备份，避免直接删除用户数据");
            quarantineDatabaseFiles(encDbFile, "invalid_encrypted");

            // After an invalid encrypted file is moved aside, this continues only if a plain file
            // remains to migrate. Otherwise it stops and does not build a new database from the
            // asset, so no new empty database stands in for the user's data.
            if (!plainDbFile.exists()) {
                Log.e(TAG, "未找到可回退的明文数据库，停止自动重建加密库");
                return false;
            }
        }

        // 如果存在明文数据库，执行迁移
        if (plainDbFile.exists()) {
            // The encrypted file is absent at this point, either never created or just renamed
            // aside, so migration starts from an empty target.
            boolean migrated = migratePlainToEncrypted(plainDbFile, encDbFile, passphrase);

            // The result is reopened and checked independently of migration's own return value
            // before the plain file is removed.
            if (migrated && isValidEncryptedDatabase(encDbFile, passphrase)) {
                // The plain file is only deleted after the encrypted copy reopens and passes the
                // check.
                android.database.sqlite.SQLiteDatabase.deleteDatabase(plainDbFile);
                return true;
            }
            Log.e(TAG, "数据库加密迁移失败！将使用明文数据库作为回退");
            // The partial encrypted file is moved aside and the plain database is left in place
            // for the next launch to try again.
            quarantineDatabaseFiles(encDbFile, "failed_migration");
            return false;
        }

        // 如果既没有明文也没有加密库，则从assets复制预置数据库
        boolean created = createEncryptedFromAsset(context, encDbFile, passphrase);
        // Only reached when neither database file exists.
        if (!created) {
            Log.e(TAG, "从内置数据库创建加密数据库失败");
        }
        return created;
    }
}
