package unnamed;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Settings each new database connection gets before use: how long it waits on a locked database.
 */
public final class ConnectionSetup {
    private ConnectionSetup() {
    }

    public static void configure(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA busy_timeout = " + BaseRoomConnectionManager.BUSY_TIMEOUT_MS);
    }
}
