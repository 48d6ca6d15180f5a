/*
 * Runs one of several fixed SQL statements on a SQLiteConnection, chosen by an operation code set
 * at construction, with one long value bound to the statement's only parameter. Callers build an
 * instance with the value and the code, then pass it to code that calls invoke with an open
 * connection. Writes return null, except the cleanup delete, which returns a changed-row count;
 * reads map rows into InventoryItem, RetailOrderItem, RetailOrderPayment or WorkSpec objects. Each
 * branch prepares its own statement and closes it in a finally block, so no state carries over
 * between calls and an instance can be invoked again.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;

/**
 * Immutable command object: both fields are final and set only by the constructor, so one instance
 * always runs the same statement with the same argument.
 */
public final class DatabaseQuery implements ConnectionFunction {
    /**
     * Selects the branch in invoke: 0 to 7 each pick a specific statement, and every other value,
     * including negatives, falls through to the WorkSpec query.
     */
    public final byte operation;
    /**
     * Bound as parameter 1 of every statement. Its meaning depends on operation: a row id for
     * codes 0, 2, 3, 4 and 7, an order id for 5 and 6, an upper bound on createdAt for code 1, and
     * a lower bound on last_enqueue_time for the default branch.
     */
    public final long targetId;

    /**
     * Takes the bound value first and the operation code second; a literal code has to be cast to
     * byte at the call site, because method arguments are not narrowed from int.
     */
    public DatabaseQuery(long targetId, byte operation) {
        this.operation = operation;
        this.targetId = targetId;
    }

