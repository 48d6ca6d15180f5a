/*
 * Runs one of four fixed statements on the product_batches table through the SQLiteConnection
 * given to invoke, choosing the statement by the kind byte fixed at construction. Three kinds look
 * up batches by barcode, manufacture date and expiration date with different team and deletion
 * filters, and return an ArrayList of InventoryItem built row by row. The fourth runs an UPDATE
 * and returns the changed-row count. Each branch binds the three stored strings as parameters 1 to
 * 3 in field order, steps the statement and closes it in a finally block.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * All inputs are final, so one instance issues the same statement with the same arguments each
 * time invoke is called.
 */
public final class ProductBatchQuery implements ConnectionFunction {
    /**
     * Chooses the branch: 0, 1 and 2 have their own cases, and any other value, such as 3 or -1,
     * runs the default query.
     */
    public final byte kind;
    /**
     * The three strings fill parameters 1, 2 and 3 of whichever statement runs, in this field
     * order; a null one is bound as SQL NULL.
     */
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;

    /**
     * No argument is checked here; null strings are accepted and only matter at bind time.
     */
    public ProductBatchQuery(String barcode, String manufactureDate, String expirationDate, byte kind) {
        this.kind = kind;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
    }

    @Override
    public final Object invoke(Object self) {
        SQLiteConnection connection = (SQLiteConnection) self;
        String barcode = this.barcode;
        String manufactureDate = this.manufactureDate;
        String expirationDate = this.expirationDate;
        // Cases are matched by value, not position: default is listed first but runs only when
        // kind is not 0, 1 or 2.
        switch (this.kind) {
            default: {
                // Batches without a team
                SQLiteStatement queryStmt = connection.prepare("SELECT * FROM product_batches WHERE (team_id IS NULL OR team_id = '') AND barcode = ? AND manufacture_date = ? AND expiration_date = ? AND is_deleted = 0");
                try {
                    // Bind indices are 1-based. Because barcode = NULL is never true in SQL, a
                    // null barcode or date makes this query return an empty list rather than match
                    // rows whose column is NULL.
                    if (barcode == null) {
                        queryStmt.bindNull(1);
                    } else {
                        queryStmt.bindText(1, barcode);
                    }

                    if (manufactureDate == null) {
                        queryStmt.bindNull(2);
                    } else {
                        queryStmt.bindText(2, manufactureDate);
                    }

                    if (expirationDate == null) {
                        queryStmt.bindNull(3);
                    } else {
                        queryStmt.bindText(3, expirationDate);
                    }

                    // Column positions are looked up by name once before stepping, so the loop
                    // reads each row by index and does not rely on the column order SELECT *
                    // produces.
                    int idColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "id");
                    int barcodeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "barcode");
                    int nameColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "product_name");
                    int mfgDateColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "manufacture_date");
                    int shelfLifeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "shelf_life");
                    int shelfLifeUnitColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "shelf_life_unit");
                    int expDateColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "expiration_date");
                    int returnableColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "returnable");
                    int quantityColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "quantity");
                    int areaColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "area");
                    int categoryColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "category");
                    int saveTimeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "save_time");
                    int noteColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "note");
                    int isCheckedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "is_checked");
                    int teamIdColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "team_id");
                    int uploaderRoleColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "uploader_role");
                    int uploaderNameColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "uploader_name");
                    int versionColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "version");
                    int lastModifiedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "last_modified");
                    int objectIdColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "object_id");
                    int isDeletedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "is_deleted");
                    int deletedByColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "deleted_by");
                    int deletedAtColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "deleted_at");
                    // Stays empty, never null, when no row matches.
                    ArrayList batches = new ArrayList();

                    // step() moves to the next row and returns false after the last, so each
                    // matching row yields one item; with no ORDER BY the row order is not
                    // specified.
                    while (queryStmt.step()) {
                        InventoryItem item = new InventoryItem();
                        // id, shelf_life, quantity, is_checked, version and is_deleted are read
                        // with getLong and no null check, while each text column maps SQL NULL to
                        // Java null.
                        item.setId(queryStmt.getLong(idColumn));
                        item.setBarcode(queryStmt.isNull(barcodeColumn) ? null : queryStmt.getText(barcodeColumn));
                        item.setProductName(queryStmt.isNull(nameColumn) ? null : queryStmt.getText(nameColumn));
                        item.setManufactureDate(queryStmt.isNull(mfgDateColumn) ? null : queryStmt.getText(mfgDateColumn));
                        // Narrowed with a plain int cast, so a stored value above
                        // Integer.MAX_VALUE wraps: 2147483648 becomes -2147483648.
                        item.setShelfLife((int) queryStmt.getLong(shelfLifeColumn));
                        item.setShelfLifeUnit(queryStmt.isNull(shelfLifeUnitColumn) ? null : queryStmt.getText(shelfLifeUnitColumn));
                        item.setExpirationDate(queryStmt.isNull(expDateColumn) ? null : queryStmt.getText(expDateColumn));
                        item.setReturnable(queryStmt.isNull(returnableColumn) ? null : queryStmt.getText(returnableColumn));
                        item.setQuantity((int) queryStmt.getLong(quantityColumn));
                        item.setArea(queryStmt.isNull(areaColumn) ? null : queryStmt.getText(areaColumn));
                        item.setCategory(queryStmt.isNull(categoryColumn) ? null : queryStmt.getText(categoryColumn));
                        item.setSaveTime(queryStmt.isNull(saveTimeColumn) ? null : queryStmt.getText(saveTimeColumn));
                        item.setNote(queryStmt.isNull(noteColumn) ? null : queryStmt.getText(noteColumn));
                        // Stored as an integer flag: 0 gives false and any other value, such as 1,
                        // gives true.
                        item.setChecked((int) queryStmt.getLong(isCheckedColumn) != 0);
                        item.setTeamId(queryStmt.isNull(teamIdColumn) ? null : queryStmt.getText(teamIdColumn));
                        item.setUploaderRole(queryStmt.isNull(uploaderRoleColumn) ? null : queryStmt.getText(uploaderRoleColumn));
                        item.setUploaderName(queryStmt.isNull(uploaderNameColumn) ? null : queryStmt.getText(uploaderNameColumn));
                        item.setVersion(queryStmt.getLong(versionColumn));
                        // The ternary boxes the long into a Long so that a NULL column passes null
                        // to DateConverter.fromMillis; a non-NULL column passes its stored value.
                        item.setLastModified(DateConverter.fromMillis(queryStmt.isNull(lastModifiedColumn) ? null : queryStmt.getLong(lastModifiedColumn)));
                        item.setObjectId(queryStmt.isNull(objectIdColumn) ? null : queryStmt.getText(objectIdColumn));
                        item.setDeleted((int) queryStmt.getLong(isDeletedColumn) != 0);
                        item.setDeletedBy(queryStmt.isNull(deletedByColumn) ? null : queryStmt.getText(deletedByColumn));
                        item.setDeletedAt(DateConverter.fromMillis(queryStmt.isNull(deletedAtColumn) ? null : queryStmt.getLong(deletedAtColumn)));
                        // Each row gets a fresh object, so no two list entries share state.
                        batches.add(item);
                    }

                    // Returning inside try still runs finally, so the statement is closed before
                    // the caller gets the list; the items hold copied values, so the list stays
                    // usable after close.
                    return batches;
                } finally {
                    // Also runs when binding, stepping or a setter throws, so a failed read does
                    // not leave the statement open.
                    queryStmt.close();
                }
            }
            // Same keys and mapping as the default branch but without the team_id condition, so
            // rows with any team_id, NULL and empty included, come back as long as is_deleted is
            // 0.
            case 0: {
                // Non-deleted batches of any team
                SQLiteStatement queryStmt = connection.prepare("SELECT * FROM product_batches WHERE barcode = ? AND manufacture_date = ? AND expiration_date = ? AND is_deleted = 0");
                try {
                    // Binding mirrors the default branch, and the same rule holds: a null key,
                    // such as a null expiration date, yields no rows.
                    if (barcode == null) {
                        queryStmt.bindNull(1);
                    } else {
                        queryStmt.bindText(1, barcode);
                    }

                    if (manufactureDate == null) {
                        queryStmt.bindNull(2);
                    } else {
                        queryStmt.bindText(2, manufactureDate);
                    }

                    if (expirationDate == null) {
                        queryStmt.bindNull(3);
                    } else {
                        queryStmt.bindText(3, expirationDate);
                    }

                    // Indices are resolved against this statement rather than reused from the
                    // default branch, since each prepared statement reports its own columns.
                    int idColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "id");
                    int barcodeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "barcode");
                    int nameColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "product_name");
                    int mfgDateColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "manufacture_date");
                    int shelfLifeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "shelf_life");
                    int shelfLifeUnitColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "shelf_life_unit");
                    int expDateColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "expiration_date");
                    int returnableColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "returnable");
                    int quantityColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "quantity");
                    int areaColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "area");
                    int categoryColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "category");
                    int saveTimeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "save_time");
                    int noteColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "note");
                    int isCheckedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "is_checked");
                    int teamIdColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "team_id");
                    int uploaderRoleColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "uploader_role");
                    int uploaderNameColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "uploader_name");
                    int versionColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "version");
                    int lastModifiedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "last_modified");
                    int objectIdColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "object_id");
                    int isDeletedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "is_deleted");
                    int deletedByColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "deleted_by");
                    int deletedAtColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "deleted_at");
                    ArrayList batches = new ArrayList();

                    // Row-to-item mapping is the same in all three query blocks, so a change to
                    // table columns or InventoryItem fields must be made in each of them.
                    while (queryStmt.step()) {
                        InventoryItem item = new InventoryItem();
                        item.setId(queryStmt.getLong(idColumn));
                        item.setBarcode(queryStmt.isNull(barcodeColumn) ? null : queryStmt.getText(barcodeColumn));
                        item.setProductName(queryStmt.isNull(nameColumn) ? null : queryStmt.getText(nameColumn));
                        item.setManufactureDate(queryStmt.isNull(mfgDateColumn) ? null : queryStmt.getText(mfgDateColumn));
                        item.setShelfLife((int) queryStmt.getLong(shelfLifeColumn));
                        item.setShelfLifeUnit(queryStmt.isNull(shelfLifeUnitColumn) ? null : queryStmt.getText(shelfLifeUnitColumn));
                        item.setExpirationDate(queryStmt.isNull(expDateColumn) ? null : queryStmt.getText(expDateColumn));
                        item.setReturnable(queryStmt.isNull(returnableColumn) ? null : queryStmt.getText(returnableColumn));
                        item.setQuantity((int) queryStmt.getLong(quantityColumn));
                        item.setArea(queryStmt.isNull(areaColumn) ? null : queryStmt.getText(areaColumn));
                        item.setCategory(queryStmt.isNull(categoryColumn) ? null : queryStmt.getText(categoryColumn));
                        item.setSaveTime(queryStmt.isNull(saveTimeColumn) ? null : queryStmt.getText(saveTimeColumn));
                        item.setNote(queryStmt.isNull(noteColumn) ? null : queryStmt.getText(noteColumn));
                        item.setChecked((int) queryStmt.getLong(isCheckedColumn) != 0);
                        item.setTeamId(queryStmt.isNull(teamIdColumn) ? null : queryStmt.getText(teamIdColumn));
                        item.setUploaderRole(queryStmt.isNull(uploaderRoleColumn) ? null : queryStmt.getText(uploaderRoleColumn));
                        item.setUploaderName(queryStmt.isNull(uploaderNameColumn) ? null : queryStmt.getText(uploaderNameColumn));
                        item.setVersion(queryStmt.getLong(versionColumn));
                        item.setLastModified(DateConverter.fromMillis(queryStmt.isNull(lastModifiedColumn) ? null : queryStmt.getLong(lastModifiedColumn)));
                        item.setObjectId(queryStmt.isNull(objectIdColumn) ? null : queryStmt.getText(objectIdColumn));
                        // The WHERE clause keeps only is_deleted = 0, so every item from this
                        // branch reports deleted as false.
                        item.setDeleted((int) queryStmt.getLong(isDeletedColumn) != 0);
                        item.setDeletedBy(queryStmt.isNull(deletedByColumn) ? null : queryStmt.getText(deletedByColumn));
                        item.setDeletedAt(DateConverter.fromMillis(queryStmt.isNull(deletedAtColumn) ? null : queryStmt.getLong(deletedAtColumn)));
                        batches.add(item);
                    }

                    // The finally below closes the statement before this list reaches the caller.
                    return batches;
                } finally {
                    queryStmt.close();
                }
            }
            // Drops the is_deleted condition as well, so rows with any is_deleted value appear
            // together and callers must check the deleted flag on each item.
            case 1: {
                // All batches, deleted ones included
                SQLiteStatement queryStmt = connection.prepare("SELECT * FROM product_batches WHERE barcode = ? AND manufacture_date = ? AND expiration_date = ?");
                try {
                    // A null key still matches nothing here, even though this query applies no
                    // other filter.
                    if (barcode == null) {
                        queryStmt.bindNull(1);
                    } else {
                        queryStmt.bindText(1, barcode);
                    }

                    if (manufactureDate == null) {
                        queryStmt.bindNull(2);
                    } else {
                        queryStmt.bindText(2, manufactureDate);
                    }

                    if (expirationDate == null) {
                        queryStmt.bindNull(3);
                    } else {
                        queryStmt.bindText(3, expirationDate);
                    }

                    // Looked up again for this third statement, as in the other two query
                    // branches.
                    int idColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "id");
                    int barcodeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "barcode");
                    int nameColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "product_name");
                    int mfgDateColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "manufacture_date");
                    int shelfLifeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "shelf_life");
                    int shelfLifeUnitColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "shelf_life_unit");
                    int expDateColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "expiration_date");
                    int returnableColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "returnable");
                    int quantityColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "quantity");
                    int areaColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "area");
                    int categoryColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "category");
                    int saveTimeColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "save_time");
                    int noteColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "note");
                    int isCheckedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "is_checked");
                    int teamIdColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "team_id");
                    int uploaderRoleColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "uploader_role");
                    int uploaderNameColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "uploader_name");
                    int versionColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "version");
                    int lastModifiedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "last_modified");
                    int objectIdColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "object_id");
                    int isDeletedColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "is_deleted");
                    int deletedByColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "deleted_by");
                    int deletedAtColumn = SQLiteStatementUtil.getColumnIndex(queryStmt, "deleted_at");
                    ArrayList batches = new ArrayList();

                    // Only this branch can return rows with nonzero is_deleted, so deleted,
                    // deletedBy and deletedAt may carry values here; a NULL deleted_by still gives
                    // null.
                    while (queryStmt.step()) {
                        InventoryItem item = new InventoryItem();
                        item.setId(queryStmt.getLong(idColumn));
                        item.setBarcode(queryStmt.isNull(barcodeColumn) ? null : queryStmt.getText(barcodeColumn));
                        item.setProductName(queryStmt.isNull(nameColumn) ? null : queryStmt.getText(nameColumn));
                        item.setManufactureDate(queryStmt.isNull(mfgDateColumn) ? null : queryStmt.getText(mfgDateColumn));
                        item.setShelfLife((int) queryStmt.getLong(shelfLifeColumn));
                        item.setShelfLifeUnit(queryStmt.isNull(shelfLifeUnitColumn) ? null : queryStmt.getText(shelfLifeUnitColumn));
                        item.setExpirationDate(queryStmt.isNull(expDateColumn) ? null : queryStmt.getText(expDateColumn));
                        item.setReturnable(queryStmt.isNull(returnableColumn) ? null : queryStmt.getText(returnableColumn));
                        item.setQuantity((int) queryStmt.getLong(quantityColumn));
                        item.setArea(queryStmt.isNull(areaColumn) ? null : queryStmt.getText(areaColumn));
                        item.setCategory(queryStmt.isNull(categoryColumn) ? null : queryStmt.getText(categoryColumn));
                        item.setSaveTime(queryStmt.isNull(saveTimeColumn) ? null : queryStmt.getText(saveTimeColumn));
                        item.setNote(queryStmt.isNull(noteColumn) ? null : queryStmt.getText(noteColumn));
                        item.setChecked((int) queryStmt.getLong(isCheckedColumn) != 0);
                        item.setTeamId(queryStmt.isNull(teamIdColumn) ? null : queryStmt.getText(teamIdColumn));
                        item.setUploaderRole(queryStmt.isNull(uploaderRoleColumn) ? null : queryStmt.getText(uploaderRoleColumn));
                        item.setUploaderName(queryStmt.isNull(uploaderNameColumn) ? null : queryStmt.getText(uploaderNameColumn));
                        item.setVersion(queryStmt.getLong(versionColumn));
                        item.setLastModified(DateConverter.fromMillis(queryStmt.isNull(lastModifiedColumn) ? null : queryStmt.getLong(lastModifiedColumn)));
                        item.setObjectId(queryStmt.isNull(objectIdColumn) ? null : queryStmt.getText(objectIdColumn));
                        // A nonzero value marks a row that the other two queries would have
                        // skipped.
                        item.setDeleted((int) queryStmt.getLong(isDeletedColumn) != 0);
                        item.setDeletedBy(queryStmt.isNull(deletedByColumn) ? null : queryStmt.getText(deletedByColumn));
                        item.setDeletedAt(DateConverter.fromMillis(queryStmt.isNull(deletedAtColumn) ? null : queryStmt.getLong(deletedAtColumn)));
                        batches.add(item);
                    }

                    // As in the other branches, the list is complete before finally closes the
                    // statement.
                    return batches;
                } finally {
                    queryStmt.close();
                }
            }
            // Unlike the other branches this one writes: it changes every row matching the barcode
            // with team_id NULL or empty and is_deleted 0, whatever its dates.
            case 2: {
                // Here the three values are product name, returnable and barcode
                SQLiteConnection db = connection;
                // Prepared before the try, as in the queries, so finally only closes a statement
                // that exists.
                SQLiteStatement stmt = connection.prepare("UPDATE product_batches SET product_name = ?, returnable = ? WHERE (team_id IS NULL OR team_id = '') AND barcode = ? AND is_deleted = 0");
                try {
                    // The barcode field fills parameter 1, the new product_name; a null there
                    // writes NULL into product_name for every matched row.
                    if (barcode == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, barcode);
                    }

                    // manufactureDate supplies the new returnable value in this branch.
                    if (manufactureDate == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, manufactureDate);
                    }

                    // expirationDate is the barcode filter here; if it is null, barcode = NULL
                    // matches no row and nothing is updated.
                    if (expirationDate == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindText(3, expirationDate);
                    }

                    // One step() executes the UPDATE; it yields no rows, so its boolean result is
                    // not used.
                    stmt.step();
                    // Read right after the step so the count belongs to this UPDATE; three
                    // matching rows give 3, returned as an Integer.
                    return SQLiteConnectionUtil.getTotalChangedRows(db);
                } finally {
                    // Closes the UPDATE statement even if binding or stepping throws.
                    stmt.close();
                }
            }
        }
    }
}
