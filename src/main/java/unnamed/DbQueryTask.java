/*
 * Runs one of five fixed SQL operations on the SQLiteConnection passed to invoke, with the mode
 * byte choosing the operation and the text and number fields supplying its two bound parameters.
 * Mode 0 lists a team's unchecked, undeleted product batches expiring within a day window as
 * InventoryItem objects. Mode 1 counts undeleted batches of one category in such a window. Mode 2
 * looks up one SystemIdInfo row, and mode 3 and every other mode each update one workspec row.
 * Each branch prepares its statement, binds, steps and closes it in a finally block, so the
 * statement is released even when binding or reading throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * All three fields are final, so one instance always runs the same query with the same parameters,
 * and invoke can be called again on other connections.
 */
public final class DbQueryTask implements ConnectionFunction {

            /**
             * Values 0 to 3 select their own branch; any other byte value falls through to the
             * stop-reason update.
             */
            public final byte mode;
            /**
             * Serves as the day window in modes 0 and 1, the generation in modes 2 and 3, and the
             * stop reason in the default branch.
             */
            public final int number;
            /**
             * Serves as the team id in mode 0, the category in mode 1, and the work spec id in
             * every other mode.
             */
            public final String text;

            /**
             * Both constructors store the same three fields and differ only in parameter order.
             */
            public DbQueryTask(String text, int number, byte mode) {
                this.mode = mode;
                this.text = text;
                this.number = number;
            }

    public DbQueryTask(int number, String text, byte mode) {
                this.mode = mode;
                this.number = number;
                this.text = text;
            }

