package unnamed;

import androidx.collection.ArrayMap;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes the counting rounds of the app database: helper inserts a round's snapshot
 * (product_batch_round_snapshots), dao its records (product_batch_round_records).
 */
public final class MemberHost {
    public BaseRoomDatabase database;
    public EntityDao helper;
    public EntityDao dao;
    public ArrayMap members;
    public ProcessorHandle processor;

    /** Hands one map entry to the target. */
    public void applyEntry(RecordTarget target, Map.Entry entry) {
        target.put(entry.getKey(), entry.getValue());
    }

    /** Deletes the records of the given rounds. */
    public void replaceMembers(List roundIds) {
        deleteRounds("product_batch_round_records", roundIds);
    }

    /** Deletes the snapshots of the given rounds. */
    public void refreshMembers(List roundIds) {
        deleteRounds("product_batch_round_snapshots", roundIds);
    }

    public void deleteRounds(String table, List roundIds) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(table).append(" WHERE round_id IN (");
        StringUtil.appendPlaceholders(sql, roundIds.size());
        String query = sql.append(")").toString();
        DbTransactions.run(database, false, true, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(query);
            try {
                int index = 1;
                for (Object roundId : roundIds) {
                    if (roundId == null) {
                        statement.bindNull(index++);
                    } else {
                        statement.bindText(index++, (String) roundId);
                    }
                }
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
