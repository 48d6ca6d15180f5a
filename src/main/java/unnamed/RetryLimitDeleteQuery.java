/*
 * Runs one delete statement on the given connection and returns the number of rows that statement
 * changed.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Deletes FAILED offline operations of the given types at the retry limit; returns the rows deleted.
 */
public final class RetryLimitDeleteQuery implements ConnectionFunction {
    public final String sql;
    public final int maxRetries;
    public final List types;

    public RetryLimitDeleteQuery(String sql, int maxRetries, List types) {
        this.sql = sql;
        this.maxRetries = maxRetries;
        this.types = types;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Parameter 1 is the retry limit. The types list is bound by
            // StaleProcessingQuery.bindTypes starting at parameter 2, so the SQL must put its type
            // placeholders after the limit.
            statement.bindLong(1, maxRetries);
            StaleProcessingQuery.bindTypes(statement, 2, types);
            statement.step();
            // Read right after the single step, so the count covers this delete. The finally block
            // closes the statement even if binding or stepping throws.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
