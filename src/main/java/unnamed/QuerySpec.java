/*
 * Runs one fixed SQL statement, without parameters, on the connection handed to invoke, with the
 * kind choosing the statement. Kind 1 maps each product_batches row to an InventoryItem list.
 * Kinds 2 and 4 delete every row of one table and return Unit. Kind 13 returns the highest
 * totp_accounts sequence or null. Any other kind returns null without touching the connection.
 * Each statement that is prepared is closed in a finally block, even when stepping or reading
 * throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * A statement without parameters, chosen by kind, run on the connection passed to invoke: kind 1
 * reads every batch, kind 2 empties the inventory snapshots, kind 4 the products, kind 13 reads
 * the highest authenticator sequence.
 */
public final class QuerySpec implements ConnectionFunction {
    public final byte kind;

    public QuerySpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        switch (kind) {
            case 1:
                // readBatches closes the statement itself, so this branch needs no finally of its
                // own.
                return readBatches(((SQLiteConnection) connection).prepare("SELECT * FROM product_batches"));
            case 2:
                sql = "DELETE FROM inventory_snapshots";
                // Break rather than return: the delete kinds share the prepare, step and close
                // path below the switch.
                break;
            case 4:
                sql = "DELETE FROM products";
                break;
            case 13: {
                // The maximum is read as a long and narrowed to int, so a sequence beyond int
                // range would wrap.
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT MAX(sequence) FROM totp_accounts");
                try {
                    // MAX over no rows gives one NULL row, so an empty table reads as null.
                    return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            // An unknown kind prepares nothing and returns null.
            default:
                return null;
        }
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // A DELETE finishes in a single step and yields no row, so the step result is ignored.
            statement.step();
        } finally {
            statement.close();
        }
        // Unit.INSTANCE tells a finished delete apart from the null returned for an unknown kind.
        return Unit.INSTANCE;
    }

    /** Reads each row of a product_batches query into an InventoryItem. */
    public static ArrayList readBatches(SQLiteStatement statement) {
        // Column indices are looked up by name once, before the loop, so the query may return the
        // columns in any order; a missing column throws before any row is read.
        try {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int barcode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
            int productName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
            int manufactureDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
            int shelfLife = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
            int shelfLifeUnit = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
            int expirationDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
            int returnable = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
            int quantity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
            int area = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
            int category = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            int saveTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
            int note = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            int checked = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
            int teamId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
            int uploaderRole = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
            int uploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
            int version = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int lastModified = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
            int objectId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
            int deleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
            int deletedBy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
            int deletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
            ArrayList items = new ArrayList();
            // Each step moves to the next row; an empty table gives an empty list, never null.
            while (statement.step()) {
                InventoryItem item = new InventoryItem();
                item.setId(statement.getLong(id));
                item.setBarcode(text(statement, barcode));
                item.setProductName(text(statement, productName));
                item.setManufactureDate(text(statement, manufactureDate));
                // Integer columns are read as long and cast to int; under SQLite a NULL in them
                // reads as 0.
                item.setShelfLife((int) statement.getLong(shelfLife));
                item.setShelfLifeUnit(text(statement, shelfLifeUnit));
                item.setExpirationDate(text(statement, expirationDate));
                item.setReturnable(text(statement, returnable));
                item.setQuantity((int) statement.getLong(quantity));
                item.setArea(text(statement, area));
                item.setCategory(text(statement, category));
                item.setSaveTime(text(statement, saveTime));
                item.setNote(text(statement, note));
                // Booleans are stored as integers, and any nonzero value counts as true.
                item.setChecked(statement.getLong(checked) != 0);
                item.setTeamId(text(statement, teamId));
                item.setUploaderRole(text(statement, uploaderRole));
                item.setUploaderName(text(statement, uploaderName));
                item.setVersion(statement.getLong(version));
                // A NULL timestamp is turned into a null Long before conversion, so DateConverter
                // gets null instead of 0 millis.
                item.setLastModified(DateConverter.fromMillis(statement.isNull(lastModified) ? null : Long.valueOf(statement.getLong(lastModified))));
                item.setObjectId(text(statement, objectId));
                item.setDeleted(statement.getLong(deleted) != 0);
                item.setDeletedBy(text(statement, deletedBy));
                item.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAt) ? null : Long.valueOf(statement.getLong(deletedAt))));
                items.add(item);
            }
            return items;
        } finally {
            // The statement is closed even when a column lookup or a row read throws.
            statement.close();
        }
    }

    /**
     * Checks for NULL first, so nullable text columns map to Java null.
     */
    private static String text(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
