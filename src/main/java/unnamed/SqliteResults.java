package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/**
 * What the last statement on a connection changed (Room's lookup).
 */
public final class SqliteResults {
    /** Rows changed by the last INSERT, UPDATE or DELETE. */
    public static int fromConnection(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
