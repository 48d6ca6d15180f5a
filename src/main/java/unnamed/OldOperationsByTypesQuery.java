/*
 * Runs the given delete on a Room connection with the cutoff at parameter 1 and the types from
 * parameter 2 on. It then reports how many rows changed.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Deletes finished offline operations of the given types created before the cutoff; returns the rows deleted.
 */
public final class OldOperationsByTypesQuery implements ConnectionFunction {
    public final String sql;
    public final long cutoff;
    public final List types;

    public OldOperationsByTypesQuery(String sql, long cutoff, List types) {
        this.sql = sql;
        this.cutoff = cutoff;
        this.types = types;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, cutoff);
            // Types start at index 2 because index 1 holds the cutoff, so the SQL must place the
            // cutoff placeholder before the type list.
            StaleProcessingQuery.bindTypes(statement, 2, types);
            statement.step();
            // Reads the connection's changed-row count after the single step. The finally closes
            // the statement even when binding or stepping throws.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
