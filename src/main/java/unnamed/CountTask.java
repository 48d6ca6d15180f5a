/*
 * Runs one fixed SQL statement against a connection, chosen by the byte code in $arg, and returns
 * what it reads as a plain Object. The constructor stores the code and one string. invoke casts
 * its argument to SQLiteConnection, prepares the statement, binds that string to every
 * placeholder, steps the statement, maps the rows and closes the statement in a finally block.
 * Results range from Boolean and Integer counts to single entities or null and lists of entities,
 * so each caller must cast to the type its code yields. The two private helpers turn
 * product_batches rows into InventoryItem objects and are shared by the list and single-row
 * branches.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of the database queries, picked by {@code $arg}, with {@code $sql} bound as its argument.
 */
public final class CountTask implements ConnectionFunction {
  /**
   * Branch selector for invoke. Values 0 through 28 pick the matching case, and every other byte
   * value, negatives included, runs the default branch. The mapping from number to query lives
   * only in the switch, so inserting or renumbering a case changes what an existing caller gets
   * without any compile error.
   */
  public final byte $arg;

  /**
   * The single value bound as a statement parameter, not SQL text, so it is never spliced into the
   * statement string. Branches that test it for null bind SQL NULL instead. In SQLite, NULL
   * compared with = is never true, so those branches then match no row through that comparison.
   */
  public final String $sql;

  /**
   * Parameters arrive as string first and code second, the reverse of the field order. Swapping
   * the two arguments fails to compile because the types differ, but passing the wrong code
   * compiles and silently runs another query.
   */
  public CountTask(String $sql, byte $arg) {
    this.$arg = $arg;
    this.$sql = $sql;
  }