    @Override
            public final Object invoke(Object obj) {
                // These locals hold the nullable text columns of mode 0 and are overwritten for
                // each row, so no value carries over from one item to the next.
                String product_name;
                String manufacture_date;
                String shelf_life_unit;
                String expiration_date;
                String returnable;
                String area;
                String category;
                String save_time;
                String note;
                String team_id;
                String uploader_role;
                String uploader_name;
                String object_id;
                String deleted_by;
                switch (this.mode) {
                    case 0:
                        // The argument must be a SQLiteConnection; anything else fails here with a
                        // ClassCastException before a statement is prepared.
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        String teamId = this.text;
                        int days = this.number;
                        // The upper bound is built inside SQLite by concatenating the bound day
                        // count, so days = 7 gives date('now', '+7 days') and BETWEEN keeps rows
                        // expiring from today through seven days on, both ends included.
                        // date('now') is UTC, and the comparison is textual, so expiration_date
                        // must be stored as YYYY-MM-DD text for the window to hold.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM product_batches WHERE team_id = ? AND expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0 AND is_checked = 0 ORDER BY expiration_date ASC");
                        try {
                            // The team id is bound as text without a null branch, unlike the
                            // category in mode 1.
                            statement.bindText(1, teamId);
                            statement.bindLong(2, days);
                            // Column indexes are resolved by name once, before stepping, and
                            // getColumnIndexOrThrow throws if the result lacks any of them, so a
                            // renamed or dropped product_batches column fails here rather than as
                            // a misread value.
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
                            int isCheckedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                            int teamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "team_id");
                            int uploaderRoleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                            int uploaderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                            int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                            int objectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "object_id");
                            int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                            int deletedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                            int deletedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                            ArrayList items = new ArrayList();
                            // Each step yields one InventoryItem. The rows already arrive sorted
                            // by expiration_date ascending, and the list keeps that order.
                            while (statement.step()) {
                                InventoryItem inventoryItem = new InventoryItem();
                                inventoryItem.setId(statement.getLong(idIndex));
                                // Text columns are checked with isNull first, so SQL NULL becomes
                                // Java null rather than whatever getText would return for it.
                                inventoryItem.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                                if (statement.isNull(productNameIndex)) {
                                    product_name = null;
                                } else {
                                    product_name = statement.getText(productNameIndex);
                                }
                                inventoryItem.setProductName(product_name);
                                if (statement.isNull(manufactureDateIndex)) {
                                    manufacture_date = null;
                                } else {
                                    manufacture_date = statement.getText(manufactureDateIndex);
                                }
                                inventoryItem.setManufactureDate(manufacture_date);
                                // shelf_life and quantity are read as long with no null check and
                                // narrowed to int, so a value outside the int range is truncated.
                                inventoryItem.setShelfLife((int) statement.getLong(shelfLifeIndex));
                                if (statement.isNull(shelfLifeUnitIndex)) {
                                    shelf_life_unit = null;
                                } else {
                                    shelf_life_unit = statement.getText(shelfLifeUnitIndex);
                                }
                                inventoryItem.setShelfLifeUnit(shelf_life_unit);
                                if (statement.isNull(expirationDateIndex)) {
                                    expiration_date = null;
                                } else {
                                    expiration_date = statement.getText(expirationDateIndex);
                                }
                                inventoryItem.setExpirationDate(expiration_date);
                                if (statement.isNull(returnableIndex)) {
                                    returnable = null;
                                } else {
                                    returnable = statement.getText(returnableIndex);
                                }
                                inventoryItem.setReturnable(returnable);
                                inventoryItem.setQuantity((int) statement.getLong(quantityIndex));
                                if (statement.isNull(areaIndex)) {
                                    area = null;
                                } else {
                                    area = statement.getText(areaIndex);
                                }
                                inventoryItem.setArea(area);
                                if (statement.isNull(categoryIndex)) {
                                    category = null;
                                } else {
                                    category = statement.getText(categoryIndex);
                                }
                                inventoryItem.setCategory(category);
                                if (statement.isNull(saveTimeIndex)) {
                                    save_time = null;
                                } else {
                                    save_time = statement.getText(saveTimeIndex);
                                }
                                inventoryItem.setSaveTime(save_time);
                                if (statement.isNull(noteIndex)) {
                                    note = null;
                                } else {
                                    note = statement.getText(noteIndex);
                                }
                                inventoryItem.setNote(note);
                                // is_checked and is_deleted are stored as integers, and any
                                // nonzero value becomes true.
                                inventoryItem.setChecked(((int) statement.getLong(isCheckedIndex)) != 0);
                                if (statement.isNull(teamIdIndex)) {
                                    team_id = null;
                                } else {
                                    team_id = statement.getText(teamIdIndex);
                                }
                                inventoryItem.setTeamId(team_id);
                                if (statement.isNull(uploaderRoleIndex)) {
                                    uploader_role = null;
                                } else {
                                    uploader_role = statement.getText(uploaderRoleIndex);
                                }
                                inventoryItem.setUploaderRole(uploader_role);
                                if (statement.isNull(uploaderNameIndex)) {
                                    uploader_name = null;
                                } else {
                                    uploader_name = statement.getText(uploaderNameIndex);
                                }
                                inventoryItem.setUploaderName(uploader_name);
                                // version is kept as a full long, while the other integer columns
                                // are narrowed to int.
                                inventoryItem.setVersion(statement.getLong(versionIndex));
                                // last_modified is read as epoch milliseconds and boxed, or passed
                                // as null when NULL, and DateConverter.fromMillis turns it into
                                // the item's date value; deleted_at below is handled the same way.
                                inventoryItem.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                                if (statement.isNull(objectIdIndex)) {
                                    object_id = null;
                                } else {
                                    object_id = statement.getText(objectIdIndex);
                                }
                                inventoryItem.setObjectId(object_id);
                                inventoryItem.setDeleted(((int) statement.getLong(isDeletedIndex)) != 0);
                                if (statement.isNull(deletedByIndex)) {
                                    deleted_by = null;
                                } else {
                                    deleted_by = statement.getText(deletedByIndex);
                                }
                                inventoryItem.setDeletedBy(deleted_by);
                                inventoryItem.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                                items.add(inventoryItem);
                            }
                            // The list is empty when no row matches. Returning inside try still
                            // runs the finally block, so the statement is closed first.
                            return items;
                        } finally {
                            statement.close();
                        }
                    case 1:
                        SQLiteConnection countConnection = (SQLiteConnection) obj;
                        String countCategory = this.text;
                        int countDays = this.number;
                        // Unlike mode 0, this count does not filter on team_id or is_checked, so
                        // it covers every team and includes checked batches.
                        SQLiteStatement countStatement = countConnection.prepare("SELECT COUNT(*) FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0 AND category = ?");
                        try {
                            // The days go to the first placeholder and the category to the second,
                            // in the order they appear in the SQL.
                            countStatement.bindLong(1, (long) countDays);
                            if (countCategory == null) {
                                // A null category binds SQL NULL, and because category = NULL is
                                // never true, the count is then 0.
                                countStatement.bindNull(2);
                            } else {
                                countStatement.bindText(2, countCategory);
                            }
                            // COUNT(*) returns one row even when nothing matches, and the step
                            // guard keeps 0 if no row comes back. The result is narrowed to int
                            // and boxed on return.
                            int count = 0;
                            if (countStatement.step()) {
                                count = (int) countStatement.getLong(0);
                            }
                            return count;
                        } finally {
                            countStatement.close();
                        }
                    case 2:
                        SQLiteConnection idConnection = (SQLiteConnection) obj;
                        String workSpecId = this.text;
                        int generation = this.number;
                        // Calling getClass on the connection throws NullPointerException for a
                        // null argument before anything is prepared; branches 3 and default do the
                        // same.
                        idConnection.getClass();
                        // At most the first matching row is read, so the result is null when no
                        // row has that work spec id and generation.
                        SQLiteStatement idStatement = idConnection.prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
                        try {
                            idStatement.bindText(1, workSpecId);
                            idStatement.bindLong(2, (long) generation);
                            int workSpecIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(idStatement, "work_spec_id");
                            int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(idStatement, "generation");
                            int systemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(idStatement, "system_id");
                            SystemIdInfo systemIdRecord = null;
                            if (idStatement.step()) {
                                // work_spec_id is read with getText and no null check, and
                                // generation and system_id are narrowed to int.
                                systemIdRecord = new SystemIdInfo(idStatement.getText(workSpecIdIndex), (int) idStatement.getLong(generationIndex), (int) idStatement.getLong(systemIdIndex));
                            }
                            return systemIdRecord;
                        } finally {
                            idStatement.close();
                        }
                    case 3:
                        SQLiteConnection overrideConnection = (SQLiteConnection) obj;
                        String overrideWorkSpecId = this.text;
                        int overrideGeneration = this.number;
                        overrideConnection.getClass();
                        // The override is set to Long.MAX_VALUE only on the row whose id and
                        // override generation both match, so a stale generation updates nothing.
                        SQLiteStatement overrideStatement = overrideConnection.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");
                        try {
                            overrideStatement.bindText(1, overrideWorkSpecId);
                            overrideStatement.bindLong(2, (long) overrideGeneration);
                            // One step executes the UPDATE. The number of changed rows is not
                            // read, and Unit is returned only after the statement is closed.
                            overrideStatement.step();
                        } finally {
                            overrideStatement.close();
                        }
                        return Unit.INSTANCE;
                    default:
                        SQLiteConnection stopConnection = (SQLiteConnection) obj;
                        String stopWorkSpecId = this.text;
                        int stopReason = this.number;
                        stopConnection.getClass();
                        // Here the number goes to the first placeholder and the text to the
                        // second, the reverse of the bind order in mode 3.
                        SQLiteStatement stopStatement = stopConnection.prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
                        try {
                            stopStatement.bindLong(1, (long) stopReason);
                            stopStatement.bindText(2, stopWorkSpecId);
                            stopStatement.step();
                        } finally {
                            stopStatement.close();
                        }
                        return Unit.INSTANCE;
                }
            }
        }
