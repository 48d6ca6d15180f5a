package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Room's connection manager role: brings a database file to the delegate's schema version
 * (create, migrate) and runs the open step on each connection.
 */
public class SqliteCallbackHolder {
    public final DatabaseConfiguration config;
    public final RoomOpenDelegate openCallback;
    public SupportSQLiteDatabase database;
    public boolean initialized;
    public boolean initializing;

    public SqliteCallbackHolder(DatabaseConfiguration config, RoomOpenDelegate openCallback) {
        this.config = config;
        this.openCallback = openCallback;
    }

    /** First connection: creates or migrates the schema as the stored user_version asks, then opens. */
    public void initialize(SQLiteConnection connection) {
        int version = readVersion(connection);
        int target = openCallback.getVersion();
        if (version == 0) {
            create(connection);
        } else if (version != target) {
            // For example, a stored 3 with a target of 5 asks the container for a path from 3 to
            // 5.
            migrate(connection, version, target);
        }
        open(connection);
        // This is set only after open returns, so a throw from create, migrate or open leaves
        // initialized false.
        initialized = true;
    }

    public void create(SQLiteConnection connection) {
        openCallback.createAllTables(connection);
        openCallback.onCreate(connection);
        writeVersion(connection, openCallback.getVersion());
    }

    public void migrate(SQLiteConnection connection, int oldVersion, int newVersion) {
        List<Migration> path = config.migrationContainer.findMigrationPath(oldVersion, newVersion);
        if (path != null) {
            openCallback.onPreMigrate(connection);
            for (Migration migration : path) {
                migration.migrate(connection);
            }
            openCallback.onPostMigrate(connection);
        } else if (config.isMigrationRequired(oldVersion, newVersion)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        } else {
            openCallback.dropAllTables(connection);
            openCallback.createAllTables(connection);
            openCallback.onCreate(connection);
        }
        // Reached after a migration path or a drop-and-recreate, but not after the throw.
        writeVersion(connection, newVersion);
    }

    public void open(SQLiteConnection connection) {
        openCallback.onOpen(connection);
    }

    private static int readVersion(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("PRAGMA user_version");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static void writeVersion(SQLiteConnection connection, int version) {
        // Only an int is concatenated, so the SQL text gains just digits and possibly a minus
        // sign.
        SQLiteStatement statement = connection.prepare("PRAGMA user_version = " + version);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
