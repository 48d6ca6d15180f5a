/*
 * Room-based data access for the offline_operations table. Every public method hands a small task
 * object to DbTransactions.run along with the shared RoomDatabase, and casts the result back when
 * one is returned. Reads pass the flags true,false and writes pass false,true. Methods with fixed
 * SQL choose it through a task class and a byte tag. Methods that filter on a list of operation
 * types build the SQL here, with an IN list sized to that list, and hand the text and values to
 * the task. The status strings used in this SQL are PENDING, PROCESSING, COMPLETED and FAILED.
 */
package cn.ixmetec.hxhapp.parse;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

import unnamed.BatchQueryTask;
import unnamed.CommonUtils;
import unnamed.DatabaseQuery;
import androidx.room.RoomDatabase;
import unnamed.DbTransactions;
import unnamed.DeleteByTeamTypesQuery;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import unnamed.OfflineDatabaseTask;
import unnamed.OfflineOperationAction;
import unnamed.OfflineOperationQuery;
import unnamed.OfflineStatusUpdate;
import unnamed.OldOperationsByTypesQuery;
import unnamed.PendingOperationsQuery;
import unnamed.RetryLimitDeleteQuery;
import unnamed.SqlPlaceholders;
import unnamed.CountTask;
import unnamed.SqliteStatementTask;
import unnamed.StaleProcessingQuery;

public final class OfflineOperationDao_Impl implements OfflineOperationDao {
    /**
     * Shared by every method and passed to each DbTransactions.run call.
     */
    public final RoomDatabase db;

    /**
     * The three adapters are built once in the constructor and each pairs one SQL statement with
     * the binding of one entity.
     */
    public final EntityInsertAdapter<OfflineOperationEntity> insertAdapter;

    public final EntityDeleteOrUpdateAdapter<OfflineOperationEntity> deleteAdapter;

    public final EntityDeleteOrUpdateAdapter<OfflineOperationEntity> updateAdapter;

