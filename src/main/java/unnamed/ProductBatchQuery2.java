/*
 * Runs one of three prepared SQLite statements against product_batches, chosen by mode and using
 * four strings fixed at construction as its bound parameters. Mode 0 returns the single matching
 * row as an InventoryItem, or null when none matches. Mode 1 returns every non-deleted matching
 * row as a list of InventoryItem. Any other mode runs an UPDATE and returns the changed-row count
 * that SQLiteConnectionUtil reports for the connection. Each branch prepares its own statement,
 * binds all four parameters in field order, and closes the statement in a finally block.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

/**
 * invoke receives the connection as Object and casts it, so anything other than a SQLiteConnection
 * throws ClassCastException before any SQL runs.
 */
public final class ProductBatchQuery2 implements ConnectionFunction {
    /**
     * 0 selects one row, 1 selects a list, and every other value runs the update.
     */
    public final byte mode;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;
    public final String area;

    /**
     * Any of the four strings may be null; null is bound as SQL NULL rather than rejected.
     */
    public ProductBatchQuery2(String barcode, String manufactureDate, String expirationDate, String area, byte mode) {
        this.mode = mode;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.area = area;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.mode) {
            case 0: {
                SQLiteConnection db = (SQLiteConnection) connection;
                // LIMIT 1 caps the result at one row, and with no ORDER BY the row picked among
                // several matches is not fixed.
                String s = "SELECT * FROM product_batches WHERE barcode = ? AND manufacture_date = ? AND expiration_date = ? AND area = ? LIMIT 1";
                SQLiteStatement statement = db.prepare(s);
                try {
                    String barcode = this.barcode;
                    // Null binds SQL NULL, and in SQL a comparison "column = NULL" is never true,
                    // so a null value for any of the four fields makes this query return no row.
                    if (barcode == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, barcode);
                    }
                    String manufactureDate = this.manufactureDate;
                    if (manufactureDate == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, manufactureDate);
                    }
                    String expirationDate = this.expirationDate;
                    if (expirationDate == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, expirationDate);
                    }
                    String area = this.area;
                    if (area == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, area);
                    }
                    // Column positions are looked up by name once, before stepping;
                    // getColumnIndexOrThrow throws if the table lacks a column, so renaming a
                    // column breaks this branch at this point.
                    int indexId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int indexBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int indexProductName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int indexManufactureDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int indexShelfLife = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int indexShelfLifeUnit = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int indexExpirationDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int indexReturnable = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int indexQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int indexArea = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int indexCategory = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int indexSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int indexNote = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int indexChecked = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int indexTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int indexUploaderRole = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int indexUploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int indexVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int indexLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int indexObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int indexIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int indexDeletedBy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int indexDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    InventoryItem entity = null;
                    // step returns false when no row matches, leaving entity null, which is what
                    // the caller receives.
                    if (statement.step()) {
                        InventoryItem inventoryItem = new InventoryItem();
                        inventoryItem.setId(statement.getLong(indexId));
                        // Nullable text columns are checked with isNull first, so SQL NULL stays
                        // null in the item instead of becoming text.
                        String barcodeValue = statement.isNull(indexBarcode) ? null : statement.getText(indexBarcode);
                        inventoryItem.setBarcode(barcodeValue);
                        String productNameValue = statement.isNull(indexProductName) ? null : statement.getText(indexProductName);
                        inventoryItem.setProductName(productNameValue);
                        String manufactureDateValue = statement.isNull(indexManufactureDate) ? null : statement.getText(indexManufactureDate);
                        inventoryItem.setManufactureDate(manufactureDateValue);
                        // Integer columns are read as long and narrowed to int, so values outside
                        // the int range wrap; for example 4294967297 becomes 1.
                        inventoryItem.setShelfLife((int) statement.getLong(indexShelfLife));
                        String shelfLifeUnitValue = statement.isNull(indexShelfLifeUnit) ? null : statement.getText(indexShelfLifeUnit);
                        inventoryItem.setShelfLifeUnit(shelfLifeUnitValue);
                        String expirationDateValue = statement.isNull(indexExpirationDate) ? null : statement.getText(indexExpirationDate);
                        inventoryItem.setExpirationDate(expirationDateValue);
                        String returnableValue = statement.isNull(indexReturnable) ? null : statement.getText(indexReturnable);
                        inventoryItem.setReturnable(returnableValue);
                        inventoryItem.setQuantity((int) statement.getLong(indexQuantity));
                        String areaValue = statement.isNull(indexArea) ? null : statement.getText(indexArea);
                        inventoryItem.setArea(areaValue);
                        String categoryValue = statement.isNull(indexCategory) ? null : statement.getText(indexCategory);
                        inventoryItem.setCategory(categoryValue);
                        String saveTimeValue = statement.isNull(indexSaveTime) ? null : statement.getText(indexSaveTime);
                        inventoryItem.setSaveTime(saveTimeValue);
                        String noteValue = statement.isNull(indexNote) ? null : statement.getText(indexNote);
                        inventoryItem.setNote(noteValue);
                        // Boolean columns are stored as integers: after the int narrowing, any
                        // nonzero value such as 1 or 2 means true, and 0 means false.
                        boolean checked = ((int) statement.getLong(indexChecked)) != 0;
                        inventoryItem.setChecked(checked);
                        String teamIdValue = statement.isNull(indexTeamId) ? null : statement.getText(indexTeamId);
                        inventoryItem.setTeamId(teamIdValue);
                        String uploaderRoleValue = statement.isNull(indexUploaderRole) ? null : statement.getText(indexUploaderRole);
                        inventoryItem.setUploaderRole(uploaderRoleValue);
                        String uploaderNameValue = statement.isNull(indexUploaderName) ? null : statement.getText(indexUploaderName);
                        inventoryItem.setUploaderName(uploaderNameValue);
                        // version stays a long with no narrowing, unlike the other integer
                        // columns.
                        long version = statement.getLong(indexVersion);
                        inventoryItem.setVersion(version);
                        // Nullable integer columns are boxed only when not NULL, so a missing
                        // timestamp reaches DateConverter.fromMillis as null rather than 0.
                        Long lastModifiedMillis = statement.isNull(indexLastModified) ? null : Long.valueOf(statement.getLong(indexLastModified));
                        Date lastModified = DateConverter.fromMillis(lastModifiedMillis);
                        inventoryItem.setLastModified(lastModified);
                        String objectIdValue = statement.isNull(indexObjectId) ? null : statement.getText(indexObjectId);
                        inventoryItem.setObjectId(objectIdValue);
                        boolean deleted = ((int) statement.getLong(indexIsDeleted)) != 0;
                        inventoryItem.setDeleted(deleted);
                        String deletedByValue = statement.isNull(indexDeletedBy) ? null : statement.getText(indexDeletedBy);
                        inventoryItem.setDeletedBy(deletedByValue);
                        Long deletedAtMillis = statement.isNull(indexDeletedAt) ? null : Long.valueOf(statement.getLong(indexDeletedAt));
                        Date deletedAt = DateConverter.fromMillis(deletedAtMillis);
                        inventoryItem.setDeletedAt(deletedAt);
                        entity = inventoryItem;
                    }
                    return entity;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection db2 = (SQLiteConnection) connection;
                // No LIMIT, and only rows with is_deleted = 0 qualify, so soft-deleted rows never
                // appear in the list.
                String s2 = "SELECT * FROM product_batches WHERE team_id = ? AND barcode = ? AND manufacture_date = ? AND expiration_date = ? AND is_deleted = 0";
                SQLiteStatement statement2 = db2.prepare(s2);
                try {
                    // The four fields are bound by position to the four placeholders in the order
                    // the fields are declared.
                    String barcode2 = this.barcode;
                    if (barcode2 == null) {
                        statement2.bindNull(1);
                    } else {
                        statement2.bindText(1, barcode2);
                    }
                    String manufactureDate2 = this.manufactureDate;
                    if (manufactureDate2 == null) {
                        statement2.bindNull(2);
                    } else {
                        statement2.bindText(2, manufactureDate2);
                    }
                    String expirationDate2 = this.expirationDate;
                    if (expirationDate2 == null) {
                        statement2.bindNull(3);
                    } else {
                        statement2.bindText(3, expirationDate2);
                    }
                    String area2 = this.area;
                    if (area2 == null) {
                        statement2.bindNull(4);
                    } else {
                        statement2.bindText(4, area2);
                    }
                    // Indexes are resolved by name once, as in mode 0, and reused for every row in
                    // the loop.
                    int indexId2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "id");
                    int indexBarcode2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "barcode");
                    int indexProductName2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "product_name");
                    int indexManufactureDate2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "manufacture_date");
                    int indexShelfLife2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "shelf_life");
                    int indexShelfLifeUnit2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "shelf_life_unit");
                    int indexExpirationDate2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "expiration_date");
                    int indexReturnable2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "returnable");
                    int indexQuantity2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "quantity");
                    int indexArea2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "area");
                    int indexCategory2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "category");
                    int indexSaveTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "save_time");
                    int indexNote2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "note");
                    int indexChecked2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "is_checked");
                    int indexTeamId2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "team_id");
                    int indexUploaderRole2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "uploader_role");
                    int indexUploaderName2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "uploader_name");
                    int indexVersion2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "version");
                    int indexLastModified2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_modified");
                    int indexObjectId2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "object_id");
                    int indexIsDeleted2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "is_deleted");
                    int indexDeletedBy2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "deleted_by");
                    int indexDeletedAt2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "deleted_at");
                    ArrayList list = new ArrayList();
                    // Each step reads one row until step returns false; with no match the method
                    // returns an empty list, never null.
                    while (statement2.step()) {
                        InventoryItem inventoryItem2 = new InventoryItem();
                        // Each row is mapped column for column exactly as in mode 0, including the
                        // int narrowing and the nonzero-means-true rule for flags.
                        inventoryItem2.setId(statement2.getLong(indexId2));
                        String barcodeValue = statement2.isNull(indexBarcode2) ? null : statement2.getText(indexBarcode2);
                        inventoryItem2.setBarcode(barcodeValue);
                        String productNameValue = statement2.isNull(indexProductName2) ? null : statement2.getText(indexProductName2);
                        inventoryItem2.setProductName(productNameValue);
                        String manufactureDateValue = statement2.isNull(indexManufactureDate2) ? null : statement2.getText(indexManufactureDate2);
                        inventoryItem2.setManufactureDate(manufactureDateValue);
                        inventoryItem2.setShelfLife((int) statement2.getLong(indexShelfLife2));
                        String shelfLifeUnitValue = statement2.isNull(indexShelfLifeUnit2) ? null : statement2.getText(indexShelfLifeUnit2);
                        inventoryItem2.setShelfLifeUnit(shelfLifeUnitValue);
                        String expirationDateValue = statement2.isNull(indexExpirationDate2) ? null : statement2.getText(indexExpirationDate2);
                        inventoryItem2.setExpirationDate(expirationDateValue);
                        String returnableValue = statement2.isNull(indexReturnable2) ? null : statement2.getText(indexReturnable2);
                        inventoryItem2.setReturnable(returnableValue);
                        inventoryItem2.setQuantity((int) statement2.getLong(indexQuantity2));
                        String areaValue = statement2.isNull(indexArea2) ? null : statement2.getText(indexArea2);
                        inventoryItem2.setArea(areaValue);
                        String categoryValue = statement2.isNull(indexCategory2) ? null : statement2.getText(indexCategory2);
                        inventoryItem2.setCategory(categoryValue);
                        String saveTimeValue = statement2.isNull(indexSaveTime2) ? null : statement2.getText(indexSaveTime2);
                        inventoryItem2.setSaveTime(saveTimeValue);
                        String noteValue = statement2.isNull(indexNote2) ? null : statement2.getText(indexNote2);
                        inventoryItem2.setNote(noteValue);
                        boolean checked = ((int) statement2.getLong(indexChecked2)) != 0;
                        inventoryItem2.setChecked(checked);
                        String teamIdValue = statement2.isNull(indexTeamId2) ? null : statement2.getText(indexTeamId2);
                        inventoryItem2.setTeamId(teamIdValue);
                        String uploaderRoleValue = statement2.isNull(indexUploaderRole2) ? null : statement2.getText(indexUploaderRole2);
                        inventoryItem2.setUploaderRole(uploaderRoleValue);
                        String uploaderNameValue = statement2.isNull(indexUploaderName2) ? null : statement2.getText(indexUploaderName2);
                        inventoryItem2.setUploaderName(uploaderNameValue);
                        long version = statement2.getLong(indexVersion2);
                        inventoryItem2.setVersion(version);
                        Long lastModifiedMillis = statement2.isNull(indexLastModified2) ? null : Long.valueOf(statement2.getLong(indexLastModified2));
                        Date lastModified = DateConverter.fromMillis(lastModifiedMillis);
                        inventoryItem2.setLastModified(lastModified);
                        String objectIdValue = statement2.isNull(indexObjectId2) ? null : statement2.getText(indexObjectId2);
                        inventoryItem2.setObjectId(objectIdValue);
                        boolean deleted = ((int) statement2.getLong(indexIsDeleted2)) != 0;
                        inventoryItem2.setDeleted(deleted);
                        String deletedByValue = statement2.isNull(indexDeletedBy2) ? null : statement2.getText(indexDeletedBy2);
                        inventoryItem2.setDeletedBy(deletedByValue);
                        // A NULL deleted_at reaches DateConverter.fromMillis as null, in the same
                        // way as last_modified.
                        Long deletedAtMillis = statement2.isNull(indexDeletedAt2) ? null : Long.valueOf(statement2.getLong(indexDeletedAt2));
                        Date deletedAt = DateConverter.fromMillis(deletedAtMillis);
                        inventoryItem2.setDeletedAt(deletedAt);
                        list.add(inventoryItem2);
                    }
                    return list;
                } finally {
                    // The statement is closed whether the loop finishes or a read throws partway
                    // through.
                    statement2.close();
                }
            }
            default: {
                SQLiteConnection db3 = (SQLiteConnection) connection;
                // The UPDATE only touches rows with is_deleted = 0, and it can change many rows
                // because there is no LIMIT.
                String s3 = "UPDATE product_batches SET product_name = ?, returnable = ? WHERE team_id = ? AND barcode = ? AND is_deleted = 0";
                SQLiteStatement statement3 = db3.prepare(s3);
                try {
                    // Bound by position like the other branches: the four fields fill the four
                    // placeholders in declared order, with null bound as SQL NULL.
                    String barcode3 = this.barcode;
                    if (barcode3 == null) {
                        statement3.bindNull(1);
                    } else {
                        statement3.bindText(1, barcode3);
                    }
                    String manufactureDate3 = this.manufactureDate;
                    if (manufactureDate3 == null) {
                        statement3.bindNull(2);
                    } else {
                        statement3.bindText(2, manufactureDate3);
                    }
                    String expirationDate3 = this.expirationDate;
                    if (expirationDate3 == null) {
                        statement3.bindNull(3);
                    } else {
                        statement3.bindText(3, expirationDate3);
                    }
                    String area3 = this.area;
                    if (area3 == null) {
                        statement3.bindNull(4);
                    } else {
                        statement3.bindText(4, area3);
                    }
                    // A single step executes the UPDATE; its boolean result is ignored because an
                    // UPDATE returns no rows.
                    statement3.step();
                    // The returned count is read from the same connection right after the step,
                    // before the statement is closed.
                    return SQLiteConnectionUtil.getTotalChangedRows(db3);
                } finally {
                    statement3.close();
                }
            }
        }
    }
}
