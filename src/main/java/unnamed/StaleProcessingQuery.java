package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Marks PROCESSING offline operations of the given types older than the cutoff as FAILED; returns
 * the rows changed.
 */
public final class StaleProcessingQuery implements ConnectionFunction {
    public final String sql;
    public final List types;
    public final int typeCount;
    public final long cutoff;

    public StaleProcessingQuery(String sql, List types, int typeCount, long cutoff) {
        this.sql = sql;
        this.types = types;
        this.typeCount = typeCount;
        this.cutoff = cutoff;
    }

    /** Binds the type names from index start on; a null list binds one null. */
    public static void bindTypes(SQLiteStatement statement, int start, List types) {
        if (types == null) {
            statement.bindNull(start);
            return;
        }
        int index = start;
        for (Object type : types) {
            if (type == null) {
                statement.bindNull(index);
            } else {
                statement.bindText(index, (String) type);
            }
            index++;
        }
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bindTypes(statement, 1, types);
            statement.bindLong(typeCount + 1, cutoff);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