  /**
   * Expects a SQLiteConnection; any other object fails the cast with ClassCastException before a
   * statement is prepared. The type of the returned Object depends on $arg: Boolean for codes 0
   * and 2, Integer for the counts, a List for the multi-row reads, one entity or null for the
   * lookups, and null for code 11.
   */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public final Object invoke(final Object $connection) {
    // Each case prepares its own statement and closes it in its own finally block. The statement
    // is therefore released whether the mapping returns normally or throws, and nothing stays open
    // on the connection after invoke returns.
    switch ($arg) {
      // Answers whether any dependency row names $sql as its prerequisite. COUNT(*)>0 yields 1 or
      // 0, so two dependents give 1 and the result true, while none give 0 and the result false.
      case 0: {
        // read('SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          final boolean _result;
          // An aggregate without GROUP BY always produces exactly one row in SQLite, so step()
          // succeeds here. The false branch is reached only if no row comes back at all.
          if (_stmt.step()) {
            final int _tmp;
            // The 0 or 1 from the comparison is narrowed to int and tested against zero to form
            // the Boolean the caller receives.
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Collects the work_spec_id of every dependency row whose prerequisite is $sql, in whatever
      // order SQLite yields them, since there is no ORDER BY. An id with no dependents yields an
      // empty list, not null.
      case 1: {
        // read('SELECT work_spec_id FROM dependency WHERE prerequisite_id=?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          final List<String> _result = new ArrayList<String>();
          // Each step() moves to the next row and returns false after the last one, which ends the
          // loop. The list therefore holds one entry per matching row, duplicates included.
          while (_stmt.step()) {
            final String _item;
            _item = _stmt.getText(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Returns true when none of the prerequisites of work spec $sql appear in workspec with a
      // state other than 2. Example: prerequisite A has state 2 and B has state 0, so only B is
      // counted, COUNT(*)=0 is 0 and the result is false. A spec with no dependency rows counts 0
      // and gives true. A prerequisite id absent from workspec is not counted.
      case 2: {
        // read('SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          final boolean _result;
          // As in case 0, the single aggregate row is always present, and its 0 or 1 becomes the
          // Boolean through the != 0 test below.
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Deletes the team's offline operations and returns the changed-row count. The cast
      // connection is kept in a local because it is needed again after the step.
      case 3: {
        // step('DELETE FROM offline_operations WHERE teamId = ?')
        final SQLiteConnection _connection = (SQLiteConnection) $connection;
        final SQLiteStatement _stmt = _connection.prepare("DELETE FROM offline_operations WHERE teamId = ?");
        try {
          var _argIndex = 1;
          // Null is bound as SQL NULL, and teamId = NULL is never true, so a null team deletes no
          // rows.
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          // step() on a DELETE runs it to completion and produces no result row, so its return
          // value is ignored.
          _stmt.step();
          // The count is read from the connection, not the statement. It must therefore be taken
          // right after this step, before any other write on the same connection can change it.
          return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
          _stmt.close();
        }
      }
      // Returns the team's operations whose status is the literal PENDING, oldest createdAt first;
      // rows with equal createdAt come back in an order SQL leaves open. Column positions are
      // resolved by name once before the loop, so the column order of SELECT * does not matter. A
      // missing column makes getColumnIndexOrThrow throw before any row is read.
      case 4: {
        // read('SELECT * FROM offline_operations WHERE status = 'PENDING' AND teamId = ? ORDER BY createdAt ASC')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM offline_operations WHERE status = 'PENDING' AND teamId = ? ORDER BY createdAt ASC");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfOperationType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operationType");
          final int _columnIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamId");
          final int _columnIndexOfJsonData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jsonData");
          final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
          final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
          final int _columnIndexOfLastRetryAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRetryAt");
          final int _columnIndexOfDataVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataVersion");
          final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
          // A fresh entity is created per row and all of its fields are assigned from the current
          // row before it is added, so no object is shared between rows.
          final List<OfflineOperationEntity> _result = new ArrayList<OfflineOperationEntity>();
          while (_stmt.step()) {
            final OfflineOperationEntity _item;
            _item = new OfflineOperationEntity();
            // id, createdAt, retryCount, lastRetryAt and dataVersion are read without an isNull
            // check, so a NULL stored in any of them arrives as 0, which is SQLite's integer
            // reading of NULL. The text columns keep NULL as null.
            _item.id = _stmt.getLong(_columnIndexOfId);
            if (_stmt.isNull(_columnIndexOfOperationType)) {
              _item.operationType = null;
            } else {
              _item.operationType = _stmt.getText(_columnIndexOfOperationType);
            }
            if (_stmt.isNull(_columnIndexOfTeamId)) {
              _item.teamId = null;
            } else {
              _item.teamId = _stmt.getText(_columnIndexOfTeamId);
            }
            if (_stmt.isNull(_columnIndexOfJsonData)) {
              _item.jsonData = null;
            } else {
              _item.jsonData = _stmt.getText(_columnIndexOfJsonData);
            }
            _item.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
            // The int fields take the low 32 bits of the stored 64-bit value. A retry count of 3
            // stays 3, while values beyond the int range would wrap.
            _item.retryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
            _item.lastRetryAt = _stmt.getLong(_columnIndexOfLastRetryAt);
            _item.dataVersion = (int) (_stmt.getLong(_columnIndexOfDataVersion));
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _stmt.getText(_columnIndexOfStatus);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Looks up a numeric preference by key. The result is null both when no row has that key and
      // when the row's long_value is NULL, so a caller cannot tell these two cases apart. A stored
      // 0 comes back as 0, not null.
      case 5: {
        // read('SELECT long_value FROM Preference where `key`=?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT long_value FROM Preference where `key`=?");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          final Long _result;
          // The && short-circuits, so isNull is only asked after step() has placed the cursor on a
          // row.
          if (_stmt.step() && !_stmt.isNull(0)) {
            _result = _stmt.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Returns every batch with this barcode, lowest id first, as lightweight BatchSummary
      // objects rather than full InventoryItem rows.
      case 6: {
        // read('SELECT * FROM product_batches WHERE barcode = ? ORDER BY id ASC')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE barcode = ? ORDER BY id ASC");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          // Resolves only the eight columns BatchSummary uses; the other columns returned by
          // SELECT * are ignored.
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
          final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_name");
          final int _columnIndexOfSpecification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specification");
          final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
          final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
          final int _columnIndexOfSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveTime");
          // catalog_missing is read as an integer and any nonzero value becomes true. So 1 gives
          // true, and 0 or NULL gives false.
          final int _columnIndexOfCatalogMissing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catalog_missing");
          final List<BatchSummary> _result = new ArrayList<BatchSummary>();
          while (_stmt.step()) {
            final BatchSummary _item;
            final int _tmpQuantity;
            // The constructor takes quantity first, then barcode, productName, specification, area
            // and saveTime, which is not the column order. These locals are read first so the call
            // below can pass them in the constructor's own parameter order.
            _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
            final String _tmpBarcode;
            if (_stmt.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
            }
            final String _tmpProductName;
            if (_stmt.isNull(_columnIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _stmt.getText(_columnIndexOfProductName);
            }
            final String _tmpSpecification;
            if (_stmt.isNull(_columnIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _stmt.getText(_columnIndexOfSpecification);
            }
            final String _tmpArea;
            if (_stmt.isNull(_columnIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _stmt.getText(_columnIndexOfArea);
            }
            final String _tmpSaveTime;
            if (_stmt.isNull(_columnIndexOfSaveTime)) {
              _tmpSaveTime = null;
            } else {
              _tmpSaveTime = _stmt.getText(_columnIndexOfSaveTime);
            }
            // id and catalogMissing are not constructor parameters, so they are assigned to the
            // fields after construction.
            _item = new BatchSummary(_tmpQuantity,_tmpBarcode,_tmpProductName,_tmpSpecification,_tmpArea,_tmpSaveTime);
            final int _tmpId;
            // id is narrowed to int here, while the InventoryItem helpers keep it as a long. An id
            // above the int range would wrap.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            _item.id = _tmpId;
            final boolean _tmpCatalogMissing;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfCatalogMissing));
            _tmpCatalogMissing = _tmp != 0;
            _item.catalogMissing = _tmpCatalogMissing;
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Every batch in the given area, with no deletion filter and no ORDER BY, so the row order
      // is whatever SQLite produces.
      case 7: {
        // read('SELECT * FROM product_batches WHERE area = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE area = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          // readInventoryItems consumes all rows of the already-bound statement; closing the
          // statement stays with this branch's finally block.
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Only the team's rows whose is_deleted is exactly 0. Deleted rows, or rows with any other
      // flag value, are left out, unlike the plain team query in case 22.
      case 8: {
        // read('SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // date('now') gives today's UTC date as YYYY-MM-DD text, and the '+3 months' modifier moves
      // it forward three calendar months. BETWEEN includes both ends, so a batch expiring today or
      // on the last day of the window is returned. The match is a text comparison against the
      // stored expiration_date, and the earliest expiry comes first.
      case 9: {
        // read('SELECT * FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+3 months') AND area = ? ORDER BY expiration_date ASC')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+3 months') AND area = ? ORDER BY expiration_date ASC");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Keeps only dates strictly before today's UTC date, so a batch expiring today is not here
      // but in the window of case 9. The earliest expiry comes first.
      case 10: {
        // read('SELECT * FROM product_batches WHERE expiration_date < date('now') AND area = ? ORDER BY expiration_date ASC')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE expiration_date < date('now') AND area = ? ORDER BY expiration_date ASC");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Deletes the team's batches but, unlike the offline-operation delete in case 3, reports no
      // row count: the caller receives null.
      case 11: {
        // step('DELETE FROM product_batches WHERE team_id = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("DELETE FROM product_batches WHERE team_id = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          _stmt.step();
        } finally {
          _stmt.close();
        }
        // Reached only after the finally block has closed the statement. An exception from step()
        // skips this line and propagates to the caller.
        return null;
      }
      // Counts the team's live batches. For example, a team with 7 rows, 2 of them with is_deleted
      // 1, gives 5.
      case 12: {
        // read('SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND is_deleted = 0')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND is_deleted = 0");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final Integer _result;
          // COUNT always yields one row, so the fallback 0 is reached only if no row comes back.
          // The long count is narrowed to int before it is boxed into the Integer result.
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // All batches with this exact barcode, deleted ones included and in no set order, as full
      // InventoryItem objects. Case 6 applies the same filter but sorts by id and maps to
      // BatchSummary.
      case 13: {
        // read('SELECT * FROM product_batches WHERE barcode = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE barcode = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Finds the batch with this object_id. LIMIT 1 caps the result at one row, and
      // readFirstInventoryItem returns null when there is none. This branch binds with bindText
      // directly, while case 15 runs the same SQL with an explicit null check.
      case 14: {
        // read('SELECT * FROM product_batches WHERE object_id = ? LIMIT 1')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE object_id = ? LIMIT 1");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          return readFirstInventoryItem(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Same statement as case 14; the only difference is that a null $sql is bound as SQL NULL,
      // which matches no object_id and yields null.
      case 15: {
        // prepare('SELECT * FROM product_batches WHERE object_id = ? LIMIT 1')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE object_id = ? LIMIT 1");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readFirstInventoryItem(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Counts the team's batches that carry a barcode. Rows with a NULL or empty barcode are
      // excluded, but a barcode made of a single space still counts, since only the exact empty
      // string is filtered out.
      case 16: {
        // read('SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND barcode IS NOT NULL AND barcode != ''')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND barcode IS NOT NULL AND barcode != ''");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final Integer _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Counts live batches in a category. Cases 17 to 20 share this shape and differ only in
      // their WHERE clause: 17 takes is_deleted 0, 18 takes is_deleted 1, 19 takes live rows
      // already expired and 20 takes live rows with is_checked 1.
      case 17: {
        // read('SELECT COUNT(*) FROM product_batches WHERE is_deleted = 0 AND category = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*) FROM product_batches WHERE is_deleted = 0 AND category = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final Integer _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Suppose a category holds 5 rows with is_deleted 0 and 2 with is_deleted 1. Case 17 returns
      // 5 and this branch returns 2. A row with any other is_deleted value is counted by neither.
      case 18: {
        // read('SELECT COUNT(*) FROM product_batches WHERE is_deleted = 1 AND category = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*) FROM product_batches WHERE is_deleted = 1 AND category = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final Integer _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Expired live rows of a category. expiration_date is compared as text with today's UTC
      // date, strictly less than, so a row expiring today is not counted. This is the same test as
      // case 10, but it counts across every area of the category instead of listing one area.
      case 19: {
        // read('SELECT COUNT(*) FROM product_batches WHERE expiration_date < date('now') AND is_deleted = 0 AND category = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*) FROM product_batches WHERE expiration_date < date('now') AND is_deleted = 0 AND category = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final Integer _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Counts a subset of case 17's rows for the same category: with 5 live rows of which 3 have
      // is_checked 1, this returns 3 where case 17 returns 5.
      case 20: {
        // read('SELECT COUNT(*) FROM product_batches WHERE is_checked = 1 AND is_deleted = 0 AND category = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT COUNT(*) FROM product_batches WHERE is_checked = 1 AND is_deleted = 0 AND category = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final Integer _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Rows of the team plus rows that belong to no team, meaning a NULL or empty team_id. If
      // $sql is null, team_id = NULL matches nothing and only the unassigned rows come back. With
      // a team X, the result holds all of X's rows plus every unassigned row.
      case 21: {
        // read('SELECT * FROM product_batches WHERE team_id = ? OR team_id IS NULL OR team_id = ''')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE team_id = ? OR team_id IS NULL OR team_id = ''");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Every batch of the team, deleted ones included, in no set order. Case 24 adds the deletion
      // filter and newest-first order.
      case 22: {
        // read('SELECT * FROM product_batches WHERE team_id = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE team_id = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // One search term is tried against barcode, product_name and returnable, and a row matching
      // any of them is returned. No wildcards are added here. A caller passing abc gets only
      // values equal to abc, ignoring ASCII case, while %abc% finds abc anywhere in the value.
      case 23: {
        // read('SELECT * FROM product_batches WHERE barcode LIKE ? OR product_name LIKE ? OR returnable LIKE ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE barcode LIKE ? OR product_name LIKE ? OR returnable LIKE ?");
        try {
          var _argIndex = 1;
          // Parameter indexes are 1-based, and each of the three ? needs its own bind. An unbound
          // parameter is NULL in SQLite and would match nothing.
          _stmt.bindText(_argIndex, $sql);
          _argIndex = 2;
          _stmt.bindText(_argIndex, $sql);
          _argIndex = 3;
          _stmt.bindText(_argIndex, $sql);
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // The team's live batches, highest id first. This branch binds with bindText directly rather
      // than through the null check used by case 8, which runs the same filter without ordering.
      case 24: {
        // read('SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0 ORDER BY id DESC')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0 ORDER BY id DESC");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          return readInventoryItems(_stmt);
        } finally {
          _stmt.close();
        }
      }
      // Reads at most one round snapshot and copies its columns into SyncRecord fields with other
      // names. The mapping is round_id to code, scope_type to name, team_id to extra, label to
      // note, created_at to startTime, record_count to count, source to detail and
      // cloud_snapshot_id to title. Returns null when the round has no snapshot.
      case 25: {
        // read('SELECT * FROM product_batch_round_snapshots WHERE round_id = ? LIMIT 1')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batch_round_snapshots WHERE round_id = ? LIMIT 1");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          // All nine snapshot columns are resolved before stepping, so a missing column throws
          // even when the round has no row.
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfRoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "round_id");
          final int _columnIndexOfScopeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scope_type");
          final int _columnIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
          final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
          final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
          final int _columnIndexOfRecordCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "record_count");
          final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
          final int _columnIndexOfCloudSnapshotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloud_snapshot_id");
          final SyncRecord _result;
          if (_stmt.step()) {
            _result = new SyncRecord();
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            _result.id = _tmpId;
            final String _tmpRoundId;
            if (_stmt.isNull(_columnIndexOfRoundId)) {
              _tmpRoundId = null;
            } else {
              _tmpRoundId = _stmt.getText(_columnIndexOfRoundId);
            }
            _result.code = _tmpRoundId;
            final String _tmpScopeType;
            if (_stmt.isNull(_columnIndexOfScopeType)) {
              _tmpScopeType = null;
            } else {
              _tmpScopeType = _stmt.getText(_columnIndexOfScopeType);
            }
            _result.name = _tmpScopeType;
            final String _tmpTeamId;
            if (_stmt.isNull(_columnIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _stmt.getText(_columnIndexOfTeamId);
            }
            _result.extra = _tmpTeamId;
            final String _tmpLabel;
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel);
            }
            _result.note = _tmpLabel;
            final long _tmpCreatedAt;
            // created_at is stored as a raw long in startTime with no date conversion.
            // last_modified in the InventoryItem helpers, by contrast, passes through
            // DateConverter.
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            _result.startTime = _tmpCreatedAt;
            final int _tmpRecordCount;
            // record_count is narrowed to int; a NULL in this column reads as 0.
            _tmpRecordCount = (int) (_stmt.getLong(_columnIndexOfRecordCount));
            _result.count = _tmpRecordCount;
            final String _tmpSource;
            if (_stmt.isNull(_columnIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _stmt.getText(_columnIndexOfSource);
            }
            _result.detail = _tmpSource;
            final String _tmpCloudSnapshotId;
            if (_stmt.isNull(_columnIndexOfCloudSnapshotId)) {
              _tmpCloudSnapshotId = null;
            } else {
              _tmpCloudSnapshotId = _stmt.getText(_columnIndexOfCloudSnapshotId);
            }
            _result.title = _tmpCloudSnapshotId;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // All records of a round in id order, mapped field by field into ProductData. These rows
      // carry round_id and source_local_id in addition to the batch columns. They keep
      // last_modified_ms as a raw long, whereas the helpers convert last_modified from
      // product_batches through DateConverter.
      case 26: {
        // read('SELECT * FROM product_batch_round_records WHERE round_id = ? ORDER BY id ASC')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM product_batch_round_records WHERE round_id = ? ORDER BY id ASC");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfRoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "round_id");
          final int _columnIndexOfSourceLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_local_id");
          final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
          final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_name");
          final int _columnIndexOfManufactureDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacture_date");
          final int _columnIndexOfShelfLife = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life");
          final int _columnIndexOfShelfLifeUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life_unit");
          final int _columnIndexOfExpirationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiration_date");
          final int _columnIndexOfReturnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "returnable");
          final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
          final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
          final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
          final int _columnIndexOfSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "save_time");
          final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
          final int _columnIndexOfIsChecked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_checked");
          final int _columnIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
          final int _columnIndexOfUploaderRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploader_role");
          final int _columnIndexOfUploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploader_name");
          final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
          final int _columnIndexOfLastModifiedMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_modified_ms");
          final int _columnIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_id");
          // One new ProductData per row; a round with no records returns an empty list.
          final List<ProductData> _result = new ArrayList<ProductData>();
          while (_stmt.step()) {
            final ProductData _item;
            _item = new ProductData();
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            _item.id = _tmpId;
            final String _tmpRoundId;
            if (_stmt.isNull(_columnIndexOfRoundId)) {
              _tmpRoundId = null;
            } else {
              _tmpRoundId = _stmt.getText(_columnIndexOfRoundId);
            }
            _item.roundId = _tmpRoundId;
            final long _tmpSourceLocalId;
            _tmpSourceLocalId = _stmt.getLong(_columnIndexOfSourceLocalId);
            _item.sourceLocalId = _tmpSourceLocalId;
            final String _tmpBarcode;
            if (_stmt.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
            }
            _item.barcode = _tmpBarcode;
            final String _tmpProductName;
            if (_stmt.isNull(_columnIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _stmt.getText(_columnIndexOfProductName);
            }
            _item.productName = _tmpProductName;
            final String _tmpManufactureDate;
            if (_stmt.isNull(_columnIndexOfManufactureDate)) {
              _tmpManufactureDate = null;
            } else {
              _tmpManufactureDate = _stmt.getText(_columnIndexOfManufactureDate);
            }
            _item.manufactureDate = _tmpManufactureDate;
            final int _tmpShelfLife;
            _tmpShelfLife = (int) (_stmt.getLong(_columnIndexOfShelfLife));
            _item.shelfLife = _tmpShelfLife;
            final String _tmpShelfLifeUnit;
            if (_stmt.isNull(_columnIndexOfShelfLifeUnit)) {
              _tmpShelfLifeUnit = null;
            } else {
              _tmpShelfLifeUnit = _stmt.getText(_columnIndexOfShelfLifeUnit);
            }
            _item.shelfLifeUnit = _tmpShelfLifeUnit;
            final String _tmpExpirationDate;
            if (_stmt.isNull(_columnIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate);
            }
            _item.expirationDate = _tmpExpirationDate;
            final String _tmpReturnable;
            if (_stmt.isNull(_columnIndexOfReturnable)) {
              _tmpReturnable = null;
            } else {
              _tmpReturnable = _stmt.getText(_columnIndexOfReturnable);
            }
            _item.returnable = _tmpReturnable;
            final int _tmpQuantity;
            _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
            _item.quantity = _tmpQuantity;
            final String _tmpArea;
            if (_stmt.isNull(_columnIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _stmt.getText(_columnIndexOfArea);
            }
            _item.area = _tmpArea;
            final String _tmpCategory;
            if (_stmt.isNull(_columnIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _stmt.getText(_columnIndexOfCategory);
            }
            _item.category = _tmpCategory;
            final String _tmpSaveTime;
            if (_stmt.isNull(_columnIndexOfSaveTime)) {
              _tmpSaveTime = null;
            } else {
              _tmpSaveTime = _stmt.getText(_columnIndexOfSaveTime);
            }
            _item.saveTime = _tmpSaveTime;
            final String _tmpNote;
            if (_stmt.isNull(_columnIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _stmt.getText(_columnIndexOfNote);
            }
            _item.note = _tmpNote;
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsChecked));
            // Any nonzero is_checked counts as checked, so 1 gives true and 0 or NULL gives false.
            _tmpIsChecked = _tmp != 0;
            _item.isChecked = _tmpIsChecked;
            final String _tmpTeamId;
            if (_stmt.isNull(_columnIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _stmt.getText(_columnIndexOfTeamId);
            }
            _item.teamId = _tmpTeamId;
            final String _tmpUploaderRole;
            if (_stmt.isNull(_columnIndexOfUploaderRole)) {
              _tmpUploaderRole = null;
            } else {
              _tmpUploaderRole = _stmt.getText(_columnIndexOfUploaderRole);
            }
            _item.uploaderRole = _tmpUploaderRole;
            final String _tmpUploaderName;
            if (_stmt.isNull(_columnIndexOfUploaderName)) {
              _tmpUploaderName = null;
            } else {
              _tmpUploaderName = _stmt.getText(_columnIndexOfUploaderName);
            }
            _item.uploaderName = _tmpUploaderName;
            final long _tmpVersion;
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion);
            _item.version = _tmpVersion;
            final long _tmpLastModifiedMs;
            _tmpLastModifiedMs = _stmt.getLong(_columnIndexOfLastModifiedMs);
            _item.lastModifiedMs = _tmpLastModifiedMs;
            final String _tmpObjectId;
            if (_stmt.isNull(_columnIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
            }
            _item.objectId = _tmpObjectId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Looks up one product by exact barcode. With no LIMIT, several rows may match, but only the
      // first is stepped to and mapped; the rest are dropped when the statement closes.
      case 27: {
        // read('SELECT * FROM products WHERE barcode = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM products WHERE barcode = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
          final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_name");
          final int _columnIndexOfSpecification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specification");
          final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
          final ProductInfo _result;
          if (_stmt.step()) {
            final String _tmpBarcode;
            if (_stmt.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
            }
            final String _tmpProductName;
            if (_stmt.isNull(_columnIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _stmt.getText(_columnIndexOfProductName);
            }
            final String _tmpSpecification;
            if (_stmt.isNull(_columnIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _stmt.getText(_columnIndexOfSpecification);
            }
            final String _tmpPrice;
            if (_stmt.isNull(_columnIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // price is read as text, so a numeric value comes back in SQLite's text form; for
              // example, a stored REAL 2.5 becomes the string 2.5.
              _tmpPrice = _stmt.getText(_columnIndexOfPrice);
            }
            // The constructor takes barcode, productName, specification and price in that order.
            // id is not a parameter, so it is set on the field afterwards, narrowed to int.
            _result = new ProductInfo(_tmpBarcode,_tmpProductName,_tmpSpecification,_tmpPrice);
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            _result.id = _tmpId;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // Barcode suggestions: the term is wrapped in % on both sides inside the SQL, so 123 matches
      // any barcode containing 123, such as 0012345. At most three are returned, in no set order.
      // A % or _ inside the term still acts as a wildcard.
      case 28: {
        // read('SELECT barcode FROM products WHERE barcode LIKE '%' || ? || '%' LIMIT 3')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT barcode FROM products WHERE barcode LIKE '%' || ? || '%' LIMIT 3");
        try {
          var _argIndex = 1;
          _stmt.bindText(_argIndex, $sql);
          final List<String> _result = new ArrayList<String>();
          while (_stmt.step()) {
            final String _item;
            if (_stmt.isNull(0)) {
              _item = null;
            } else {
              _item = _stmt.getText(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      // This runs the same SQL as case 27 but maps the row to Product instead of
      // ProductInfo. Renumbering or adding cases changes which callers land here.
      default: {
        // read('SELECT * FROM products WHERE barcode = ?')
        final SQLiteStatement _stmt = ((SQLiteConnection) $connection).prepare("SELECT * FROM products WHERE barcode = ?");
        try {
          var _argIndex = 1;
          if ($sql == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, $sql);
          }
          // Unlike case 27, this reads shelf_life_days, returnable and category instead of
          // specification and price. The same barcode lookup therefore fills a different set of
          // values from the products row.
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
          final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_name");
          final int _columnIndexOfShelfLifeDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life_days");
          final int _columnIndexOfReturnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "returnable");
          final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
          final Product _result;
          if (_stmt.step()) {
            final String _tmpBarcode;
            if (_stmt.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
            }
            final String _tmpProductName;
            if (_stmt.isNull(_columnIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _stmt.getText(_columnIndexOfProductName);
            }
            final int _tmpShelfLifeDays;
            // shelf_life_days is read without a null check, so NULL becomes 0 days.
            _tmpShelfLifeDays = (int) (_stmt.getLong(_columnIndexOfShelfLifeDays));
            final String _tmpReturnable;
            if (_stmt.isNull(_columnIndexOfReturnable)) {
              _tmpReturnable = null;
            } else {
              _tmpReturnable = _stmt.getText(_columnIndexOfReturnable);
            }
            final String _tmpCategory;
            if (_stmt.isNull(_columnIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _stmt.getText(_columnIndexOfCategory);
            }
            // The constructor order is barcode, shelfLifeDays, productName, returnable, category,
            // which differs from the order in which the locals are read. The id is set on the
            // field afterwards. Only the first matching row is mapped.
            _result = new Product(_tmpBarcode,_tmpShelfLifeDays,_tmpProductName,_tmpReturnable,_tmpCategory);
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            _result.id = _tmpId;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    }
  }

  /**
   * Maps every remaining row of a product_batches query to an {@link InventoryItem}.
   */
  private static List<InventoryItem> readInventoryItems(final SQLiteStatement _stmt) {
    // Precondition: the statement is prepared and bound but not yet stepped. This method steps it
    // to the end and leaves closing to the caller. All 23 columns are resolved by name once per
    // call, so SELECT * may return them in any order but must contain every one; otherwise
    // getColumnIndexOrThrow throws before any row is read.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
    final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_name");
    final int _columnIndexOfManufactureDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacture_date");
    final int _columnIndexOfShelfLife = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life");
    final int _columnIndexOfShelfLifeUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life_unit");
    final int _columnIndexOfExpirationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiration_date");
    final int _columnIndexOfReturnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "returnable");
    final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
    final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
    final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
    final int _columnIndexOfSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "save_time");
    final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
    final int _columnIndexOfIsChecked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_checked");
    final int _columnIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
    final int _columnIndexOfUploaderRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploader_role");
    final int _columnIndexOfUploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploader_name");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_modified");
    final int _columnIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_id");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
    final int _columnIndexOfDeletedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_by");
    final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
    final List<InventoryItem> _result = new ArrayList<InventoryItem>();
    // Returns an empty list, not null, when the query matches nothing; each row becomes its own
    // InventoryItem.
    while (_stmt.step()) {
      final InventoryItem _item;
      _item = new InventoryItem();
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      _item.setId(_tmpId);
      final String _tmpBarcode;
      if (_stmt.isNull(_columnIndexOfBarcode)) {
        _tmpBarcode = null;
      } else {
        _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
      }
      _item.setBarcode(_tmpBarcode);
      final String _tmpProductName;
      if (_stmt.isNull(_columnIndexOfProductName)) {
        _tmpProductName = null;
      } else {
        _tmpProductName = _stmt.getText(_columnIndexOfProductName);
      }
      _item.setProductName(_tmpProductName);
      final String _tmpManufactureDate;
      if (_stmt.isNull(_columnIndexOfManufactureDate)) {
        _tmpManufactureDate = null;
      } else {
        _tmpManufactureDate = _stmt.getText(_columnIndexOfManufactureDate);
      }
      _item.setManufactureDate(_tmpManufactureDate);
      final int _tmpShelfLife;
      // shelf_life and quantity are narrowed from 64-bit values to int. Like id and version, they
      // have no null check, so NULL reads as 0.
      _tmpShelfLife = (int) (_stmt.getLong(_columnIndexOfShelfLife));
      _item.setShelfLife(_tmpShelfLife);
      final String _tmpShelfLifeUnit;
      if (_stmt.isNull(_columnIndexOfShelfLifeUnit)) {
        _tmpShelfLifeUnit = null;
      } else {
        _tmpShelfLifeUnit = _stmt.getText(_columnIndexOfShelfLifeUnit);
      }
      _item.setShelfLifeUnit(_tmpShelfLifeUnit);
      final String _tmpExpirationDate;
      if (_stmt.isNull(_columnIndexOfExpirationDate)) {
        _tmpExpirationDate = null;
      } else {
        _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate);
      }
      _item.setExpirationDate(_tmpExpirationDate);
      final String _tmpReturnable;
      if (_stmt.isNull(_columnIndexOfReturnable)) {
        _tmpReturnable = null;
      } else {
        _tmpReturnable = _stmt.getText(_columnIndexOfReturnable);
      }
      _item.setReturnable(_tmpReturnable);
      final int _tmpQuantity;
      _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
      _item.setQuantity(_tmpQuantity);
      final String _tmpArea;
      if (_stmt.isNull(_columnIndexOfArea)) {
        _tmpArea = null;
      } else {
        _tmpArea = _stmt.getText(_columnIndexOfArea);
      }
      _item.setArea(_tmpArea);
      final String _tmpCategory;
      if (_stmt.isNull(_columnIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = _stmt.getText(_columnIndexOfCategory);
      }
      _item.setCategory(_tmpCategory);
      final String _tmpSaveTime;
      if (_stmt.isNull(_columnIndexOfSaveTime)) {
        _tmpSaveTime = null;
      } else {
        _tmpSaveTime = _stmt.getText(_columnIndexOfSaveTime);
      }
      _item.setSaveTime(_tmpSaveTime);
      final String _tmpNote;
      if (_stmt.isNull(_columnIndexOfNote)) {
        _tmpNote = null;
      } else {
        _tmpNote = _stmt.getText(_columnIndexOfNote);
      }
      _item.setNote(_tmpNote);
      final boolean _tmpIsChecked;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsChecked));
      _tmpIsChecked = _tmp != 0;
      _item.setChecked(_tmpIsChecked);
      final String _tmpTeamId;
      if (_stmt.isNull(_columnIndexOfTeamId)) {
        _tmpTeamId = null;
      } else {
        _tmpTeamId = _stmt.getText(_columnIndexOfTeamId);
      }
      _item.setTeamId(_tmpTeamId);
      final String _tmpUploaderRole;
      if (_stmt.isNull(_columnIndexOfUploaderRole)) {
        _tmpUploaderRole = null;
      } else {
        _tmpUploaderRole = _stmt.getText(_columnIndexOfUploaderRole);
      }
      _item.setUploaderRole(_tmpUploaderRole);
      final String _tmpUploaderName;
      if (_stmt.isNull(_columnIndexOfUploaderName)) {
        _tmpUploaderName = null;
      } else {
        _tmpUploaderName = _stmt.getText(_columnIndexOfUploaderName);
      }
      _item.setUploaderName(_tmpUploaderName);
      final long _tmpVersion;
      _tmpVersion = _stmt.getLong(_columnIndexOfVersion);
      _item.setVersion(_tmpVersion);
      // last_modified and deleted_at are read into a nullable Long, so a NULL stays null instead
      // of turning into 0 before DateConverter.fromMillis receives it.
      final Long _tmpLastModified;
      if (_stmt.isNull(_columnIndexOfLastModified)) {
        _tmpLastModified = null;
      } else {
        _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
      }
      _item.setLastModified(DateConverter.fromMillis(_tmpLastModified));
      final String _tmpObjectId;
      if (_stmt.isNull(_columnIndexOfObjectId)) {
        _tmpObjectId = null;
      } else {
        _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
      }
      _item.setObjectId(_tmpObjectId);
      final boolean _tmpIsDeleted;
      final int _tmp_1;
      // is_deleted becomes true for any nonzero value, whereas the count queries of cases 17 and
      // 18 match exactly 0 or 1.
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_1 != 0;
      _item.setDeleted(_tmpIsDeleted);
      final String _tmpDeletedBy;
      if (_stmt.isNull(_columnIndexOfDeletedBy)) {
        _tmpDeletedBy = null;
      } else {
        _tmpDeletedBy = _stmt.getText(_columnIndexOfDeletedBy);
      }
      _item.setDeletedBy(_tmpDeletedBy);
      final Long _tmpDeletedAt;
      if (_stmt.isNull(_columnIndexOfDeletedAt)) {
        _tmpDeletedAt = null;
      } else {
        _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
      }
      _item.setDeletedAt(DateConverter.fromMillis(_tmpDeletedAt));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Maps the first row of a product_batches query to an {@link InventoryItem}, or returns null when there is none.
   */
  private static InventoryItem readFirstInventoryItem(final SQLiteStatement _stmt) {
    // Uses the same column set and mapping as readInventoryItems but builds one row, so a mapping
    // change made in one helper has to be made in the other too. Otherwise the list and single-row
    // branches return differently filled items. The method steps once, so only the first of
    // several matching rows is mapped; both callers cap the query with LIMIT 1.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
    final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_name");
    final int _columnIndexOfManufactureDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacture_date");
    final int _columnIndexOfShelfLife = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life");
    final int _columnIndexOfShelfLifeUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelf_life_unit");
    final int _columnIndexOfExpirationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiration_date");
    final int _columnIndexOfReturnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "returnable");
    final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
    final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
    final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
    final int _columnIndexOfSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "save_time");
    final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
    final int _columnIndexOfIsChecked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_checked");
    final int _columnIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
    final int _columnIndexOfUploaderRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploader_role");
    final int _columnIndexOfUploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploader_name");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_modified");
    final int _columnIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_id");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
    final int _columnIndexOfDeletedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_by");
    final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
    final InventoryItem _result;
    // When there is no row, no InventoryItem is built and the caller gets null.
    if (_stmt.step()) {
      _result = new InventoryItem();
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      _result.setId(_tmpId);
      final String _tmpBarcode;
      if (_stmt.isNull(_columnIndexOfBarcode)) {
        _tmpBarcode = null;
      } else {
        _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
      }
      _result.setBarcode(_tmpBarcode);
      final String _tmpProductName;
      if (_stmt.isNull(_columnIndexOfProductName)) {
        _tmpProductName = null;
      } else {
        _tmpProductName = _stmt.getText(_columnIndexOfProductName);
      }
      _result.setProductName(_tmpProductName);
      final String _tmpManufactureDate;
      if (_stmt.isNull(_columnIndexOfManufactureDate)) {
        _tmpManufactureDate = null;
      } else {
        _tmpManufactureDate = _stmt.getText(_columnIndexOfManufactureDate);
      }
      _result.setManufactureDate(_tmpManufactureDate);
      final int _tmpShelfLife;
      _tmpShelfLife = (int) (_stmt.getLong(_columnIndexOfShelfLife));
      _result.setShelfLife(_tmpShelfLife);
      final String _tmpShelfLifeUnit;
      if (_stmt.isNull(_columnIndexOfShelfLifeUnit)) {
        _tmpShelfLifeUnit = null;
      } else {
        _tmpShelfLifeUnit = _stmt.getText(_columnIndexOfShelfLifeUnit);
      }
      _result.setShelfLifeUnit(_tmpShelfLifeUnit);
      final String _tmpExpirationDate;
      if (_stmt.isNull(_columnIndexOfExpirationDate)) {
        _tmpExpirationDate = null;
      } else {
        _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate);
      }
      _result.setExpirationDate(_tmpExpirationDate);
      final String _tmpReturnable;
      if (_stmt.isNull(_columnIndexOfReturnable)) {
        _tmpReturnable = null;
      } else {
        _tmpReturnable = _stmt.getText(_columnIndexOfReturnable);
      }
      _result.setReturnable(_tmpReturnable);
      final int _tmpQuantity;
      _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
      _result.setQuantity(_tmpQuantity);
      final String _tmpArea;
      if (_stmt.isNull(_columnIndexOfArea)) {
        _tmpArea = null;
      } else {
        _tmpArea = _stmt.getText(_columnIndexOfArea);
      }
      _result.setArea(_tmpArea);
      final String _tmpCategory;
      if (_stmt.isNull(_columnIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = _stmt.getText(_columnIndexOfCategory);
      }
      _result.setCategory(_tmpCategory);
      final String _tmpSaveTime;
      if (_stmt.isNull(_columnIndexOfSaveTime)) {
        _tmpSaveTime = null;
      } else {
        _tmpSaveTime = _stmt.getText(_columnIndexOfSaveTime);
      }
      _result.setSaveTime(_tmpSaveTime);
      final String _tmpNote;
      if (_stmt.isNull(_columnIndexOfNote)) {
        _tmpNote = null;
      } else {
        _tmpNote = _stmt.getText(_columnIndexOfNote);
      }
      _result.setNote(_tmpNote);
      final boolean _tmpIsChecked;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsChecked));
      _tmpIsChecked = _tmp != 0;
      _result.setChecked(_tmpIsChecked);
      final String _tmpTeamId;
      if (_stmt.isNull(_columnIndexOfTeamId)) {
        _tmpTeamId = null;
      } else {
        _tmpTeamId = _stmt.getText(_columnIndexOfTeamId);
      }
      _result.setTeamId(_tmpTeamId);
      final String _tmpUploaderRole;
      if (_stmt.isNull(_columnIndexOfUploaderRole)) {
        _tmpUploaderRole = null;
      } else {
        _tmpUploaderRole = _stmt.getText(_columnIndexOfUploaderRole);
      }
      _result.setUploaderRole(_tmpUploaderRole);
      final String _tmpUploaderName;
      if (_stmt.isNull(_columnIndexOfUploaderName)) {
        _tmpUploaderName = null;
      } else {
        _tmpUploaderName = _stmt.getText(_columnIndexOfUploaderName);
      }
      _result.setUploaderName(_tmpUploaderName);
      final long _tmpVersion;
      _tmpVersion = _stmt.getLong(_columnIndexOfVersion);
      _result.setVersion(_tmpVersion);
      final Long _tmpLastModified;
      if (_stmt.isNull(_columnIndexOfLastModified)) {
        _tmpLastModified = null;
      } else {
        _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
      }
      // A NULL last_modified is passed on as a null Long, so what the item holds then is decided
      // by DateConverter.fromMillis.
      _result.setLastModified(DateConverter.fromMillis(_tmpLastModified));
      final String _tmpObjectId;
      if (_stmt.isNull(_columnIndexOfObjectId)) {
        _tmpObjectId = null;
      } else {
        _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
      }
      _result.setObjectId(_tmpObjectId);
      final boolean _tmpIsDeleted;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_1 != 0;
      _result.setDeleted(_tmpIsDeleted);
      final String _tmpDeletedBy;
      if (_stmt.isNull(_columnIndexOfDeletedBy)) {
        _tmpDeletedBy = null;
      } else {
        _tmpDeletedBy = _stmt.getText(_columnIndexOfDeletedBy);
      }
      _result.setDeletedBy(_tmpDeletedBy);
      final Long _tmpDeletedAt;
      if (_stmt.isNull(_columnIndexOfDeletedAt)) {
        _tmpDeletedAt = null;
      } else {
        _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
      }
      // deleted_at follows the same nullable path as last_modified, so a row that was never
      // deleted passes null to the converter rather than 0.
      _result.setDeletedAt(DateConverter.fromMillis(_tmpDeletedAt));
    } else {
      _result = null;
    }
    return _result;
  }
}
