/*
 * Runs one prepared DELETE on the connection passed in. The team id is bound to parameter 1 and
 * each type after it, then the number of changed rows is returned.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Deletes the team's offline operations of the given types; returns the rows deleted.
 */
public final class DeleteByTeamTypesQuery implements ConnectionFunction {
    public final String sql;
    public final String teamId;
    public final List types;

    public DeleteByTeamTypesQuery(String sql, String teamId, List types, byte kind) {
        this.sql = sql;
        this.teamId = teamId;
        this.types = types;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // bindText takes a non-null string, so a null id is bound as SQL NULL instead.
            if (teamId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, teamId);
            }
            // Types are bound from index 2 on because index 1 holds the team id. The sql needs one
            // placeholder per type after the first.
            StaleProcessingQuery.bindTypes(statement, 2, types);
            statement.step();
            // Read right after step, so the count belongs to this delete.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }
}
