/*
 * Runs one of many single-parameter operations chosen by a byte code, with the argument fixed at
 * construction and the connection supplied later to invoke. Most cases work on product, team, team
 * member and TOTP tables or on work scheduling tables such as workspec, workname, worktag,
 * WorkProgress, SystemIdInfo and dependency. Each database case prepares one statement, binds the
 * stored argument to every placeholder, steps it, maps rows into objects or lists, and closes the
 * statement in a finally block. Case 3 instead treats the invoke parameter as a String and
 * combines two strings. Case 15 delegates to queryWorkSpec and rethrows its checked exceptions
 * unwrapped through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SQLiteConnectionUtil;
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
import java.util.Set;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

/**
 * Pairs a fixed text argument with an operation code, so one object can be built now and run later
 * through invoke once a connection is available. Both fields are final, so an instance behaves the
 * same on every call.
 */
public final class DatabaseQuery2 implements ConnectionFunction {

    /**
     * Selects the switch case in invoke. Values 0 to 25 reach named cases, and every other byte
     * value, including negatives, falls through to default, which deletes worktag rows.
     */
    public final byte operation;
    /**
     * Bound as the single query parameter in every database case, and used as the left-hand string
     * in case 3. Some cases bind NULL explicitly when it is null, while others pass it straight to
     * bindText.
     */
    public final String  argument;

    /**
     * The parameters come string first, then code, which is the reverse of the field declaration
     * order.
     */
    public DatabaseQuery2(String  arg, byte operation) {
        this.operation = operation;
        this.argument = arg;
    }

