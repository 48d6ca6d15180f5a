/*
 * Runs one of five fixed SQLite jobs on a connection: the kind byte picks the query and the int
 * argument is bound as its single parameter. The jobs delete an inventory snapshot by id, list
 * pending offline operations oldest first, purge failed operations past a retry count, and count
 * or list product batches that expire within a number of days. Each branch prepares its statement,
 * binds, steps, maps any rows and closes the statement in a finally block. The connection passed
 * in is the only state the branches share.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;

public final class OfflineDatabaseTask implements ConnectionFunction {
    /**
     * Selects the branch in invoke: 0 to 3 as listed there, and any other value the batch list.
     */
    public final byte kind;

    /**
     * Bound to the single ? in every query, as an id, a row limit, a retry threshold or a number
     * of days.
     */
    public final int argument;

    public OfflineDatabaseTask(int arg, byte kind) {
        this.kind = kind;
        argument = arg;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be an SQLiteConnection, or the cast throws.
        SQLiteConnection connection = (SQLiteConnection) input;

        String query;
        int localArg;

        // Every branch returns from inside its block, so no code follows the switch.
        switch (kind) {
            case 0: {
                // Returns null after one step, and the number of deleted rows is not read.
                query = "DELETE FROM inventory_snapshots WHERE id = ?";
                localArg = argument;
                SQLiteStatement stmt = connection.prepare(query);
                try {
                    // Parameter indexes start at 1.
                    stmt.bindLong(1, localArg);
                    stmt.step();
                    return null;
                } finally {
                    stmt.close();
                }
            }

            case 1: {
                // Only PENDING rows, oldest createdAt first; in SQLite a negative limit means no
                // limit, and a limit of 0 gives an empty list.
                query = "SELECT * FROM offline_operations WHERE status = 'PENDING' ORDER BY createdAt ASC LIMIT ?";
                localArg = argument;
                SQLiteStatement stmt = connection.prepare(query);
                try {
                    stmt.bindLong(1, localArg);
                    // Column positions are looked up by name once, before the loop, and a missing
                    // column throws before any row is read.
                    final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    final int operationTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "operationType");
                    final int teamIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "teamId");
                    final int jsonDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "jsonData");
                    final int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
                    final int retryCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "retryCount");
                    final int lastRetryAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lastRetryAt");
                    final int dataVersionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dataVersion");
                    final int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
                    ArrayList<OfflineOperationEntity> result = new ArrayList<>();
                    // Each step loads the next row, so no match gives an empty list, never null.
                    while (stmt.step()) {
                        OfflineOperationEntity item = new OfflineOperationEntity();
                        item.id = stmt.getLong(idColumn);
                        // Text columns are null-checked so SQL NULL becomes Java null, while the
                        // numeric columns are read with getLong directly.
                        item.operationType = stmt.isNull(operationTypeColumn) ? null : stmt.getText(operationTypeColumn);
                        item.teamId = stmt.isNull(teamIdColumn) ? null : stmt.getText(teamIdColumn);
                        item.jsonData = stmt.isNull(jsonDataColumn) ? null : stmt.getText(jsonDataColumn);
                        item.createdAt = stmt.getLong(createdAtColumn);
                        // The cast keeps only the low 32 bits, so a value outside the int range
                        // wraps.
                        item.retryCount = (int) stmt.getLong(retryCountColumn);
                        item.lastRetryAt = stmt.getLong(lastRetryAtColumn);
                        item.dataVersion = (int) stmt.getLong(dataVersionColumn);
                        // status is read back even though the query only matches PENDING.
                        item.status = stmt.isNull(statusColumn) ? null : stmt.getText(statusColumn);
                        result.add(item);
                    }
                    // The list keeps the query's order, so index 0 holds the oldest pending
                    // operation.
                    return result;
                } finally {
                    stmt.close();
                }
            }

            case 2: {
                // Deletes FAILED rows whose retryCount is at least the argument; an argument of 3
                // removes rows retried 3 or more times.
                query = "DELETE FROM offline_operations WHERE status = 'FAILED' AND retryCount >= ?";
                localArg = argument;
                SQLiteStatement stmt = connection.prepare(query);
                try {
                    stmt.bindLong(1, localArg);
                    // One step runs the delete, and DELETE returns no rows.
                    stmt.step();
                    // Returns the count that Room's getTotalChangedRows reports for this
                    // connection, read after the delete has run.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    stmt.close();
                }
            }

            case 3: {
                // Counts batches not deleted whose expiration_date lies between today and the
                // argument days ahead, both ends included; an argument of 7 builds the modifier
                // '+7 days', and date() gives YYYY-MM-DD text, so expiration_date is compared as
                // text against that form.
                query = "SELECT COUNT(*) FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0";
                localArg = argument;
                SQLiteStatement stmt = connection.prepare(query);
                try {
                    stmt.bindLong(1, localArg);
                    // COUNT(*) gives one row, and its first column is narrowed to int.
                    return stmt.step() ? (int) stmt.getLong(0) : 0;
                } finally {
                    stmt.close();
                }
            }

            default: {
                // Same date window as the count, also limited to unchecked rows with no team
                // (team_id NULL or empty), with the soonest expiry first.
                query = "SELECT * FROM product_batches WHERE (team_id IS NULL OR team_id = '') AND expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0 AND is_checked = 0 ORDER BY expiration_date ASC";
                localArg = argument;

                SQLiteStatement stmt = connection.prepare(query);
                try {
                    stmt.bindLong(1, localArg);

                    // All 23 column indexes are looked up before stepping, so each row is mapped
                    // by position.
                    final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    final int barcodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "barcode");
                    final int productNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "product_name");
                    final int manufactureDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "manufacture_date");
                    final int shelfLifeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "shelf_life");
                    final int shelfLifeUnitColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "shelf_life_unit");
                    final int expirationDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "expiration_date");
                    final int returnableColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "returnable");
                    final int quantityColumn  = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "quantity");
                    final int areaColumn   = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "area");
                    final int categoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category");
                    final int saveTimeColumn     = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "save_time");
                    final int noteColumn  = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "note");
                    final int checkedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_checked");
                    final int teamIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "team_id");
                    final int uploaderRoleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploader_role");
                    final int uploaderNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploader_name");
                    final int versionColumn   = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "version");
                    final int lastModifiedColumn    = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_modified");
                    final int objectIdColumn   = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "object_id");
                    final int deletedColumn     = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_deleted");
                    final int deletedByColumn   = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deleted_by");
                    final int deletedAtColumn  = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deleted_at");
                    ArrayList<InventoryItem> result = new ArrayList<>();
                    while (stmt.step()) {
                        // A new InventoryItem for each row, filled through setters in column
                        // order.
                        InventoryItem item = new InventoryItem();
                        // id is read as a long with no null check.
                        item.setId(stmt.getLong(idColumn));
                        item.setBarcode(stmt.isNull(barcodeColumn) ? null : stmt.getText(barcodeColumn));
                        item.setProductName(stmt.isNull(productNameColumn) ? null : stmt.getText(productNameColumn));
                        item.setManufactureDate(stmt.isNull(manufactureDateColumn) ? null : stmt.getText(manufactureDateColumn));
                        // shelf_life and quantity are read without a null check and narrowed to
                        // int.
                        item.setShelfLife((int) stmt.getLong(shelfLifeColumn));
                        item.setShelfLifeUnit(stmt.isNull(shelfLifeUnitColumn) ? null : stmt.getText(shelfLifeUnitColumn));
                        item.setExpirationDate(stmt.isNull(expirationDateColumn) ? null : stmt.getText(expirationDateColumn));
                        item.setReturnable(stmt.isNull(returnableColumn) ? null : stmt.getText(returnableColumn));
                        item.setQuantity((int) stmt.getLong(quantityColumn));
                        item.setArea(stmt.isNull(areaColumn) ? null : stmt.getText(areaColumn));
                        item.setCategory(stmt.isNull(categoryColumn) ? null : stmt.getText(categoryColumn));
                        item.setSaveTime(stmt.isNull(saveTimeColumn) ? null : stmt.getText(saveTimeColumn));
                        item.setNote(stmt.isNull(noteColumn) ? null : stmt.getText(noteColumn));
                        // Integer flags become booleans, and any nonzero value is true.
                        item.setChecked((int) stmt.getLong(checkedColumn) != 0);
                        item.setTeamId(stmt.isNull(teamIdColumn) ? null : stmt.getText(teamIdColumn));
                        item.setUploaderRole(stmt.isNull(uploaderRoleColumn) ? null : stmt.getText(uploaderRoleColumn));
                        item.setUploaderName(stmt.isNull(uploaderNameColumn) ? null : stmt.getText(uploaderNameColumn));
                        item.setVersion(stmt.getLong(versionColumn));
                        // A NULL timestamp passes null to DateConverter.fromMillis instead of
                        // being read as a number.
                        item.setLastModified(DateConverter.fromMillis(stmt.isNull(lastModifiedColumn) ? null : Long.valueOf(stmt.getLong(lastModifiedColumn))));
                        item.setObjectId(stmt.isNull(objectIdColumn) ? null : stmt.getText(objectIdColumn));
                        item.setDeleted((int) stmt.getLong(deletedColumn) != 0);
                        item.setDeletedBy(stmt.isNull(deletedByColumn) ? null : stmt.getText(deletedByColumn));
                        // deleted_at takes the same null-aware DateConverter path as
                        // last_modified.
                        item.setDeletedAt(DateConverter.fromMillis(stmt.isNull(deletedAtColumn) ? null : Long.valueOf(stmt.getLong(deletedAtColumn))));
                        result.add(item);
                    }
                    // Returns an ArrayList of InventoryItem, empty when no row matches.
                    return result;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