    /**
     * Expects obj to be a SQLiteConnection; any other type fails with ClassCastException in
     * whichever branch runs. The result type depends on operation: null for the plain writes, the
     * changed-row count for code 1, an InventoryItem or null for code 3, and an ArrayList for
     * codes 5, 6 and the default branch. No branch catches exceptions, so bind, step or mapping
     * errors reach the caller after the statement is closed.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Marks one offline operation as completed by id; a missing id updates nothing and
                // still returns null, so the caller cannot tell whether a row was found.
                SQLiteStatement statement = connection.prepare("UPDATE offline_operations SET status = 'COMPLETED' WHERE id = ?");
                try {
                    // Parameter indexes start at 1, so the single placeholder is bound at index 1.
                    statement.bindLong(1, this.targetId);
                    // step runs the UPDATE to completion; its boolean result is ignored because an
                    // UPDATE produces no result rows.
                    statement.step();
                    return null;
                } finally {
                    // Closing in finally releases the prepared statement even when bind or step
                    // throws; every branch repeats this pattern.
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Prunes old offline operations: rows created strictly before targetId are removed
                // unless still PENDING. For example, with targetId 1000, a COMPLETED row with
                // createdAt 999 is deleted, one with createdAt 1000 is kept, and a PENDING row
                // with createdAt 5 is kept. A row whose status is NULL is also kept, since NULL !=
                // 'PENDING' does not evaluate to true in SQL.
                SQLiteStatement statement = connection.prepare("DELETE FROM offline_operations WHERE createdAt < ? AND status != 'PENDING'");
                try {
                    statement.bindLong(1, this.targetId);
                    statement.step();
                    // Returns the changed-row count that Room's helper reads from the same
                    // connection, boxed as the Object result; it has to run right after the DELETE
                    // and before any other write on this connection so the count belongs to this
                    // statement.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes the product batch row outright, unlike code 4, which only touches the
                // soft-delete columns.
                SQLiteStatement statement = connection.prepare("DELETE FROM product_batches WHERE id = ?");
                try {
                    statement.bindLong(1, this.targetId);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Loads one product batch by id with every column selected; fields are mapped by
                // column name, not by position.
                SQLiteStatement statement = connection.prepare("SELECT * FROM product_batches WHERE id = ?");
                try {
                    statement.bindLong(1, this.targetId);
                    // Column positions are looked up by name before stepping, so a renamed or
                    // missing column fails here with an exception instead of reading the wrong
                    // field, and extra columns in the table do not disturb the mapping.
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
                    // Only the first result row is mapped; any further rows are ignored. When step
                    // returns false the branch goes on to return null.
                    if (statement.step()) {
                        InventoryItem batchRecord = new InventoryItem();
                        // id, shelf_life, quantity, version and the two flag columns are read
                        // without a null check, unlike the text columns, which turn SQL NULL into
                        // Java null.
                        batchRecord.setId(statement.getLong(idIndex));
                        batchRecord.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        batchRecord.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        batchRecord.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        // shelf_life and quantity are narrowed from long with an int cast, keeping
                        // only the low 32 bits.
                        batchRecord.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        batchRecord.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        batchRecord.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        batchRecord.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        batchRecord.setQuantity((int) statement.getLong(quantityIndex));
                        batchRecord.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        batchRecord.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        batchRecord.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                        batchRecord.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        // Stored integers become booleans by comparing with zero, so 1, 2 or -1
                        // all read as true and only 0 reads as false; is_deleted follows the same
                        // rule.
                        batchRecord.setChecked(((int) statement.getLong(isCheckedIndex)) != 0);
                        batchRecord.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        batchRecord.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                        batchRecord.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                        batchRecord.setVersion(statement.getLong(versionIndex));
                        // A NULL last_modified is passed to DateConverter.fromMillis as a null
                        // Long rather than as 0; deleted_at goes through the same conversion.
                        batchRecord.setLastModified(DateConverter.fromMillis(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        batchRecord.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        batchRecord.setDeleted(((int) statement.getLong(isDeletedIndex)) != 0);
                        batchRecord.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        batchRecord.setDeletedAt(DateConverter.fromMillis(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        return batchRecord;
                    }
                    // No matching row yields null rather than an empty InventoryItem, so callers
                    // must null-check the result.
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Restores a soft-deleted batch by clearing is_deleted, deleted_by and deleted_at
                // in one statement; every other column, including version and last_modified, is
                // left unchanged.
                SQLiteStatement statement = connection.prepare("UPDATE product_batches SET is_deleted = 0, deleted_by = NULL, deleted_at = NULL WHERE id = ?");
                try {
                    statement.bindLong(1, this.targetId);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Lists all line items of one order in ascending id order.
                SQLiteStatement statement = connection.prepare("SELECT * FROM retail_order_items WHERE order_id = ? ORDER BY id ASC");
                try {
                    statement.bindLong(1, this.targetId);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int orderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
                    int orderNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_no");
                    int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int specificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "specification");
                    int quantityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int unitPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit_price");
                    int lineAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "line_amount");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                    // A new list is built on every call; with no matching rows it is returned
                    // empty, never null.
                    ArrayList items = new ArrayList();
                    while (statement.step()) {
                        RetailOrderItem retailOrderItem = new RetailOrderItem();
                        retailOrderItem.id = statement.getLong(idIndex);
                        retailOrderItem.orderId = statement.getLong(orderIdIndex);
                        retailOrderItem.orderNo = statement.isNull(orderNoIndex) ? null : statement.getText(orderNoIndex);
                        retailOrderItem.barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                        retailOrderItem.productName = statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex);
                        retailOrderItem.specification = statement.isNull(specificationIndex) ? null : statement.getText(specificationIndex);
                        // Negative stored quantities are clamped to zero: -2 becomes 0 and 5 stays
                        // 5. The int cast happens before the clamp.
                        retailOrderItem.quantity = Math.max(0, (int) statement.getLong(quantityIndex));
                        // Unit price and line amount are clamped the same way, so a stored -1.5
                        // reads as 0.0; only the returned object changes, not the row.
                        retailOrderItem.unitPrice = Math.max(0.0, statement.getDouble(unitPriceIndex));
                        retailOrderItem.lineAmount = Math.max(0.0, statement.getDouble(lineAmountIndex));
                        retailOrderItem.createdAt = statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                        items.add(retailOrderItem);
                    }
                    // Returned as a raw ArrayList holding RetailOrderItem objects, so callers cast
                    // the elements themselves.
                    return items;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Lists one order's payments in ascending id order, with the same NULL-to-null
                // handling for text columns as the item query.
                SQLiteStatement statement = connection.prepare("SELECT * FROM retail_order_payments WHERE order_id = ? ORDER BY id ASC");
                try {
                    statement.bindLong(1, this.targetId);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int orderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
                    int orderNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_no");
                    int paymentMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payment_method");
                    int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                    ArrayList payments = new ArrayList();
                    while (statement.step()) {
                        RetailOrderPayment retailOrderPayment = new RetailOrderPayment();
                        retailOrderPayment.id = statement.getLong(idIndex);
                        retailOrderPayment.orderId = statement.getLong(orderIdIndex);
                        retailOrderPayment.orderNo = statement.isNull(orderNoIndex) ? null : statement.getText(orderNoIndex);
                        retailOrderPayment.paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                        // Amounts below zero read as 0.0, so a sum over the returned payments
                        // cannot be pulled down by a negative stored amount.
                        retailOrderPayment.amount = Math.max(0.0, statement.getDouble(amountIndex));
                        retailOrderPayment.createdAt = statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                        payments.add(retailOrderPayment);
                    }
                    return payments;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes one totp_accounts row by id and returns null.
                SQLiteStatement statement = connection.prepare("DELETE FROM totp_accounts WHERE id = ?");
                try {
                    statement.bindLong(1, this.targetId);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Handles every code not listed above, so an unexpected operation value runs this
            // WorkManager query instead of failing.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Throws NullPointerException here if obj was null, before any statement is
                // prepared.
                connection.getClass();
                // Selects WorkSpec rows enqueued at or after targetId whose stored state code is
                // 2, 3 or 5, newest first. For example, with targetId 500, rows with
                // last_enqueue_time 700, 500 and 499 give the first two, in that order, provided
                // their state matches.
                SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    // targetId is the inclusive lower bound on last_enqueue_time; passing
                    // Long.MIN_VALUE includes every row in those states.
                    statement.bindLong(1, this.targetId);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                    int workerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                    int inputMergerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                    int inputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                    int outputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                    int initialDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay");
                    int intervalDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration");
                    int flexDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration");
                    int runAttemptCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                    int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                    int backoffDelayDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                    int lastEnqueueTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                    int minimumRetentionDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                    int scheduleRequestedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                    int runInForegroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                    int outOfQuotaPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                    int periodCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count");
                    int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                    int nextScheduleTimeOverrideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                    int stopReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason");
                    int traceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag");
                    int backoffOnSystemInterruptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type");
                    int requiredNetworkRequestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_request");
                    int requiresChargingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging");
                    int requiresDeviceIdleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                    int requiresBatteryNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                    int requiresStorageNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                    int contentUriTriggersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                    // Collects one WorkSpec per row; the list is empty, not null, when nothing
                    // matches.
                    ArrayList workSpecs = new ArrayList();
                    while (statement.step()) {
                        String workId = statement.getText(idIndex);
                        // Stored integer codes for state, backoff policy, out-of-quota policy and
                        // network type are turned back into enums through WorkManager's
                        // WorkTypeConverters.
                        WorkInfo.State workState = WorkTypeConverters.intToState((int) statement.getLong(stateIndex));
                        // Worker and input merger class names are read with getText without a null
                        // check.
                        String workerClassName = statement.getText(workerClassNameIndex);
                        String inputMergerClassName = statement.getText(inputMergerClassNameIndex);
                        byte[] blob = statement.getBlob(inputIndex);
                        Data emptyData = Data.EMPTY;
                        // The input and output blobs are rebuilt into Data objects with
                        // Data.fromByteArray.
                        Data input = Data.fromByteArray(blob);
                        Data output = Data.fromByteArray(statement.getBlob(outputIndex));
                        long initialDelay = statement.getLong(initialDelayIndex);
                        long intervalDuration = statement.getLong(intervalDurationIndex);
                        long flexDuration = statement.getLong(flexDurationIndex);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                        // run_in_foreground and the constraint flags passed below are stored as
                        // integers and read as true when non-zero.
                        boolean runInForeground = ((int) statement.getLong(runInForegroundIndex)) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                        int periodCount = (int) statement.getLong(periodCountIndex);
                        int generation = (int) statement.getLong(generationIndex);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                        int stopReason = (int) statement.getLong(stopReasonIndex);
                        String traceTag = statement.isNull(traceTagIndex) ? null : statement.getText(traceTagIndex);
                        // A NULL backoff_on_system_interruptions column stays null instead of
                        // becoming false, which keeps an unset value apart from an explicit 0.
                        Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                        NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingIndex)) != 0;
                        // The constraint columns are grouped into Constraints, passed as the tenth
                        // constructor argument. Arguments are positional, so their order must
                        // match the WorkSpec and Constraints constructors exactly.
                        workSpecs.add(new WorkSpec(workId, workState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new Constraints(networkType, requiresCharging, ((int) statement.getLong(requiresDeviceIdleIndex)) != 0, ((int) statement.getLong(requiresBatteryNotLowIndex)) != 0, ((int) statement.getLong(requiresStorageNotLowIndex)) != 0, statement.getLong(triggerContentUpdateDelayIndex), statement.getLong(triggerMaxContentDelayIndex), WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersIndex))), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason));
                    }
                    // The list keeps the query's descending last_enqueue_time order.
                    return workSpecs;
                } finally {
                    // Closes the statement once all rows are read, or when mapping any row throws.
                    statement.close();
                }
            }
        }
    }
}
