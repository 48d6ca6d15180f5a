/*
 * Runs one prepared SQLite query on a connection and maps every result row to an
 * OfflineOperationEntity. The string list is bound first, from position 1. Two integers follow at
 * bindOffset + 1 and bindOffset + 2, so the caller must pass bindOffset equal to the number of
 * placeholders the list fills. All column indexes are looked up once before stepping, then reused
 * for each row.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;
import java.util.List;

public final class OfflineOperationQuery implements ConnectionFunction {

   public final String sql;

   /**
    * Strings bound from position 1 in order; a null element binds SQL NULL at its slot.
    */
   public final List args;

   /**
    * Placeholder count taken up by args; the two integers are bound just after it.
    */
   public final int bindOffset;

   public OfflineOperationQuery(final String sql, final List args, final int bindOffset, final int cutoffValue, final int statusValue) {
      this.sql = sql;
      this.args = args;
      this.bindOffset = bindOffset;
      this.cutoffValue = cutoffValue;
      this.statusValue = statusValue;
   }

   public final int cutoffValue;

   public final int statusValue;

   @Override
   public final Object invoke(final Object o) {
        final int bindOffset = this.bindOffset;
        final int cutoffValue = this.cutoffValue;
        final int statusValue = this.statusValue;
        final SQLiteStatement statement = ((SQLiteConnection) o).prepare(this.sql);
        final List<String> args = (List<String>) this.args;

        try {
               int n = 1;
               if (args == null) {
                     // A null list still fills placeholder 1 with NULL, so bindOffset should be 1
                     // in that case.
                     statement.bindNull(1);
               }
               else {
                     for (final String next : args) {
                        if (next == null) {
                           statement.bindNull(n);
                        }
                        else {
                           statement.bindText(n, next);
                        }
                        ++n;
                     }
               }
               // The two numeric parameters follow the list placeholders
               final int n2 = bindOffset + 1;
               statement.bindLong(n2, (long)cutoffValue);
               final int n3 = bindOffset + 2;
               statement.bindLong(n3, (long)statusValue);
               final String idColumn = "";
               final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, idColumn);
               // getColumnIndexOrThrow fails at once if the query does not return a column with
               // this name.
               final int operationTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "operationType");
               final int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "teamId");
               final int jsonDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonData");
               final int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
               final int retryCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "retryCount");
               final int lastRetryAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastRetryAt");
               final int dataVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataVersion");
               final int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
               final ArrayList<OfflineOperationEntity> list = new ArrayList<OfflineOperationEntity>();
               // An empty result gives an empty list, never null.
               while (statement.step()) {
                     final OfflineOperationEntity offlineOperationEntity = new OfflineOperationEntity();
                     offlineOperationEntity.id = statement.getLong(idIndex);
                     // Text columns are checked for NULL and become Java null; numeric columns are
                     // read directly.
                     offlineOperationEntity.operationType = ((statement.isNull(operationTypeIndex)) ? null : statement.getText(operationTypeIndex));
                     offlineOperationEntity.teamId = ((statement.isNull(teamIdIndex)) ? null : statement.getText(teamIdIndex));
                     offlineOperationEntity.jsonData = ((statement.isNull(jsonDataIndex)) ? null : statement.getText(jsonDataIndex));
                     offlineOperationEntity.createdAt = statement.getLong(createdAtIndex);
                     // Stored as a 64-bit integer and narrowed with a cast, so values outside int
                     // range wrap.
                     offlineOperationEntity.retryCount = (int)statement.getLong(retryCountIndex);
                     offlineOperationEntity.lastRetryAt = statement.getLong(lastRetryAtIndex);
                     offlineOperationEntity.dataVersion = (int)statement.getLong(dataVersionIndex);
                     offlineOperationEntity.status = ((statement.isNull(statusIndex)) ? null : statement.getText(statusIndex));
                     list.add(offlineOperationEntity);
               }
               return list;
        }
        finally {
               statement.close();
        }
   }
}
