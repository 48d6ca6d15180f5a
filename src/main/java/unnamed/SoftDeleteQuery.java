/*
 * Runs one parameterised UPDATE on the connection it is handed. It sets the delete flag, the
 * deleter and the time on the batch with the given id, and answers with the connection's
 * changed-row count, so 0 means no row had that id.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * Marks one batch deleted, keeping its row: who deleted it and when; returns the rows changed.
 */
public final class SoftDeleteQuery implements ConnectionFunction {
    public final String deletedBy;
    public final Date deletedAt;
    public final long id;

    public SoftDeleteQuery(String deletedBy, Date deletedAt, long id) {
        this.deletedBy = deletedBy;
        this.deletedAt = deletedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        SQLiteStatement statement = connection.prepare("UPDATE product_batches SET is_deleted = 1, deleted_by = ?, deleted_at = ? WHERE id = ?");
        try {
            statement.bindText(1, deletedBy);
            // The time is stored as epoch milliseconds taken from Date.getTime.
            statement.bindLong(2, deletedAt.getTime());
            statement.bindLong(3, id);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            // Closing in finally frees the statement even when a bind or step throws.
            statement.close();
        }
    }
}
