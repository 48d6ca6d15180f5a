/*
 * Runs one of six fixed SQL statements on the SQLiteConnection given to invoke, with the mode byte
 * choosing which. Modes 0 to 3 act on one team's product_batches rows, split by a last_modified
 * cutoff where null reads as 0. They count older rows, count newer rows that have a barcode,
 * delete older rows, or load older undeleted rows as InventoryItem objects. Modes 4 and 5 write a
 * timestamp into one workspec row by id. Each statement is closed in a finally block, so it is
 * released even when binding, stepping or reading throws.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;

public final class SqlQueryTask implements ConnectionFunction {
  /**
   * Chooses the statement; any value outside 0 to 4 runs the last_enqueue_time update.
   */
  public final byte mode;
  /**
   * Cutoff for modes 0 to 3, and the value written for modes 4 and 5.
   */
  public final long lastModified;
  /**
   * Team id for modes 0 to 3, and workspec id for modes 4 and 5.
   */
  public final String teamId;

  public SqlQueryTask(String str, long j, byte b) {
    this.mode = b;
    this.teamId = str;
    this.lastModified = j;
  }

  /**
   * Sets the same fields as the other constructor, with the string and long parameters in the
   * opposite order.
   */
  public SqlQueryTask(long j, String str, byte b) {
    this.mode = b;
    this.lastModified = j;
    this.teamId = str;
  }

  @Override
  public final Object invoke(Object obj) {
    byte b = this.mode;
    String str = this.teamId;
    long j = this.lastModified;
    // Count returned when the query produces no row.
    int i2 = 0;
    switch (b) {
      case 0:
        SQLiteStatement prepare = ((SQLiteConnection) obj)
            .prepare("SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND IFNULL(last_modified, 0) <= ?");
        try {
          // A null team id binds SQL NULL, and team_id = NULL is never true, so the query matches
          // no rows.
          if (str == null) {
            prepare.bindNull(1);
          } else {
            prepare.bindText(1, str);
          }
          // IFNULL makes a null last_modified compare as 0; with cutoff 1000, rows at null, 0 and
          // 1000 count, and a row at 1001 does not.
          prepare.bindLong(2, j);
          if (prepare.step()) {
            // The long count is narrowed to int, keeping only its low 32 bits.
            i2 = (int) prepare.getLong(0);
          }
          return Integer.valueOf(i2);
        } finally {
          prepare.close();
        }

      case 1:
        // Counts the other side of the cutoff: strictly newer rows with a non-null, non-empty
        // barcode. With cutoff 1000, a row at 1001 with barcode 123 counts, while a row at 1000 or
        // one with an empty barcode does not.
        SQLiteStatement prepare2 = ((SQLiteConnection) obj)
            .prepare("SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND barcode IS NOT NULL AND barcode != '' AND IFNULL(last_modified, 0) > ?");
        try {
          if (str == null) {
            prepare2.bindNull(1);
          } else {
            prepare2.bindText(1, str);
          }
          prepare2.bindLong(2, j);
          if (prepare2.step()) {
            i2 = (int) prepare2.getLong(0);
          }
          return Integer.valueOf(i2);
        } finally {
          prepare2.close();
        }

      case 2:
        // Deletes exactly the rows that mode 0 counts for the same team and cutoff; the result is
        // null, because the number of deleted rows is not read.
        SQLiteStatement prepare3 = ((SQLiteConnection) obj)
            .prepare("DELETE FROM product_batches WHERE team_id = ? AND IFNULL(last_modified, 0) <= ?");
        try {
          if (str == null) {
            prepare3.bindNull(1);
          } else {
            prepare3.bindText(1, str);
          }
          prepare3.bindLong(2, j);
          prepare3.step();
          return null;
        } finally {
          prepare3.close();
        }

      case 3:
        // Same window as mode 0, but rows flagged is_deleted are left out; because of SELECT *,
        // column positions must be looked up by name.
        SQLiteStatement sQLiteStatement = ((SQLiteConnection) obj)
            .prepare("SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0 AND IFNULL(last_modified, 0) <= ?");
        try {
          if (str == null) {
            sQLiteStatement.bindNull(1);
          } else {
            sQLiteStatement.bindText(1, str);
          }
          sQLiteStatement.bindLong(2, j);
          String str2 = "";
          // Each position is resolved once before the loop and reused for every row.
          int a2 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str2);
          String str3 = "barcode";
          int a3 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str3);
          String str4 = "product_name";
          int a4 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str4);
          String str5 = "manufacture_date";
          int a5 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str5);
          String str6 = "shelf_life";
          int a6 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str6);
          String str7 = "shelf_life_unit";
          int a7 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str7);
          String str8 = "expiration_date";
          int a8 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str8);
          String str9 = "returnable";
          int a9 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str9);
          String str10 = "quantity";
          int a10 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str10);
          String str11 = "area";
          int a11 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str11);
          String str12 = "category";
          int a12 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str12);
          String str13 = "save_time";
          int a13 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str13);
          String str14 = "note";
          int a14 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str14);
          String str15 = "is_checked";
          int a15 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str15);
          String str16 = "team_id";
          int a16 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str16);
          String str17 = "uploader_role";
          int a17 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str17);
          String str18 = "uploader_name";
          int a18 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str18);
          String str19 = "version";
          int a19 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str19);
          String str20 = "last_modified";
          int a20 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str20);
          String str21 = "object_id";
          int a21 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str21);
          String str22 = "is_deleted";
          int a22 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str22);
          String str23 = "deleted_by";
          int a23 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str23);
          String str24 = "deleted_at";
          int a24 = SQLiteStatementUtil.getColumnIndex(sQLiteStatement, str24);
          ArrayList arrayList = new ArrayList();
          // Each step() advances one row; with no matching rows the loop never runs and an empty
          // list is returned.
          while (sQLiteStatement.step()) {
            InventoryItem inventoryItem2 = new InventoryItem();
            inventoryItem2.setId(sQLiteStatement.getLong(a2));
            // Nullable text columns check isNull first and become null instead of being read as
            // text.
            inventoryItem2.setBarcode(sQLiteStatement.isNull(a3) ? null : sQLiteStatement.getText(a3));
            inventoryItem2.setProductName(sQLiteStatement.isNull(a4) ? null : sQLiteStatement.getText(a4));
            inventoryItem2.setManufactureDate(
                sQLiteStatement.isNull(a5) ? null : sQLiteStatement.getText(a5));
            inventoryItem2.setShelfLife((int) sQLiteStatement.getLong(a6));
            inventoryItem2
                .setShelfLifeUnit(sQLiteStatement.isNull(a7) ? null : sQLiteStatement.getText(a7));
            inventoryItem2.setExpirationDate(
                sQLiteStatement.isNull(a8) ? null : sQLiteStatement.getText(a8));
            inventoryItem2.setReturnable(sQLiteStatement.isNull(a9) ? null : sQLiteStatement.getText(a9));
            inventoryItem2.setQuantity((int) sQLiteStatement.getLong(a10));
            inventoryItem2.setArea(sQLiteStatement.isNull(a11) ? null : sQLiteStatement.getText(a11));
            inventoryItem2
                .setCategory(sQLiteStatement.isNull(a12) ? null : sQLiteStatement.getText(a12));
            inventoryItem2
                .setSaveTime(sQLiteStatement.isNull(a13) ? null : sQLiteStatement.getText(a13));
            inventoryItem2.setNote(sQLiteStatement.isNull(a14) ? null : sQLiteStatement.getText(a14));
            boolean z = false;
            // is_checked becomes true for any value that is non-zero after narrowing to int, such
            // as 1 or -1.
            if ((int) sQLiteStatement.getLong(a15) != 0) {
              z = true;
            }
            inventoryItem2.setChecked(z);
            inventoryItem2.setTeamId(sQLiteStatement.isNull(a16) ? null : sQLiteStatement.getText(a16));
            inventoryItem2
                .setUploaderRole(sQLiteStatement.isNull(a17) ? null : sQLiteStatement.getText(a17));
            inventoryItem2
                .setUploaderName(sQLiteStatement.isNull(a18) ? null : sQLiteStatement.getText(a18));
            inventoryItem2.setVersion(sQLiteStatement.getLong(a19));
            // A SQL NULL reaches DateConverter.fromMillis as a null Long rather than as 0.
            inventoryItem2.setLastModified(DateConverter.fromMillis(
                sQLiteStatement.isNull(a20) ? null : Long.valueOf(sQLiteStatement.getLong(a20))));
            inventoryItem2
                .setObjectId(sQLiteStatement.isNull(a21) ? null : sQLiteStatement.getText(a21));
            boolean deleted = true;
            if ((int) sQLiteStatement.getLong(a22) == 0) {
              deleted = false;
            }
            inventoryItem2.setDeleted(deleted);
            inventoryItem2.setDeletedBy(
                sQLiteStatement.isNull(a23) ? null : sQLiteStatement.getText(a23));
            inventoryItem2.setDeletedAt(DateConverter.fromMillis(
                sQLiteStatement.isNull(a24) ? null : Long.valueOf(sQLiteStatement.getLong(a24))));
            arrayList.add(inventoryItem2);
          }
          return arrayList;
        } finally {
          sQLiteStatement.close();
        }

      case 4:
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // A null connection throws NullPointerException here, before any statement is prepared.
        sQLiteConnection.getClass();
        SQLiteStatement sQLiteStatement2 = sQLiteConnection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
        try {
          sQLiteStatement2.bindLong(1, j);
          sQLiteStatement2.bindText(2, str);
          sQLiteStatement2.step();
          // Read right after step() and before any other write on this connection, so the count is
          // this UPDATE's; it is 0 when no workspec row has the id.
          return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(sQLiteConnection));
        } finally {
          sQLiteStatement2.close();
        }

      default:
        SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
        sQLiteConnection2.getClass();
        SQLiteStatement sQLiteStatement3 = sQLiteConnection2.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
        try {
          sQLiteStatement3.bindLong(1, j);
          sQLiteStatement3.bindText(2, str);
          sQLiteStatement3.step();
          // Unlike mode 4, this returns Unit.INSTANCE, so callers cannot tell whether any row
          // matched.
          return Unit.INSTANCE;
        } finally {
          sQLiteStatement3.close();
        }
    }
  }
}
