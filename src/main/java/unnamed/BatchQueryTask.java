/*
 * Runs one of many fixed SQLite reads, writes or small value conversions, chosen by a byte kind
 * that is fixed when the object is built. Each call to invoke switches on that kind and casts its
 * single argument to what the branch needs. Most branches take a SQLiteConnection, prepare one
 * statement, step it, map rows into SyncRequest, BatchSummary or InventoryItem objects or a boxed
 * count, and close the statement in a finally block. The other branches format map entries and
 * arrays as text, pick a dispatcher out of a coroutine context element, pass the argument back
 * unchanged, or throw. No state is shared between calls apart from the kind.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * The kind field is the only state, so one instance can be called any number of times. Each
 * database call prepares its own statement and closes it before returning or throwing, so no
 * statement outlives a call.
 */
public final class BatchQueryTask implements ConnectionFunction {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case, and every other byte
     * value, negatives included, falls through to the default branch.
     */
    public final byte kind;

    /**
     * The value is stored without any check, so an out-of-range kind is not rejected here. It only
     * shows up later, when invoke takes the default branch.
     */
    public BatchQueryTask(byte kind) {
        this.kind = kind;
    }

    /**
     * The type of the argument must match the branch: a SQLiteConnection for kinds 7 to 12, 14 to
     * 28 and the default, a CoroutineContext.Element for 3, a Map.Entry for 4, anything for 5 and
     * 6, and null for 13. A mismatch fails with ClassCastException at the first cast, before any
     * statement is prepared. Each branch either returns or throws, so no case falls through into
     * the next.
     */
    @Override
    public final Object invoke(Object obj) {
        // The kind chosen at construction selects which query or conversion runs.
        switch (this.kind) {
            // Kinds 0, 1 and 2 never return. Each one throws whatever ExceptionFactory.create
            // builds from the argument, so the throw statement needs that value to be a Throwable.
            case (byte) 0:
                throw ExceptionFactory.create(obj);
            case (byte) 1:
                throw ExceptionFactory.create(obj);
            case (byte) 2:
                throw ExceptionFactory.create(obj);
            case (byte) 3: {
                // A null argument passes the cast and then fails instanceof, so the result is
                // null. A non-null argument that is not an Element throws ClassCastException.
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // The element is returned only when it is an ExecutorCoroutineDispatcher; any
                // other element type yields null.
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case (byte) 4: {
                // Turns a map entry into "key : value" text. For example, key "size" with value 7
                // gives "size : 7", and a null value gives "size : null" because StringBuilder
                // appends null as that word.
                Map.Entry entry = (Map.Entry) obj;
                // The key is cast to String, so any non-String key throws ClassCastException. A
                // null key passes the cast and prints as "null".
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = new StringBuilder().append(key).append(" : ");
                // Only a top-level Object[] value is expanded, for example {1, 2} becomes "[1,
                // 2]". Arrays nested inside it, and primitive arrays such as int[], are not
                // Object[] here and print through their own toString.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return builder.append(value).toString();
            }
            // Recursive array formatter. For example, {1, {2, 3}, null} becomes "[1, [2, 3],
            // null]". The limit of -1 tells joinToString to include every element.
            case (byte) 5:
                // Arrays are handed to joinToString with a fresh kind-5 task as the element
                // formatter, so nested Object[] elements pass through this same branch
                // recursively. Anything else, null included, goes through String.valueOf, which
                // turns null into "null".
                return obj instanceof Object[] ? ArraysKt.joinToString((Object[]) obj, ", ", "[", "]", -1, "...", (kotlin.jvm.functions.Function1) new BatchQueryTask((byte) 5)) : String.valueOf(obj);
            // Identity: the argument comes back unchanged, null included.
            case (byte) 6:
                return obj;
            // Lists every row of inventory_snapshots as SyncRequest objects, highest id first. An
            // empty table yields an empty list, never null.
            case (byte) 7: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM inventory_snapshots ORDER BY id DESC");
                try {
                    // Each column index is looked up once before stepping, and every lookup throws
                    // if the result set lacks that column. The finally block below still closes
                    // the statement in that case.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int batchNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "batch_name");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int areasIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "areas");
                    int productCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_count");
                    int recordCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "record_count");
                    int totalQuantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_quantity");
                    int jsonDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "json_data");
                    ArrayList snapshots = new ArrayList();
                    // Each step moves to the next row and returns false once the rows run out,
                    // which ends the loop.
                    while (statement.step()) {
                        // Text columns are checked with isNull first, so SQL NULL becomes a Java
                        // null rather than going through getText.
                        String batchName = statement.isNull(batchNameIndex) ? null : statement.getText(batchNameIndex);
                        String saveTime = statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex);
                        String areas = statement.isNull(areasIndex) ? null : statement.getText(areasIndex);
                        // The three counters are read as long and narrowed to int, which keeps
                        // only the low 32 bits. For example, a stored 4294967297 becomes 1. These
                        // reads skip the isNull check, so they never become null.
                        int productCount = (int) statement.getLong(productCountIndex);
                        int recordCount = (int) statement.getLong(recordCountIndex);
                        int totalQuantity = (int) statement.getLong(totalQuantityIndex);
                        String jsonData = statement.isNull(jsonDataIndex) ? null : statement.getText(jsonDataIndex);
                        // The constructor takes the values in the same order as the column lookups
                        // above. The row id is not a constructor argument.
                        SyncRequest syncRequest = new SyncRequest(batchName, saveTime, areas, productCount, recordCount, totalQuantity, jsonData);
                        // The id is set on the field after construction, again narrowed from long
                        // to int.
                        syncRequest.id = (int) statement.getLong(idIndex);
                        snapshots.add(syncRequest);
                    }
                    // This list is returned from inside the try, so the finally still closes the
                    // statement before the caller receives it.
                    return snapshots;
                } finally {
                    statement.close();
                }
            }
            // Counts rows in inventory_snapshots. COUNT(*) always yields exactly one row, so the
            // step normally succeeds.
            case (byte) 8: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM inventory_snapshots");
                try {
                    // If the step finds no row the result falls back to 0, so the caller always
                    // gets a non-null Integer. Column 0 is the only column of this result.
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Removes the single row with the smallest id. On an empty table the subquery yields
            // NULL, and id = NULL matches nothing, so nothing is deleted. Either way the result is
            // null.
            case (byte) 9: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM inventory_snapshots WHERE id = (SELECT id FROM inventory_snapshots ORDER BY id ASC LIMIT 1)");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            // Counts every row of offline_operations, whatever its status, as a boxed int that
            // falls back to 0.
            case (byte) 10: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM offline_operations");
                try {
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Deletes offline_operations rows whose status is exactly 'COMPLETED' and returns how
            // many were removed. For example, if three rows carry that status, the delete removes
            // those three and the helper's count for it is what goes back to the caller.
            case (byte) 11: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("DELETE FROM offline_operations WHERE status = 'COMPLETED'");
                try {
                    statement.step();
                    // The result comes from getTotalChangedRows on this same connection. It
                    // is read after the delete has stepped and before the statement closes, so no
                    // other statement on the connection runs in between.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case (byte) 12: {
                // Counts only offline_operations rows with status 'PENDING'. Rows in any other
                // status, including COMPLETED rows that kind 11 has not yet removed, are left out.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM offline_operations WHERE status = 'PENDING'");
                try {
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Takes no real input and yields Unit, the value Kotlin callers expect from a function
            // that returns nothing.
            case (byte) 13: {
                // Void has no instances, so only null passes this cast and any other argument
                // throws ClassCastException. The result is always Unit.
                Void voidR = (Void) obj;
                return kotlin.Unit.INSTANCE;
            }
            // Lists every product_batches row as a BatchSummary, highest id first, including rows
            // flagged is_deleted. Unlike kinds 16 to 19, 24 and 27, this reads the columns
            // "saveTime", "specification" and "catalog_missing", and the lookup throws if the
            // table does not have them.
            case (byte) 14: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches ORDER BY id DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int specificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "specification");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    // Looked up as "saveTime", while the InventoryItem branches below look up
                    // "save_time". A schema change has to keep both names available for both kinds
                    // of branch to work.
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saveTime");
                    int catalogMissingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "catalog_missing");
                    ArrayList summaries = new ArrayList();
                    while (statement.step()) {
                        String barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                        String productName = statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex);
                        String specification = statement.isNull(specificationIndex) ? null : statement.getText(specificationIndex);
                        int quantity = (int) statement.getLong(quantityIndex);
                        String area = statement.isNull(areaIndex) ? null : statement.getText(areaIndex);
                        String saveTime = statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex);
                        // The constructor takes quantity first and then the five text values. That
                        // order differs from the column lookups, so it needs care when the
                        // constructor changes.
                        BatchSummary batchSummary = new BatchSummary(quantity, barcode, productName, specification, area, saveTime);
                        // Row id and flag are set after construction. The id is narrowed from long
                        // to int here, whereas InventoryItem keeps the full long.
                        batchSummary.id = (int) statement.getLong(idIndex);
                        // Any nonzero stored value counts as true, so 1, 2 and -1 all set the
                        // flag. Zero, and whatever getLong yields for a missing value, decide
                        // false.
                        batchSummary.catalogMissing = ((int) statement.getLong(catalogMissingIndex)) != 0;
                        summaries.add(batchSummary);
                    }
                    return summaries;
                } finally {
                    statement.close();
                }
            }
            // Deletes every row of product_batches, including those already flagged is_deleted,
            // and returns null. No count of removed rows is reported, unlike kind 11.
            case (byte) 15: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM product_batches");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            // Lists batches whose expiration_date is before today, soonest-expired first. This
            // query does not filter on is_deleted, so the list can be longer than the count from
            // kind 25, which excludes deleted rows.
            case (byte) 16: {
                // date('now') yields UTC text of the form YYYY-MM-DD. Stored values in that same
                // form compare in calendar order, and a NULL expiration_date makes the comparison
                // NULL, so that row is left out.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE expiration_date < date('now') ORDER BY expiration_date ASC");
                try {
                    // All 23 column positions are resolved by name before stepping. The same list
                    // and the same per-row mapping are used by kinds 17, 18, 19, 24 and 27.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int checkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    ArrayList items = new ArrayList();
                    while (statement.step()) {
                        // A fresh item is filled through setters for each row, so no item is
                        // shared between rows of the list.
                        InventoryItem inventoryItem = new InventoryItem();
                        // The id is kept as the full long value here, with no narrowing to int.
                        inventoryItem.setId(statement.getLong(idIndex));
                        inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        inventoryItem.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        inventoryItem.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        // Shelf life and quantity are narrowed from long to int, keeping the low
                        // 32 bits, and skip the isNull check.
                        inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        inventoryItem.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        inventoryItem.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        // returnable is read as text, not as a number or flag, so whatever string
                        // is stored reaches the item as it is.
                        inventoryItem.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                        inventoryItem.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        inventoryItem.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        inventoryItem.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        inventoryItem.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        // Any nonzero stored value counts as checked. Zero means unchecked.
                        inventoryItem.setChecked(((int) statement.getLong(checkedIndex)) != 0);
                        inventoryItem.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        inventoryItem.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        inventoryItem.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        // The version stays a long and is read without an isNull check.
                        inventoryItem.setVersion(statement.getLong(versionIndex));
                        // A NULL last_modified is passed to DateConverter.fromMillis as null.
                        // Otherwise the stored millisecond value is boxed and handed over for
                        // conversion.
                        inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        inventoryItem.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        // Same nonzero rule as is_checked: any value other than zero marks the
                        // item deleted.
                        inventoryItem.setDeleted(((int) statement.getLong(deletedIndex)) != 0);
                        inventoryItem.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        // deleted_at follows the same null-or-millis path as last_modified.
                        inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        items.add(inventoryItem);
                    }
                    return items;
                } finally {
                    statement.close();
                }
            }
            // Lists items that have no team, meaning team_id is NULL or the empty string, and that
            // are not flagged deleted, highest id first.
            case (byte) 17: {
                // Both NULL and '' have to be tested, because team_id = '' is not true for NULL.
                // Kind 26 deletes exactly this team-less set, but does so whatever the is_deleted
                // flag says.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE (team_id IS NULL OR team_id = '') AND is_deleted = 0 ORDER BY id DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int checkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    ArrayList items = new ArrayList();
                    // Each row is mapped exactly as in kind 16: text through isNull checks,
                    // numbers narrowed to int, flags as nonzero tests, and times through
                    // DateConverter.
                    while (statement.step()) {
                        InventoryItem inventoryItem = new InventoryItem();
                        inventoryItem.setId(statement.getLong(idIndex));
                        inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        inventoryItem.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        inventoryItem.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        inventoryItem.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        inventoryItem.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        inventoryItem.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                        inventoryItem.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        inventoryItem.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        inventoryItem.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        inventoryItem.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        inventoryItem.setChecked(((int) statement.getLong(checkedIndex)) != 0);
                        inventoryItem.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        inventoryItem.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        inventoryItem.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        inventoryItem.setVersion(statement.getLong(versionIndex));
                        inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        inventoryItem.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        inventoryItem.setDeleted(((int) statement.getLong(deletedIndex)) != 0);
                        inventoryItem.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        items.add(inventoryItem);
                    }
                    return items;
                } finally {
                    statement.close();
                }
            }
            // Lists batches expiring from today up to three months ahead, soonest first. As in
            // kind 16, there is no is_deleted filter.
            case (byte) 18: {
                // BETWEEN includes both ends, so an item expiring today and one expiring on the
                // exact day three months ahead are both listed. date('now', '+3 months') is also
                // computed in UTC as YYYY-MM-DD text.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+3 months') ORDER BY expiration_date ASC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int checkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    ArrayList items = new ArrayList();
                    // Same row mapping as kind 16.
                    while (statement.step()) {
                        InventoryItem inventoryItem = new InventoryItem();
                        inventoryItem.setId(statement.getLong(idIndex));
                        inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        inventoryItem.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        inventoryItem.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        inventoryItem.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        inventoryItem.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        inventoryItem.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                        inventoryItem.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        inventoryItem.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        inventoryItem.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        inventoryItem.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        inventoryItem.setChecked(((int) statement.getLong(checkedIndex)) != 0);
                        inventoryItem.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        inventoryItem.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        inventoryItem.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        inventoryItem.setVersion(statement.getLong(versionIndex));
                        inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        inventoryItem.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        inventoryItem.setDeleted(((int) statement.getLong(deletedIndex)) != 0);
                        inventoryItem.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        items.add(inventoryItem);
                    }
                    return items;
                } finally {
                    statement.close();
                }
            }
            // Lists soft-deleted batches, where is_deleted is 1, most recently deleted first.
            // SQLite sorts NULL below every value, so rows with no deleted_at come last in this
            // descending order.
            case (byte) 19: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE is_deleted = 1 ORDER BY deleted_at DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int checkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    ArrayList items = new ArrayList();
                    // Same row mapping as kind 16. Every item here has is_deleted stored as 1, so
                    // each one comes back with the deleted flag true.
                    while (statement.step()) {
                        InventoryItem inventoryItem = new InventoryItem();
                        inventoryItem.setId(statement.getLong(idIndex));
                        inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        inventoryItem.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        inventoryItem.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        inventoryItem.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        inventoryItem.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        inventoryItem.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                        inventoryItem.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        inventoryItem.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        inventoryItem.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        inventoryItem.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        inventoryItem.setChecked(((int) statement.getLong(checkedIndex)) != 0);
                        inventoryItem.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        inventoryItem.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        inventoryItem.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        inventoryItem.setVersion(statement.getLong(versionIndex));
                        inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        inventoryItem.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        inventoryItem.setDeleted(((int) statement.getLong(deletedIndex)) != 0);
                        inventoryItem.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        items.add(inventoryItem);
                    }
                    return items;
                } finally {
                    statement.close();
                }
            }
            // Counts rows with is_deleted = 1, the same set that kind 19 lists, with 0 as the
            // fallback.
            case (byte) 20: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE is_deleted = 1");
                try {
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Counts checked batches that are not deleted. Rows with is_checked set to any value
            // other than exactly 1 are not counted, which is stricter than the nonzero rule used
            // when mapping items.
            case (byte) 21: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE is_checked = 1 AND is_deleted = 0");
                try {
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Lists distinct non-empty categories in ascending order. With SQLite's default binary
            // collation, uppercase letters sort before lowercase ones, and names that differ only
            // in case count as separate categories.
            case (byte) 22: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT DISTINCT category FROM product_batches WHERE category IS NOT NULL AND category != '' ORDER BY category");
                try {
                    ArrayList categories = new ArrayList();
                    while (statement.step()) {
                        // Column 0 is the only column of this result. The WHERE clause already
                        // drops NULL and '' before this point.
                        categories.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                    return categories;
                } finally {
                    statement.close();
                }
            }
            // Counts batches not flagged deleted, the same set of rows that kind 27 lists.
            case (byte) 23: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE is_deleted = 0");
                try {
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Runs the same query and row mapping as kind 19: soft-deleted batches, most recently
            // deleted first.
            case (byte) 24: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE is_deleted = 1 ORDER BY deleted_at DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int checkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    ArrayList items = new ArrayList();
                    // Same row mapping as kind 16.
                    while (statement.step()) {
                        InventoryItem inventoryItem = new InventoryItem();
                        inventoryItem.setId(statement.getLong(idIndex));
                        inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        inventoryItem.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        inventoryItem.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        inventoryItem.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        inventoryItem.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        inventoryItem.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                        inventoryItem.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        inventoryItem.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        inventoryItem.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        inventoryItem.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        inventoryItem.setChecked(((int) statement.getLong(checkedIndex)) != 0);
                        inventoryItem.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        inventoryItem.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        inventoryItem.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        inventoryItem.setVersion(statement.getLong(versionIndex));
                        inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        inventoryItem.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        inventoryItem.setDeleted(((int) statement.getLong(deletedIndex)) != 0);
                        inventoryItem.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        items.add(inventoryItem);
                    }
                    return items;
                } finally {
                    statement.close();
                }
            }
            // Counts expired batches that are not flagged deleted, using the same UTC date
            // comparison as kind 16. A NULL expiration_date is never counted.
            case (byte) 25: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE expiration_date < date('now') AND is_deleted = 0");
                try {
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : Integer.valueOf(0);
                } finally {
                    statement.close();
                }
            }
            // Permanently removes every team-less row, meaning team_id is NULL or '', deleted or
            // not, and returns null. It does not just set is_deleted.
            case (byte) 26: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM product_batches WHERE team_id IS NULL OR team_id = ''");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            // Lists every batch not flagged deleted, highest id first. This is the same set that
            // kind 23 counts.
            case (byte) 27: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE is_deleted = 0 ORDER BY id DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int checkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    ArrayList items = new ArrayList();
                    // Same row mapping as kind 16.
                    while (statement.step()) {
                        InventoryItem inventoryItem = new InventoryItem();
                        inventoryItem.setId(statement.getLong(idIndex));
                        inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        inventoryItem.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        inventoryItem.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        inventoryItem.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        inventoryItem.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        inventoryItem.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                        inventoryItem.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        inventoryItem.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        inventoryItem.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        inventoryItem.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        inventoryItem.setChecked(((int) statement.getLong(checkedIndex)) != 0);
                        inventoryItem.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        inventoryItem.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        inventoryItem.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        inventoryItem.setVersion(statement.getLong(versionIndex));
                        inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        inventoryItem.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        inventoryItem.setDeleted(((int) statement.getLong(deletedIndex)) != 0);
                        inventoryItem.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        items.add(inventoryItem);
                    }
                    return items;
                } finally {
                    statement.close();
                }
            }
            // Returns at most the two most recent batches as BatchSummary objects. saveTime sorts
            // as stored, so it follows time order only when all values share one sortable form.
            // Ties fall back to the higher id, and rows with a NULL saveTime sort last.
            case (byte) 28: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches ORDER BY saveTime DESC, id DESC LIMIT ?");
                try {
                    // Only the two most recent batches are read.
                    statement.bindLong(1, 2L);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int specificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "specification");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saveTime");
                    int catalogMissingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "catalog_missing");
                    ArrayList summaries = new ArrayList();
                    while (statement.step()) {
                        String barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                        String productName = statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex);
                        String specification = statement.isNull(specificationIndex) ? null : statement.getText(specificationIndex);
                        int quantity = (int) statement.getLong(quantityIndex);
                        String area = statement.isNull(areaIndex) ? null : statement.getText(areaIndex);
                        // Leaves saveTime null for SQL NULL. This gives the same result as the
                        // ternary used for the other text columns.
                        String saveTime = null;
                        if (!statement.isNull(saveTimeIndex)) {
                            saveTime = statement.getText(saveTimeIndex);
                        }
                        // The argument order is the same as in kind 14, with quantity first.
                        BatchSummary batchSummary = new BatchSummary(quantity, barcode, productName, specification, area, saveTime);
                        batchSummary.id = (int) statement.getLong(idIndex);
                        batchSummary.catalogMissing = ((int) statement.getLong(catalogMissingIndex)) != 0;
                        summaries.add(batchSummary);
                    }
                    return summaries;
                } finally {
                    statement.close();
                }
            }
            // Handles every kind not listed above. It returns the single batch with the smallest
            // saveTime, or null when product_batches is empty.
            default: {
                // SQLite sorts NULL below every value, so a row with a NULL saveTime comes first
                // in this ascending order and is the one returned. Among equal saveTime values,
                // which row is returned is not fixed.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches ORDER BY saveTime ASC LIMIT 1");
                try {
                    // Stays null unless a row is found, and that null is what the caller receives
                    // for an empty table.
                    BatchSummary oldestBatch = null;
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int specificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "specification");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "area");
                    int saveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saveTime");
                    int catalogMissingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "catalog_missing");
                    // A single step is enough, since LIMIT 1 allows at most one row.
                    if (statement.step()) {
                        String barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                        String productName = statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex);
                        String specification = statement.isNull(specificationIndex) ? null : statement.getText(specificationIndex);
                        int quantity = (int) statement.getLong(quantityIndex);
                        String area = statement.isNull(areaIndex) ? null : statement.getText(areaIndex);
                        String saveTime = null;
                        if (!statement.isNull(saveTimeIndex)) {
                            saveTime = statement.getText(saveTimeIndex);
                        }
                        oldestBatch = new BatchSummary(quantity, barcode, productName, specification, area, saveTime);
                        oldestBatch.id = (int) statement.getLong(idIndex);
                        // Same nonzero rule for catalog_missing as in kind 14. The id is again
                        // narrowed to int.
                        oldestBatch.catalogMissing = ((int) statement.getLong(catalogMissingIndex)) != 0;
                    }
                    return oldestBatch;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
