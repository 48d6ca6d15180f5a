/*
 * Gives the whole process one shared database named "check_app_database", built on first use with
 * eight migrations that together step the schema from version 1 to 9. Callers reach the six
 * data-access accessors through getInstance(), and a concrete subclass implements them.
 */
package cn.ixmetec.hxhcheck;

import android.content.Context;

import unnamed.ContactListWriter;
import unnamed.BaseRoomDatabase;
import unnamed.ArchiveRepository;
import unnamed.CompositeHandler;
import unnamed.DialogActionHandler;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseBuilderFactory;
import unnamed.TokenStore;
import unnamed.TypedDelegate;
import unnamed.VersionMigration;

public abstract class AppDatabase extends BaseRoomDatabase {
    /**
     * volatile so that the unlocked first check in getInstance sees either null or a fully built
     * database, never a partly constructed one.
     */
    public static volatile AppDatabase INSTANCE;
    /**
     * Each migration pairs a start version with the next one. The chain from 1→2 through 8→9 has
     * no gaps, so a database at any version from 1 to 8 has a full path to 9.
     */
    public static final VersionMigration MIGRATION_1_2 = new VersionMigration(1, (byte) 20, 2);
    public static final VersionMigration MIGRATION_2_3 = new VersionMigration(2, (byte) 27, 3);
    public static final VersionMigration MIGRATION_3_4 = new VersionMigration(3, (byte) 28, 4);
    public static final VersionMigration MIGRATION_4_5 = new VersionMigration(4, (byte) 0, 5);
    public static final VersionMigration MIGRATION_5_6 = new VersionMigration(5, (byte) 2, 6);
    public static final VersionMigration MIGRATION_6_7 = new VersionMigration(6, (byte) 4, 7);
    public static final VersionMigration MIGRATION_7_8 = new VersionMigration(7, (byte) 6, 8);
    public static final VersionMigration MIGRATION_8_9 = new VersionMigration(8, (byte) 8, 9);

    public abstract DialogActionHandler productDao();

    public abstract TypedDelegate productBatchDao();

    public abstract ArchiveRepository inventorySnapshotDao();

    public abstract CompositeHandler retailOrderDao();

    public abstract TokenStore retailOrderItemDao();

    public abstract ContactListWriter retailOrderPaymentDao();


    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The recheck under the lock stops two threads that both saw null from building two
            // databases.
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton never holds on to the
                    // Activity or other short-lived context that was passed in.
                    DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "check_app_database");
                    builder.a(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9);
                    builder.q = "database/check_app_database.db";
                    INSTANCE = (AppDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }
}
