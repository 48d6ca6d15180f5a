package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * A database connection lent to a block that prepares statements on it.
 */
public final class ConnectionWrapper {
    public final SQLiteConnection connection;

    public ConnectionWrapper(SQLiteConnection connection) {
        this.connection = connection;
    }
}