    public OfflineOperationDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertAdapter<OfflineOperationEntity>() {
            @Override
            public final String createQuery() {
                // On a uniqueness conflict, OR REPLACE makes SQLite delete the conflicting row and
                // insert this one instead of failing.
                return "INSERT OR REPLACE INTO `offline_operations` (`id`,`operationType`,`teamId`,`jsonData`,`createdAt`,`retryCount`,`lastRetryAt`,`dataVersion`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Parameter order follows the column list above, from 1 id to 9 status; null strings
            // become SQL NULL, and the numeric fields are always bound as integers.
            @Override
            public final void bind(SQLiteStatement statement,
                    OfflineOperationEntity entity) {
                // An id of 0 is bound as NULL, so SQLite assigns the next row id.
                if (entity.id == 0L) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.operationType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.operationType);
                }
                if (entity.teamId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.teamId);
                }
                if (entity.jsonData == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.jsonData);
                }
                statement.bindLong(5, entity.createdAt);
                statement.bindLong(6, entity.retryCount);
                statement.bindLong(7, entity.lastRetryAt);
                statement.bindLong(8, entity.dataVersion);
                if (entity.status == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.status);
                }
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<OfflineOperationEntity>() {
            @Override
            public final String createQuery() {
                // Only the id is bound, so no other entity field affects which row is removed.
                return "DELETE FROM `offline_operations` WHERE `id` = ?";
            }

            @Override
            public final void bind(SQLiteStatement statement, OfflineOperationEntity entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<OfflineOperationEntity>() {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and undo its changes
                // rather than skip the row.
                return "UPDATE OR ABORT `offline_operations` SET `id` = ?,`operationType` = ?,`teamId` = ?,`jsonData` = ?,`createdAt` = ?,`retryCount` = ?,`lastRetryAt` = ?,`dataVersion` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SQLiteStatement statement,
                    OfflineOperationEntity entity) {
                // Unlike the insert binding, an id of 0 is bound as 0 here, not as NULL.
                statement.bindLong(1, entity.id);
                if (entity.operationType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.operationType);
                }
                if (entity.teamId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.teamId);
                }
                if (entity.jsonData == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.jsonData);
                }
                statement.bindLong(5, entity.createdAt);
                statement.bindLong(6, entity.retryCount);
                statement.bindLong(7, entity.lastRetryAt);
                statement.bindLong(8, entity.dataVersion);
                if (entity.status == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.status);
                }
                // The id is bound again as the WHERE parameter at index 10; because SET id gets
                // the same value, the row keeps its key.
                statement.bindLong(10, entity.id);
            }
        };
    }

    @Override
    public long insert(OfflineOperationEntity operation) {
        // The three entity writes differ only in the byte given to OfflineOperationAction: 0 for
        // insert, 2 for update, 1 for delete. Unboxing the Long throws NullPointerException if the
        // action yields null.
        return (Long) DbTransactions.run(this.db, false, true, new OfflineOperationAction(this, operation, (byte) 0));
    }

    @Override
    public void update(OfflineOperationEntity operation) {
        DbTransactions.run(this.db, false, true, new OfflineOperationAction(this, operation, (byte) 2));
    }

    @Override
    public void delete(OfflineOperationEntity operation) {
        DbTransactions.run(this.db, false, true, new OfflineOperationAction(this, operation, (byte) 1));
    }

    @Override
    public List<OfflineOperationEntity> getPendingOperations(int limit) {
        // OfflineDatabaseTask gets the limit with tag 1; with tag 2 the same class serves
        // deleteMaxRetriesExceeded.
        return (List<OfflineOperationEntity>) DbTransactions.run(this.db, true, false, new OfflineDatabaseTask(limit, (byte) 1));
    }

    @Override
    public List<OfflineOperationEntity> getPendingOperationsByTypes(List<String> operationTypes,
            int limit) {
        StringBuilder builder = CommonUtils.newBuilder("SELECT * FROM offline_operations WHERE status = 'PENDING' AND operationType IN (");
        // A null list counts as one placeholder slot; otherwise there is one slot per entry, so
        // ["A","B"] gives 2.
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        builder.append(") ORDER BY createdAt ASC LIMIT ");
        builder.append("?");
        String _sql = builder.append("").toString();
        // The LIMIT parameter comes after the type placeholders, so its position depends on
        // _inputSize, which is why the size is passed on; with two types it is the third
        // parameter.
        return (List<OfflineOperationEntity>) DbTransactions.run(this.db, true, false, new PendingOperationsQuery(_sql, operationTypes, _inputSize, limit, (byte) 0));
    }

    @Override
    public int getPendingCountByTypes(List<String> operationTypes) {
        StringBuilder builder = CommonUtils.newBuilder("SELECT COUNT(*) FROM offline_operations WHERE status = 'PENDING' AND operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        String _sql = builder.append(")").toString();
        // SqliteStatementTask also serves deleteCompletedByTypes (tag 0) and deleteByTypes (tag
        // 2); none of these has a parameter after the IN list, so no size is passed.
        return (Integer) DbTransactions.run(this.db, true, false, new SqliteStatementTask(_sql, operationTypes, (byte) 1));
    }

    @Override
    public void markAsProcessing(long id, long currentTime) {
        // markAsProcessing and markAsFailed share OfflineStatusUpdate, told apart by tag 0 or 1;
        // both take the time from the caller instead of reading the clock here.
        DbTransactions.run(this.db, false, true, new OfflineStatusUpdate((byte) 0, currentTime, id));
    }

    @Override
    public void markAsCompleted(long id) {
        // DatabaseQuery gets the id with tag 0 here; with tag 1 it gets cutoffTime for
        // cleanupOldOperations.
        DbTransactions.run(this.db, false, true, new DatabaseQuery(id, (byte) 0));
    }

    @Override
    public void markAsFailed(long id, long currentTime) {
        DbTransactions.run(this.db, false, true, new OfflineStatusUpdate((byte) 1, currentTime, id));
    }

    @Override
    public List<OfflineOperationEntity> getPendingOperationsForTeam(String teamId) {
        // CountTask with tag 4 reads by team; deleteByTeamId uses the same class with tag 3.
        return (List<OfflineOperationEntity>) DbTransactions.run(this.db, true, false, new CountTask(teamId, (byte) 4));
    }

    @Override
    public int getTotalCount() {
        // BatchQueryTask tags: 10 here, 12 for getPendingCount, 11 for deleteCompleted.
        return (Integer) DbTransactions.run(this.db, true, false, new BatchQueryTask((byte) 10));
    }

    @Override
    public int getPendingCount() {
        return (Integer) DbTransactions.run(this.db, true, false, new BatchQueryTask((byte) 12));
    }

    @Override
    public int deleteCompleted() {
        return (Integer) DbTransactions.run(this.db, false, true, new BatchQueryTask((byte) 11));
    }

    @Override
    public int deleteCompletedByTypes(List<String> operationTypes) {
        // Unlike deleteByTypes below, this removes only COMPLETED rows of the listed types.
        StringBuilder builder = CommonUtils.newBuilder("DELETE FROM offline_operations WHERE status = 'COMPLETED' AND operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        String _sql = builder.append(")").toString();
        return (Integer) DbTransactions.run(this.db, false, true, new SqliteStatementTask(_sql, operationTypes, (byte) 0));
    }

    @Override
    public int deleteByTypes(List<String> operationTypes) {
        // Removes rows of the listed types in every status, including PENDING ones.
        StringBuilder builder = CommonUtils.newBuilder("DELETE FROM offline_operations WHERE operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        String _sql = builder.append(")").toString();
        return (Integer) DbTransactions.run(this.db, false, true, new SqliteStatementTask(_sql, operationTypes, (byte) 2));
    }

    @Override
    public int deleteByTeamId(String teamId) {
        return (Integer) DbTransactions.run(this.db, false, true, new CountTask(teamId, (byte) 3));
    }

    @Override
    public int deleteByTeamIdAndTypes(String teamId, List<String> operationTypes) {
        // teamId is parameter 1 and the type values start at index 2, so one team and two types
        // bind three values.
        StringBuilder builder = CommonUtils.newBuilder("DELETE FROM offline_operations WHERE teamId = ? AND operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        String _sql = builder.append(")").toString();
        return (Integer) DbTransactions.run(this.db, false, true, new DeleteByTeamTypesQuery(_sql, teamId, operationTypes, (byte) 1));
    }

    @Override
    public int deleteMaxRetriesExceeded(int maxRetries) {
        return (Integer) DbTransactions.run(this.db, false, true, new OfflineDatabaseTask(maxRetries, (byte) 2));
    }

    @Override
    public int deleteMaxRetriesExceededByTypes(int maxRetries, List<String> operationTypes) {
        // Only FAILED rows are checked against the limit, so a PENDING row with a high retryCount
        // stays. With maxRetries 3, a FAILED row with retryCount 3 is deleted and one with 2 is
        // kept.
        StringBuilder builder = CommonUtils.newBuilder("DELETE FROM offline_operations WHERE status = 'FAILED' AND retryCount >= ? AND operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        String _sql = builder.append(")").toString();
        return (Integer) DbTransactions.run(this.db, false, true, new RetryLimitDeleteQuery(_sql, maxRetries, operationTypes));
    }

    @Override
    public int cleanupOldOperations(long cutoffTime) {
        return (Integer) DbTransactions.run(this.db, false, true, new DatabaseQuery(cutoffTime, (byte) 1));
    }

    @Override
    public int cleanupOldOperationsByTypes(long cutoffTime, List<String> operationTypes) {
        // status != 'PENDING' keeps queued rows of any age; a NULL status also stays, since
        // comparing with NULL is not true. With cutoff 1000, createdAt 999 is removed and 1000 is
        // not.
        StringBuilder builder = CommonUtils.newBuilder("DELETE FROM offline_operations WHERE createdAt < ? AND status != 'PENDING' AND operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        String _sql = builder.append(")").toString();
        return (Integer) DbTransactions.run(this.db, false, true, new OldOperationsByTypesQuery(_sql, cutoffTime, operationTypes));
    }

    @Override
    public int markStaleProcessingAsFailedByTypes(List<String> operationTypes, long cutoffTime) {
        // Only status changes here; retryCount and lastRetryAt keep their values. With cutoff
        // 1000, a PROCESSING row with lastRetryAt 500 becomes FAILED, and so does one still at the
        // entity default of 0.
        StringBuilder builder = CommonUtils.newBuilder("UPDATE offline_operations SET status = 'FAILED' WHERE status = 'PROCESSING' AND operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        builder.append(") AND lastRetryAt < ");
        builder.append("?");
        String _sql = builder.append("").toString();
        return (Integer) DbTransactions.run(this.db, false, true, new StaleProcessingQuery(_sql, operationTypes, _inputSize, cutoffTime));
    }

    @Override
    public int getRetryableCountByTypes(List<String> operationTypes, int maxRetries) {
        StringBuilder builder = CommonUtils.newBuilder("SELECT COUNT(*) FROM offline_operations WHERE operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        builder.append(") AND (status = 'PENDING' OR status = 'FAILED') AND retryCount < ");
        builder.append("?");
        String _sql = builder.append("").toString();
        // Counts PENDING and FAILED rows below the limit, so maxRetries 3 counts retryCount 0 to
        // 2. The same PendingOperationsQuery with tag 0 serves getPendingOperationsByTypes, where
        // its int is a limit instead of maxRetries.
        return (Integer) DbTransactions.run(this.db, true, false, new PendingOperationsQuery(_sql, operationTypes, _inputSize, maxRetries, (byte) 1));
    }

    @Override
    public List<OfflineOperationEntity> getRetryableOperationsByTypes(List<String> operationTypes,
            int maxRetries, int limit) {
        StringBuilder builder = CommonUtils.newBuilder("SELECT * FROM offline_operations WHERE operationType IN (");
        int _inputSize = operationTypes == null ? 1 : operationTypes.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, builder);
        builder.append(") AND (status = 'PENDING' OR status = 'FAILED') AND retryCount < ");
        builder.append("?");
        builder.append(" ORDER BY createdAt ASC LIMIT ");
        builder.append("?");
        String _sql = builder.append("").toString();
        // maxRetries and limit both follow the type list, so with three types they are parameters
        // 4 and 5; the oldest createdAt comes first.
        return (List<OfflineOperationEntity>) DbTransactions.run(this.db, true, false, new OfflineOperationQuery(_sql, operationTypes, _inputSize, maxRetries, limit));
    }
}
