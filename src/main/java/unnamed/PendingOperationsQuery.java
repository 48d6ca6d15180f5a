/*
 * Runs one SQL statement on the connection it is invoked with, binding the type list from the
 * first parameter and the number after it. Kind 1 returns the first column of the first row as an
 * int, or 0 when there is no row; any other kind turns every row into an OfflineOperationEntity.
 * The statement is closed in every case, including when binding or reading throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline operations of the given types with one number bound after the type list: kind 0 reads
 * the rows, kind 1 reads a count.
 */
public final class PendingOperationsQuery implements ConnectionFunction {
    public final byte kind;
    public final String sql;
    public final List types;
    /**
     * The count of placeholders the types take; the number is bound at typeCount + 1, so with
     * three types it goes to parameter 4.
     */
    public final int typeCount;
    public final int number;

    public PendingOperationsQuery(String sql, List types, int typeCount, int number, byte kind) {
        this.kind = kind;
        this.sql = sql;
        this.types = types;
        this.typeCount = typeCount;
        this.number = number;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteStatement statement = ((SQLiteConnection) o).prepare(sql);
        try {
            StaleProcessingQuery.bindTypes(statement, 1, types);
            statement.bindLong(typeCount + 1, number);
            if (kind == 1) {
                return statement.step() ? (int) statement.getLong(0) : 0;
            }
            // Each column index is looked up by name once before the loop, and the lookup throws
            // when the result lacks that column, so a changed SELECT fails here rather than
            // reading the wrong columns.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "operationType");
            int teamId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "teamId");
            int jsonData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonData");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int retryCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "retryCount");
            int lastRetryAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastRetryAt");
            int dataVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataVersion");
            int status = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            ArrayList<OfflineOperationEntity> list = new ArrayList<>();
            while (statement.step()) {
                OfflineOperationEntity entity = new OfflineOperationEntity();
                entity.id = statement.getLong(id);
                // Text columns are checked for NULL and keep null; the numeric columns are read
                // without such a check.
                entity.operationType = statement.isNull(type) ? null : statement.getText(type);
                entity.teamId = statement.isNull(teamId) ? null : statement.getText(teamId);
                entity.jsonData = statement.isNull(jsonData) ? null : statement.getText(jsonData);
                entity.createdAt = statement.getLong(createdAt);
                // retryCount and dataVersion are read as long and narrowed to int.
                entity.retryCount = (int) statement.getLong(retryCount);
                entity.lastRetryAt = statement.getLong(lastRetryAt);
                entity.dataVersion = (int) statement.getLong(dataVersion);
                entity.status = statement.isNull(status) ? null : statement.getText(status);
                list.add(entity);
            }
            return list;
        } finally {
            statement.close();
        }
    }
}