    /**
     * Loads a full workspec row by id into a WorkSpec, or returns null when no row matches. Only
     * the first row is read even if more match. The statement is closed in finally, so it is
     * released even when a converter throws partway through a row.
     */
    private final Object queryWorkSpec(Object connection) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        SQLiteStatement _stmt = _connection.prepare(
                "SELECT * FROM workspec WHERE id=?"
        );
        try {
            // SQLite parameters are numbered from 1, so the one placeholder in the query is index
            // 1.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, argument);
            // Column indices are looked up by name once, before stepping, so mapping does not
            // depend on the column order that SELECT * happens to return.
            final int _cursorIndexOfId =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            final int _cursorIndexOfState =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "state");
            final int _cursorIndexOfWorkerClassName =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "worker_class_name");
            final int _cursorIndexOfInputMergerClassName =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "input_merger_class_name");
            final int _cursorIndexOfInput =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "input");
            final int _cursorIndexOfOutput =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "output");
            final int _cursorIndexOfInitialDelay =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "initial_delay");
            final int _cursorIndexOfIntervalDuration =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "interval_duration");
            final int _cursorIndexOfFlexDuration =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "flex_duration");
            final int _cursorIndexOfRunAttemptCount =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "run_attempt_count");
            final int _cursorIndexOfBackoffPolicy =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "backoff_policy");
            final int _cursorIndexOfBackoffDelayDuration =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "backoff_delay_duration");
            final int _cursorIndexOfLastEnqueueTime =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "last_enqueue_time");
            final int _cursorIndexOfMinimumRetentionDuration =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "minimum_retention_duration");
            final int _cursorIndexOfScheduleRequestedAt =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "schedule_requested_at");
            final int _cursorIndexOfRunInForeground =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "run_in_foreground");
            final int _cursorIndexOfOutOfQuotaPolicy =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "out_of_quota_policy");
            final int _cursorIndexOfPeriodCount =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "period_count");
            final int _cursorIndexOfGeneration =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "generation");
            final int _cursorIndexOfNextScheduleTimeOverride =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "next_schedule_time_override");
            final int _cursorIndexOfNextScheduleTimeOverrideGeneration =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "next_schedule_time_override_generation");
            final int _cursorIndexOfStopReason =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "stop_reason");
            final int _cursorIndexOfTraceTag =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "trace_tag");
            final int _cursorIndexOfBackoffOnSystemInterruptions =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "backoff_on_system_interruptions");
            final int _cursorIndexOfRequiredNetworkType =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "required_network_type");
            final int _cursorIndexOfRequiredNetworkRequest =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "required_network_request");
            final int _cursorIndexOfRequiresCharging =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "requires_charging");
            final int _cursorIndexOfRequiresDeviceIdle =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "requires_device_idle");
            final int _cursorIndexOfRequiresBatteryNotLow =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "requires_battery_not_low");
            final int _cursorIndexOfRequiresStorageNotLow =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "requires_storage_not_low");
            final int _cursorIndexOfTriggerContentUpdateDelay =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "trigger_content_update_delay");
            final int _cursorIndexOfTriggerMaxContentDelay =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "trigger_max_content_delay");
            final int _cursorIndexOfContentUriTriggers =
                    SQLiteStatementUtil.getColumnIndex(_stmt, "content_uri_triggers");
            final WorkSpec _result;
            // Only one step is taken. A missing id gives null, and any further matching rows are
            // ignored.
            if (_stmt.step()) {
                final String _tmpId;
                // id, worker_class_name and input_merger_class_name are read with getText and no
                // null check, unlike trace_tag further down.
                _tmpId = _stmt.getText(_cursorIndexOfId);
                final WorkInfo.State _tmpState;
                final int _tmp;
                // The state is stored as an integer and narrowed to int before conversion. The
                // cast keeps only the low 32 bits of the long.
                _tmp = (int) (_stmt.getLong(_cursorIndexOfState));
                _tmpState = WorkTypeConverters.intToState(_tmp);
                final String _tmpWorkerClassName;
                _tmpWorkerClassName = _stmt.getText(_cursorIndexOfWorkerClassName);
                final String _tmpInputMergerClassName;
                _tmpInputMergerClassName = _stmt.getText(_cursorIndexOfInputMergerClassName);
                final Data _tmpInput;
                final byte[] _tmp_1;
                _tmp_1 = _stmt.getBlob(_cursorIndexOfInput);
                final Data _tmpEmpty = Data.EMPTY;
                // The input blob is decoded into a Data object through Data.fromByteArray. The
                // output blob just below is decoded the same way.
                _tmpInput = Data.fromByteArray(_tmp_1);
                final Data _tmpOutput;
                final byte[] _tmp_2;
                _tmp_2 = _stmt.getBlob(_cursorIndexOfOutput);
                _tmpOutput = Data.fromByteArray(_tmp_2);
                final long _tmpInitialDelay;
                _tmpInitialDelay = _stmt.getLong(_cursorIndexOfInitialDelay);
                final long _tmpIntervalDuration;
                _tmpIntervalDuration = _stmt.getLong(_cursorIndexOfIntervalDuration);
                final long _tmpFlexDuration;
                _tmpFlexDuration = _stmt.getLong(_cursorIndexOfFlexDuration);
                final int _tmpRunAttemptCount;
                final int _tmp_3;
                // Counters such as run_attempt_count, period_count and generation are read as long
                // and narrowed with an int cast.
                _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfRunAttemptCount));
                _tmpRunAttemptCount = _tmp_3;
                final BackoffPolicy _tmpBackoffPolicy;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfBackoffPolicy));
                // The backoff policy is kept as an integer in the row and turned back into the
                // enum by WorkTypeConverters, just as state and the out-of-quota policy are.
                _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4);
                final long _tmpBackoffDelayDuration;
                _tmpBackoffDelayDuration = _stmt.getLong(_cursorIndexOfBackoffDelayDuration);
                final long _tmpLastEnqueueTime;
                _tmpLastEnqueueTime = _stmt.getLong(_cursorIndexOfLastEnqueueTime);
                final long _tmpMinimumRetentionDuration;
                _tmpMinimumRetentionDuration = _stmt.getLong(_cursorIndexOfMinimumRetentionDuration);
                final long _tmpScheduleRequestedAt;
                _tmpScheduleRequestedAt = _stmt.getLong(_cursorIndexOfScheduleRequestedAt);
                final boolean _tmpRunInForeground;
                final int _tmp_5;
                _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfRunInForeground));
                // Booleans are stored as integers, and any nonzero value counts as true. For
                // example, a stored 2 gives true and a stored 0 gives false.
                _tmpRunInForeground = _tmp_5 != 0;
                final OutOfQuotaPolicy _tmpOutOfQuotaPolicy;
                final int _tmp_6;
                _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfOutOfQuotaPolicy));
                _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp_6);
                final int _tmpPeriodCount;
                final int _tmp_7;
                _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfPeriodCount));
                _tmpPeriodCount = _tmp_7;
                final int _tmpGeneration;
                final int _tmp_8;
                _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfGeneration));
                _tmpGeneration = _tmp_8;
                final long _tmpNextScheduleTimeOverride;
                // The override time is read as a plain long, while its generation just below is
                // narrowed to int.
                _tmpNextScheduleTimeOverride = _stmt.getLong(_cursorIndexOfNextScheduleTimeOverride);
                final int _tmpNextScheduleTimeOverrideGeneration;
                final int _tmp_9;
                _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                _tmpNextScheduleTimeOverrideGeneration = _tmp_9;
                final int _tmpStopReason;
                final int _tmp_10;
                _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfStopReason));
                _tmpStopReason = _tmp_10;
                final String _tmpTraceTag;
                // trace_tag may be NULL in the row, so it is checked first and mapped to a null
                // String instead of being read as text.
                if (_stmt.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null;
                } else {
                    _tmpTraceTag = _stmt.getText(_cursorIndexOfTraceTag);
                }
                final Boolean _tmpBackoffOnSystemInterruptions;
                final Integer _tmp_11;
                // This column has three states. SQL NULL gives a null Boolean, 0 gives false, and
                // any other value gives true, so callers must handle null.
                if (_stmt.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                }
                final Integer _tmp_12 = _tmp_11;
                _tmpBackoffOnSystemInterruptions = _tmp_12 == null ? null : _tmp_12 != 0;
                final NetworkType _tmpRequiredNetworkType;
                final int _tmp_13;
                _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfRequiredNetworkType));
                // The required network type is converted from its stored integer and becomes the
                // first argument of Constraints below.
                _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_13);
                final boolean _tmpRequiresCharging;
                final int _tmp_15;
                _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfRequiresCharging));
                _tmpRequiresCharging = _tmp_15 != 0;
                final boolean _tmpRequiresDeviceIdle;
                final int _tmp_16;
                _tmp_16 = (int) (_stmt.getLong(_cursorIndexOfRequiresDeviceIdle));
                _tmpRequiresDeviceIdle = _tmp_16 != 0;
                final boolean _tmpRequiresBatteryNotLow;
                final int _tmp_17;
                _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfRequiresBatteryNotLow));
                _tmpRequiresBatteryNotLow = _tmp_17 != 0;
                final boolean _tmpRequiresStorageNotLow;
                final int _tmp_18;
                _tmp_18 = (int) (_stmt.getLong(_cursorIndexOfRequiresStorageNotLow));
                _tmpRequiresStorageNotLow = _tmp_18 != 0;
                final long _tmpTriggerContentUpdateDelay;
                _tmpTriggerContentUpdateDelay = _stmt.getLong(_cursorIndexOfTriggerContentUpdateDelay);
                final long _tmpTriggerMaxContentDelay;
                _tmpTriggerMaxContentDelay = _stmt.getLong(_cursorIndexOfTriggerMaxContentDelay);
                final Set _tmpContentUriTriggers;
                final byte[] _tmp_19;
                _tmp_19 = _stmt.getBlob(_cursorIndexOfContentUriTriggers);
                // The content URI trigger set is stored as a blob and rebuilt into a Set by
                // WorkTypeConverters.
                _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_19);
                final Constraints _tmpConstraints;
                // Constraints takes the network type, then the four flags, the two delays and the
                // trigger set.
                _tmpConstraints = new Constraints(_tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                // Argument order must match the WorkSpec constructor exactly. Several neighbours
                // share a type, such as the long delays and the int counters, so a swapped pair
                // would still compile and quietly put values in the wrong fields.
                _result = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason);
            } else {
                _result = null;
            }
            // The value is returned inside try, so the finally block closes the statement before
            // the caller receives the WorkSpec or null.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The parameter is a SQLiteConnection for every case except 3, where it must be a String;
     * anything else fails at the cast with ClassCastException. The result type depends on the
     * case: a list, a single object or null, Unit.INSTANCE, a bare null, or a changed-row count.
     * Callers must know which code they built the object with before casting the result.
     */
    @Override
    public final Object invoke(Object connection) {
        // Copied into a local because case 3 reassigns it. The field stays unchanged, so a second
        // invoke sees the original argument again.
        String arg = this.argument;
        switch (operation) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) connection;
                SQLiteStatement _stmt = _connection.prepare(
                        "SELECT * FROM products WHERE product_name LIKE ? OR barcode LIKE ?"
                );
                try {
                    int _argIndex = 1;
                    // The argument is bound as-is to both LIKE placeholders, and no wildcards are
                    // added. A row therefore matches only as widely as any % or _ the caller puts
                    // in, so "milk" alone matches only a whole name or barcode of milk, ignoring
                    // ASCII case under SQLite's default LIKE.
                    _stmt.bindText(_argIndex, arg);
                    _argIndex = 2;
                    _stmt.bindText(_argIndex, arg);
                    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                    final int _cursorIndexOfBarcode = SQLiteStatementUtil.getColumnIndex(_stmt, "barcode");
                    final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndex(_stmt, "product_name");
                    final int _cursorIndexOfSpecification = SQLiteStatementUtil.getColumnIndex(_stmt, "specification");
                    final int _cursorIndexOfPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "price");
                    final ArrayList<ProductInfo> _result = new ArrayList<ProductInfo>();
                    // Every matching row is read, with no limit. If nothing matches, an empty list
                    // is returned, never null.
                    while (_stmt.step()) {
                        final ProductInfo _item;
                        final String _tmpBarcode;
                        if (_stmt.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_cursorIndexOfBarcode);
                        }
                        final String _tmpProductName;
                        if (_stmt.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                        }
                        final String _tmpSpecification;
                        if (_stmt.isNull(_cursorIndexOfSpecification)) {
                            _tmpSpecification = null;
                        } else {
                            _tmpSpecification = _stmt.getText(_cursorIndexOfSpecification);
                        }
                        final String _tmpPrice;
                        if (_stmt.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _stmt.getText(_cursorIndexOfPrice);
                        }
                        // ProductInfo is built from the four nullable text columns. Its id is not
                        // a constructor argument, so it is set on the field afterwards.
                        _item = new ProductInfo(_tmpBarcode,_tmpProductName,_tmpSpecification,_tmpPrice);
                        final int _tmpId;
                        // The id is read as a long and narrowed to int before it is stored.
                        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 1:
                _connection = (SQLiteConnection) connection;
                _stmt = _connection.prepare(
                        "SELECT * FROM products WHERE product_name LIKE '%' || ? || '%' ORDER BY product_name LIMIT 5"
                );
                try {
                    int _argIndex = 1;
                    // A null argument binds NULL. In SQL, '%' || NULL || '%' is NULL and LIKE NULL
                    // is never true, so a null argument returns an empty list.
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                    final int _cursorIndexOfBarcode = SQLiteStatementUtil.getColumnIndex(_stmt, "barcode");
                    final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndex(_stmt, "product_name");
                    final int _cursorIndexOfShelfLifeDays = SQLiteStatementUtil.getColumnIndex(_stmt, "shelf_life_days");
                    final int _cursorIndexOfReturnable = SQLiteStatementUtil.getColumnIndex(_stmt, "returnable");
                    final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndex(_stmt, "category");
                    final ArrayList<Product> _result = new ArrayList<Product>();
                    while (_stmt.step()) {
                        final Product _item;
                        final String _tmpBarcode;
                        if (_stmt.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_cursorIndexOfBarcode);
                        }
                        final String _tmpProductName;
                        if (_stmt.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                        }
                        final int _tmpShelfLifeDays;
                        // shelf_life_days goes into a primitive int and is read without a null
                        // check, unlike the text columns around it.
                        _tmpShelfLifeDays = (int) (_stmt.getLong(_cursorIndexOfShelfLifeDays));
                        final String _tmpReturnable;
                        if (_stmt.isNull(_cursorIndexOfReturnable)) {
                            _tmpReturnable = null;
                        } else {
                            _tmpReturnable = _stmt.getText(_cursorIndexOfReturnable);
                        }
                        final String _tmpCategory;
                        if (_stmt.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                        }
                        // Product takes barcode, then shelf life, then name, which is not
                        // the column order. Keep this order in step with its constructor.
                        _item = new Product(_tmpBarcode,_tmpShelfLifeDays,_tmpProductName,_tmpReturnable,_tmpCategory);
                        final int _tmpId;
                        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
                        // As with ProductInfo, the row id is set after construction, through the
                        // public field.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 2:
                _connection = (SQLiteConnection) connection;
                _stmt = _connection.prepare(
                        "SELECT barcode FROM products WHERE barcode LIKE '%' || ? || '%' LIMIT 3"
                );
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, arg);
                    final ArrayList<String> _result = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        // The query has a single column, so index 0 is used directly instead of a
                        // name lookup. A NULL barcode is added to the list as a null entry.
                        if (_stmt.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _stmt.getText(0);
                        }
                        _result.add(_item);
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 3:
                // Here the invoke parameter is a plain string, not a connection.
                String resultStr = (String) connection;
                // StringUtils.isBlank is true for empty or whitespace-only text. A blank value
                // replaces the argument only when it is at least as long. With argument "ab",
                // three spaces give "   ", while "" gives "ab" back.
                if (StringUtils.isBlank(resultStr)) {
                    if (resultStr.length() >= arg.length()) {
                        arg = resultStr;
                    }
                } else {
                    // Non-blank text is appended to the argument, so argument "ab" and input "cd"
                    // give "abcd".
                    arg = arg.concat(resultStr);
                }
                return arg;
            case 4:
                SQLiteConnection _connection2 = (SQLiteConnection) connection;
                // Removes every SystemIdInfo row whose work_spec_id equals the argument.
                SQLiteStatement _stmt4 = _connection2.prepare(
                        "DELETE FROM SystemIdInfo where work_spec_id=?"
                );
                try {
                    int _argIndex = 1;
                    // In the work scheduling cases, the argument goes straight to bindText with no
                    // null branch.
                    _stmt4.bindText(_argIndex, arg);
                    _stmt4.step();
                    // Returns Unit.INSTANCE whether or not a row was deleted. An id with no
                    // rows is not an error.
                    return Unit.INSTANCE;
                } finally {
                    _stmt4.close();
                }
            case 5:
                _connection = (SQLiteConnection) connection;
                _stmt = _connection.prepare(
                        "SELECT * FROM teams WHERE teamId = ?"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndex(_stmt, "teamId");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                    final int _cursorIndexOfInviteCode = SQLiteStatementUtil.getColumnIndex(_stmt, "inviteCode");
                    final int _cursorIndexOfPassword = SQLiteStatementUtil.getColumnIndex(_stmt, "password");
                    final int _cursorIndexOfAdminPassword = SQLiteStatementUtil.getColumnIndex(_stmt, "adminPassword");
                    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
                    final int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndex(_stmt, "createdBy");
                    final Team _result;
                    if (_stmt.step()) {
                        final Team _tmpTeam;
                        // Team is built with its no-argument constructor and filled through
                        // setters, unlike the products, which take constructor arguments.
                        _tmpTeam = new Team();
                        final String _tmpId;
                        if (_stmt.isNull(_cursorIndexOfTeamId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _stmt.getText(_cursorIndexOfTeamId);
                        }
                        _tmpTeam.setId(_tmpId);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _tmpTeam.setName(_tmpName);
                        final String _tmpInviteCode;
                        if (_stmt.isNull(_cursorIndexOfInviteCode)) {
                            _tmpInviteCode = null;
                        } else {
                            _tmpInviteCode = _stmt.getText(_cursorIndexOfInviteCode);
                        }
                        _tmpTeam.setInviteCode(_tmpInviteCode);
                        final String _tmpPassword;
                        if (_stmt.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _stmt.getText(_cursorIndexOfPassword);
                        }
                        _tmpTeam.setPassword(_tmpPassword);
                        final String _tmpAdminPassword;
                        if (_stmt.isNull(_cursorIndexOfAdminPassword)) {
                            _tmpAdminPassword = null;
                        } else {
                            _tmpAdminPassword = _stmt.getText(_cursorIndexOfAdminPassword);
                        }
                        _tmpTeam.setAdminPassword(_tmpAdminPassword);
                        final long _tmpCreatedAt;
                        // createdAt is read as a primitive long without a null check, while every
                        // text column is checked with isNull first.
                        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                        _tmpTeam.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedBy;
                        if (_stmt.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _stmt.getText(_cursorIndexOfCreatedBy);
                        }
                        _tmpTeam.setCreatedBy(_tmpCreatedBy);
                        _result = _tmpTeam;
                    } else {
                        _result = null;
                    }
                    // The result is null when no team has this id, so callers must check for null
                    // before use.
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 6:
                _connection = (SQLiteConnection) connection;
                // This mapping matches case 5 but is keyed by inviteCode. If several teams share a
                // code, only the first row SQLite returns is used, and with no ORDER BY which one
                // that is is not fixed.
                _stmt = _connection.prepare(
                        "SELECT * FROM teams WHERE inviteCode = ?"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndex(_stmt, "teamId");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                    final int _cursorIndexOfInviteCode = SQLiteStatementUtil.getColumnIndex(_stmt, "inviteCode");
                    final int _cursorIndexOfPassword = SQLiteStatementUtil.getColumnIndex(_stmt, "password");
                    final int _cursorIndexOfAdminPassword = SQLiteStatementUtil.getColumnIndex(_stmt, "adminPassword");
                    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
                    final int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndex(_stmt, "createdBy");
                    final Team _result;
                    if (_stmt.step()) {
                        final Team _tmpTeam;
                        _tmpTeam = new Team();
                        final String _tmpId;
                        if (_stmt.isNull(_cursorIndexOfTeamId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _stmt.getText(_cursorIndexOfTeamId);
                        }
                        _tmpTeam.setId(_tmpId);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _tmpTeam.setName(_tmpName);
                        final String _tmpInviteCode;
                        if (_stmt.isNull(_cursorIndexOfInviteCode)) {
                            _tmpInviteCode = null;
                        } else {
                            _tmpInviteCode = _stmt.getText(_cursorIndexOfInviteCode);
                        }
                        _tmpTeam.setInviteCode(_tmpInviteCode);
                        final String _tmpPassword;
                        if (_stmt.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _stmt.getText(_cursorIndexOfPassword);
                        }
                        _tmpTeam.setPassword(_tmpPassword);
                        final String _tmpAdminPassword;
                        if (_stmt.isNull(_cursorIndexOfAdminPassword)) {
                            _tmpAdminPassword = null;
                        } else {
                            _tmpAdminPassword = _stmt.getText(_cursorIndexOfAdminPassword);
                        }
                        _tmpTeam.setAdminPassword(_tmpAdminPassword);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                        _tmpTeam.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedBy;
                        if (_stmt.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _stmt.getText(_cursorIndexOfCreatedBy);
                        }
                        _tmpTeam.setCreatedBy(_tmpCreatedBy);
                        _result = _tmpTeam;
                    } else {
                        _result = null;
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 7:
                _connection = (SQLiteConnection) connection;
                // Finds one membership by userId. Only the first matching row is mapped, and null
                // is returned when there is none.
                _stmt = _connection.prepare(
                        "SELECT * FROM team_members WHERE userId = ?"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
                    final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndex(_stmt, "teamId");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                    final int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndex(_stmt, "role");
                    final int _cursorIndexOfLastActive = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActive");
                    final int _cursorIndexOfOnline = SQLiteStatementUtil.getColumnIndex(_stmt, "online");
                    final TeamMember _result;
                    if (_stmt.step()) {
                        final TeamMember _tmpMember;
                        _tmpMember = new TeamMember();
                        final String _tmpUserId;
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
                        }
                        _tmpMember.setUserId(_tmpUserId);
                        final String _tmpTeamId;
                        if (_stmt.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _stmt.getText(_cursorIndexOfTeamId);
                        }
                        _tmpMember.setTeamId(_tmpTeamId);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _tmpMember.setName(_tmpName);
                        final String _tmpRole;
                        if (_stmt.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _stmt.getText(_cursorIndexOfRole);
                        }
                        _tmpMember.setRole(_tmpRole);
                        final long _tmpLastActive;
                        _tmpLastActive = _stmt.getLong(_cursorIndexOfLastActive);
                        _tmpMember.setLastActive(_tmpLastActive);
                        final boolean _tmpOnline;
                        final int _tmp;
                        // online is stored as an integer, and any nonzero value maps to true.
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfOnline));
                        _tmpOnline = _tmp != 0;
                        _tmpMember.setOnline(_tmpOnline);
                        _result = _tmpMember;
                    } else {
                        _result = null;
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 8:
                _connection = (SQLiteConnection) connection;
                // Removes every member row of the given team in one statement.
                _stmt = _connection.prepare(
                        "DELETE FROM team_members WHERE teamId = ?"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    _stmt.step();
                    // Returns null, not Unit.INSTANCE as the workspec deletes do. Callers of
                    // cases 8, 11 and 12 always get null back.
                    return null;
                } finally {
                    _stmt.close();
                }
            case 9:
                _connection = (SQLiteConnection) connection;
                _stmt = _connection.prepare(
                        "SELECT * FROM team_members WHERE teamId = ?"
                );
                // Returns all members of the team as a list, which is empty, not null, when the
                // team has no members.
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
                    final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndex(_stmt, "teamId");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                    final int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndex(_stmt, "role");
                    final int _cursorIndexOfLastActive = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActive");
                    final int _cursorIndexOfOnline = SQLiteStatementUtil.getColumnIndex(_stmt, "online");
                    final ArrayList<TeamMember> _result = new ArrayList<TeamMember>();
                    while (_stmt.step()) {
                        final TeamMember _item;
                        _item = new TeamMember();
                        final String _tmpUserId;
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpTeamId;
                        if (_stmt.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _stmt.getText(_cursorIndexOfTeamId);
                        }
                        _item.setTeamId(_tmpTeamId);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpRole;
                        if (_stmt.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _stmt.getText(_cursorIndexOfRole);
                        }
                        _item.setRole(_tmpRole);
                        final long _tmpLastActive;
                        _tmpLastActive = _stmt.getLong(_cursorIndexOfLastActive);
                        _item.setLastActive(_tmpLastActive);
                        final boolean _tmpOnline;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfOnline));
                        // The nonzero-is-true rule is the same one used for a single member in
                        // case 7.
                        _tmpOnline = _tmp != 0;
                        _item.setOnline(_tmpOnline);
                        _result.add(_item);
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 10:
                _connection = (SQLiteConnection) connection;
                _stmt = _connection.prepare(
                        "SELECT * FROM team_members WHERE teamId = ? AND role = 'admin'"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
                    final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndex(_stmt, "teamId");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                    final int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndex(_stmt, "role");
                    final int _cursorIndexOfLastActive = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActive");
                    final int _cursorIndexOfOnline = SQLiteStatementUtil.getColumnIndex(_stmt, "online");
                    final ArrayList<TeamMember> _result = new ArrayList<TeamMember>();
                    while (_stmt.step()) {
                        final TeamMember _item;
                        _item = new TeamMember();
                        final String _tmpUserId;
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpTeamId;
                        if (_stmt.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _stmt.getText(_cursorIndexOfTeamId);
                        }
                        _item.setTeamId(_tmpTeamId);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpRole;
                        if (_stmt.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _stmt.getText(_cursorIndexOfRole);
                        }
                        _item.setRole(_tmpRole);
                        final long _tmpLastActive;
                        _tmpLastActive = _stmt.getLong(_cursorIndexOfLastActive);
                        _item.setLastActive(_tmpLastActive);
                        final boolean _tmpOnline;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfOnline));
                        _tmpOnline = _tmp != 0;
                        _item.setOnline(_tmpOnline);
                        _result.add(_item);
                    }
                    return (Object) _result;
                } finally {
                    _stmt.close();
                }
            case 11:
                _connection = (SQLiteConnection) connection;
                // Runs the same SQL as case 8 with the same null binding and null return, so
                // either code gives the same effect.
                _stmt = _connection.prepare(
                        "DELETE FROM team_members WHERE teamId = ?"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    _stmt.step();
                    return null;
                } finally {
                    _stmt.close();
                }
            case 12:
                _connection = (SQLiteConnection) connection;
                _stmt = _connection.prepare(
                        "DELETE FROM totp_accounts WHERE teamId = ?"
                );
                try {
                    int _argIndex = 1;
                    if (arg == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, arg);
                    }
                    _stmt.step();
                    return null;
                } finally {
                    _stmt.close();
                }
            case 13:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt13 = _connection2.prepare(
                        "SELECT name FROM workname WHERE work_spec_id=?"
                );
                try {
                    _stmt13.bindText(1, arg);
                    ArrayList<String> _result = new ArrayList<>();
                    while (_stmt13.step()) {
                        _result.add(_stmt13.getText(0));
                    }
                    return _result;
                } finally {
                    _stmt13.close();
                }
            case 14:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt14 = _connection2.prepare(
                        "DELETE from WorkProgress where work_spec_id=?"
                );
                try {
                    _stmt14.bindText(1, arg);
                    _stmt14.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt14.close();
                }
            case 15:
                // queryWorkSpec declares throws Exception but invoke declares none, so any
                // exception is caught and passed to sneakyThrow, which throws it unchanged. The
                // throw keyword only tells the compiler that this branch ends.
                try {
                    return this.queryWorkSpec(connection);
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            case 16:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt16 = _connection2.prepare(
                        "SELECT state FROM workspec WHERE id=?"
                );
                try {
                    _stmt16.bindText(1, arg);
                    // The result starts as null and stays null both when no row matches and when
                    // the stored state is NULL.
                    WorkInfo.State _result = null;
                    if (_stmt16.step()) {
                        Integer _tmp16;
                        // The state column is checked for NULL before reading, so a NULL becomes a
                        // null Integer instead of reaching intToState.
                        if (_stmt16.isNull(0)) {
                            _tmp16 = null;
                        } else {
                            _tmp16 = (int) (_stmt16.getLong(0));
                        }
                        if (_tmp16 != null) {
                            _result = WorkTypeConverters.intToState(_tmp16);
                        }
                    }
                    return _result;
                } finally {
                    _stmt16.close();
                }
            case 17:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt17 = _connection2.prepare(
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                );
                try {
                    _stmt17.bindText(1, arg);
                    ArrayList<String> _result = new ArrayList<>();
                    while (_stmt17.step()) {
                        _result.add(_stmt17.getText(0));
                    }
                    return _result;
                } finally {
                    _stmt17.close();
                }
            case 18:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt18 = _connection2.prepare(
                        "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?"
                );
                try {
                    _stmt18.bindText(1, arg);
                    _stmt18.step();
                    // Returns the count from getTotalChangedRows, read on the same connection
                    // right after step so no other statement runs in between. It is 0 when no row
                    // has this id.
                    return SQLiteConnectionUtil.getTotalChangedRows(_connection2);
                } finally {
                    _stmt18.close();
                }
            case 19:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt19 = _connection2.prepare(
                        "UPDATE workspec SET run_attempt_count=0 WHERE id=?"
                );
                try {
                    _stmt19.bindText(1, arg);
                    _stmt19.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(_connection2);
                } finally {
                    _stmt19.close();
                }
            case 20:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt20 = _connection2.prepare(
                        "UPDATE workspec SET period_count=period_count+1 WHERE id=?"
                );
                try {
                    _stmt20.bindText(1, arg);
                    _stmt20.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt20.close();
                }
            case 21:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt21 = _connection2.prepare(
                        "SELECT output FROM workspec WHERE id IN\n" +
                                "             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)"
                );
                try {
                    _stmt21.bindText(1, arg);
                    ArrayList<Data> _result = new ArrayList<>();
                    while (_stmt21.step()) {
                        byte[] _blob = _stmt21.getBlob(0);
                        Data _data = Data.EMPTY;
                        // Each output blob is decoded with Data.fromByteArray, giving one Data
                        // entry per prerequisite row.
                        _result.add(Data.fromByteArray(_blob));
                    }
                    return _result;
                } finally {
                    _stmt21.close();
                }
            case 22:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt22 = _connection2.prepare(
                        "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?"
                );
                try {
                    _stmt22.bindText(1, arg);
                    _stmt22.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(_connection2);
                } finally {
                    _stmt22.close();
                }
            case 23:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt23 = _connection2.prepare(
                        "DELETE FROM workspec WHERE id=?"
                );
                try {
                    _stmt23.bindText(1, arg);
                    _stmt23.step();
                    // Returns Unit.INSTANCE whether or not a row was deleted.
                    return Unit.INSTANCE;
                } finally {
                    _stmt23.close();
                }
            case 24:
                SQLiteConnection _connection24 = (SQLiteConnection) connection;
                SQLiteStatement _stmt24 = _connection24.prepare(
                        "SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                );
                try {
                    _stmt24.bindText(1, arg);
                    ArrayList<WorkSpec.IdAndState> _result = new ArrayList<>();
                    // A new WorkSpec.IdAndState is created for each row, so list entries never share an
                    // instance.
                    WorkSpec.IdAndState _idAndState;
                    while (_stmt24.step()) {
                        String _id = _stmt24.getText(0);
                        // The state is read from column 1 and converted directly, with no NULL
                        // check, unlike case 16.
                        WorkInfo.State _state = WorkTypeConverters.intToState((int) (_stmt24.getLong(1)));
                        _idAndState = new WorkSpec.IdAndState(_id, _state);
                        _result.add(_idAndState);
                    }
                    return _result;
                } finally {
                    _stmt24.close();
                }
            case 25:
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt25 = _connection2.prepare(
                        "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
                );
                try {
                    _stmt25.bindText(1, arg);
                    ArrayList<String> _result = new ArrayList<>();
                    while (_stmt25.step()) {
                        _result.add(_stmt25.getText(0));
                    }
                    return _result;
                } finally {
                    _stmt25.close();
                }
            default:
                // Reached by every code not matched above. Deletes every tag row of the work spec.
                _connection2 = (SQLiteConnection) connection;
                SQLiteStatement _stmt26 = _connection2.prepare(
                        "DELETE FROM worktag WHERE work_spec_id=?"
                );
                try {
                    _stmt26.bindText(1, arg);
                    _stmt26.step();
                    // Returns Unit.INSTANCE whether or not any tag rows were deleted.
                    return Unit.INSTANCE;
                } finally {
                    _stmt26.close();
                }
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the compiler asks for no
        // throws clause. Generics are erased at runtime, so the cast does not check or change the
        // object and the original exception propagates as-is. The RuntimeException return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
