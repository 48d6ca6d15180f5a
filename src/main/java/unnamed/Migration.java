package unnamed;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Defines a database migration between two versions. Subclasses override one of the
 * {@code migrate} functions.
 */
public abstract class Migration extends androidx.room.migration.Migration {
    /**
     * The start version of the database.
     */
    public final byte startVersion;

    /**
     * The end version of the database after this migration is applied.
     */
    public final byte endVersion;

    /**
     * Creates a new migration between {@code startVersion} and
     * {@code endVersion}.
     *
     * @param startVersion The start version of the database.
     * @param endVersion   The end version of the database after this migration is applied.
     */
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.startVersion = (byte) startVersion;
        this.endVersion = (byte) endVersion;
    }

    /**
     * Runs the migration on a driver connection. A connection that wraps a
     * {@link SupportSQLiteDatabase} is passed on to {@link #migrate(SupportSQLiteDatabase)};
     * any other connection requires this function to be overridden.
     *
     * @param connection The connection of the opened database.
     */
    public void migrate(SQLiteConnection connection) {
        connection.getClass();
        if (connection instanceof SupportSQLiteConnection) {
            migrate(((SupportSQLiteConnection) connection).getDb());
            return;
        }
        throw new IllegalMigrationException("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }

    /**
     * Runs the migration on a legacy support database; this function must be overridden
     * when it is used.
     *
     * @param db The SQLite database in <i>legacy</i> mode.
     */
    public void migrate(SupportSQLiteDatabase db) {
        db.getClass();
        throw new IllegalMigrationException("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }
}
