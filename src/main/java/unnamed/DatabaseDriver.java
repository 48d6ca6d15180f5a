package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Opens connections to database files and tells whether it pools them.
 */
public interface DatabaseDriver {
    boolean hasConnectionPool();

    SQLiteConnection open(String fileName);
}
