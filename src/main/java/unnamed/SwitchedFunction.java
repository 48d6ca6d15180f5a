/*
 * A single ConnectionFunction whose invoke dispatches on the kind byte to one of many small
 * callbacks. Each branch casts captured and the input to the types it expects, so a kind that does
 * not match captured's real type fails with ClassCastException only when invoke is called. The
 * branches render collection elements, complete jobs, futures and gates, append values to queues
 * or channels, query soft-deleted product batches, check capture results against allowed values,
 * store a database handle and create camera sessions under a lock.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class SwitchedFunction implements ConnectionFunction {
    /**
     * Values 0 to 15 select the numbered branches; any other value reaches the default branch,
     * which treats captured as a list of Releasable.
     */
    public final byte kind;
    public final Object captured;

    public SwitchedFunction(Object someObject, byte type) {
        this.kind = type;
        this.captured = someObject;
    }

    /**
     * Always builds the kind 6 branch, so the first argument must be usable as a Gate.
     */
    public SwitchedFunction(Gate completeFuture, Object gate) {
        kind = 6;
        this.captured = completeFuture;

    }

    // The behaviour is selected by kind; captured holds the object the chosen branch works on.
    @Override
    public final Object invoke(Object rawInput) {
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                AbstractCollection collection = (AbstractCollection) captured;
                // Identity check: a collection that contains itself prints "(this Collection)" for
                // that element instead of recursing without end.
                if (rawInput == collection)
                    return "(this Collection)";

                return String.valueOf(rawInput);
            case 1:
                Owner owner = (Owner) captured;

                Throwable throwable = (Throwable) rawInput;

                // The throwable is ignored; the job is completed with Unit whether the input
                // reports a failure or not.
                owner.job.complete(Unit.INSTANCE);

                return Unit.INSTANCE;
            case 2:
                Holder holder = (Holder) captured;

                CameraHandle message = (CameraHandle) rawInput;

                // getClass() is called only for its null check: a null input throws
                // NullPointerException before the close request is built.
                message.getClass();

                RequestClose requestClose = new RequestClose(message);

                // trySendBlocking blocks the calling thread until the channel accepts or is
                // closed, and its result is discarded.
                ChannelsKt.trySendBlocking((SendChannel) holder.parser.channel, requestClose);

                return Unit.INSTANCE;
            case 3:
                FutureResult futureResult = (FutureResult) captured;

                Throwable thr = (Throwable) rawInput;

                // A null input means success and sets a null result; a CancellationException
                // cancels the future; any other throwable fails it with that throwable.
                if (thr != null) {
                    if (thr instanceof CancellationException) {
                        futureResult.setCancelled();
                    } else {
                        futureResult.setException(thr);
                    }
                } else {
                    futureResult.set(null);
                }

                return Unit.INSTANCE;
            case 4:
                ResultHolder resultHolder = (ResultHolder) captured;

                Void throwable_ = (Void) rawInput;

                // The input is ignored; the branch always returns whatever value the holder holds
                // at call time.
                return resultHolder.value;
            case 5:
                Mapper mapper = (Mapper) captured;

                Integer deltaXOfTouch = (Integer) rawInput;
                return mapper.map(deltaXOfTouch);
            case 6:
                Gate gate = (Gate) captured;

                Throwable thr2 = (Throwable) rawInput;

                // The gate opens whether or not a throwable was passed.
                gate.open(null);

                return Unit.INSTANCE;
            case 7:
                ActivityViewMatcher matcher = (ActivityViewMatcher) captured;

                ArrayDeque bufferQueue = (ArrayDeque) matcher.drawable;

                // Appends the input at the tail of the deque stored in the matcher's drawable
                // field.
                bufferQueue.addLast(rawInput);
                return Unit.INSTANCE;
            case 8:
                Date threshold = (Date) captured;

                SQLiteConnection db = (SQLiteConnection) rawInput;

                // Selects at most 50 soft-deleted rows whose deleted_at is earlier than the
                // threshold, oldest first. If the converter yields null, parameter 1 is bound to
                // NULL, and deleted_at < NULL matches no rows in SQL, so the result is an empty
                // list.
                final String _sql = "SELECT * FROM product_batches WHERE is_deleted = 1 AND deleted_at < ? ORDER BY deleted_at ASC LIMIT ?";
                final SQLiteStatement _stmt = db.prepare(_sql);
                try {
                    int _argIndex = 1;
                    final Long _tmp = DateConverter.toMillis(threshold);
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _tmp);
                    }
                    _argIndex = 2;
                    // Second parameter: the LIMIT of 50 rows per call.
                    _stmt.bindLong(_argIndex, 50);
                    // Column positions are looked up by name once, before the loop, and every row
                    // is then read by position.
                    final int _cursorIndexOfId = ColumnIndexes.indexOf(_stmt, "id");
                    final int _cursorIndexOfBarcode = ColumnIndexes.indexOf(_stmt, "barcode");
                    final int _cursorIndexOfProductName = ColumnIndexes.indexOf(_stmt, "product_name");
                    final int _cursorIndexOfManufactureDate = ColumnIndexes.indexOf(_stmt, "manufacture_date");
                    final int _cursorIndexOfShelfLife = ColumnIndexes.indexOf(_stmt, "shelf_life");
                    final int _cursorIndexOfShelfLifeUnit = ColumnIndexes.indexOf(_stmt, "shelf_life_unit");
                    final int _cursorIndexOfExpirationDate = ColumnIndexes.indexOf(_stmt, "expiration_date");
                    final int _cursorIndexOfReturnable = ColumnIndexes.indexOf(_stmt, "returnable");
                    final int _cursorIndexOfQuantity = ColumnIndexes.indexOf(_stmt, "quantity");
                    final int _cursorIndexOfArea = ColumnIndexes.indexOf(_stmt, "area");
                    final int _cursorIndexOfCategory = ColumnIndexes.indexOf(_stmt, "category");
                    final int _cursorIndexOfSaveTime = ColumnIndexes.indexOf(_stmt, "save_time");
                    final int _cursorIndexOfNote = ColumnIndexes.indexOf(_stmt, "note");
                    final int _cursorIndexOfIsChecked = ColumnIndexes.indexOf(_stmt, "is_checked");
                    final int _cursorIndexOfTeamId = ColumnIndexes.indexOf(_stmt, "team_id");
                    final int _cursorIndexOfUploaderRole = ColumnIndexes.indexOf(_stmt, "uploader_role");
                    final int _cursorIndexOfUploaderName = ColumnIndexes.indexOf(_stmt, "uploader_name");
                    final int _cursorIndexOfVersion = ColumnIndexes.indexOf(_stmt, "version");
                    final int _cursorIndexOfLastModified = ColumnIndexes.indexOf(_stmt, "last_modified");
                    final int _cursorIndexOfObjectId = ColumnIndexes.indexOf(_stmt, "object_id");
                    final int _cursorIndexOfIsDeleted = ColumnIndexes.indexOf(_stmt, "is_deleted");
                    final int _cursorIndexOfDeletedBy = ColumnIndexes.indexOf(_stmt, "deleted_by");
                    final int _cursorIndexOfDeletedAt = ColumnIndexes.indexOf(_stmt, "deleted_at");
                    final List<InventoryItem> _result = new ArrayList<InventoryItem>();
                    // step() advances to the next row and returns false after the last one; with
                    // no match the loop body never runs and an empty list is returned.
                    while (_stmt.step()) {
                        final InventoryItem _item;
                        _item = new InventoryItem();
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpBarcode;
                        if (_stmt.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_cursorIndexOfBarcode);
                        }
                        _item.setBarcode(_tmpBarcode);
                        final String _tmpProductName;
                        if (_stmt.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                        }
                        _item.setProductName(_tmpProductName);
                        final String _tmpManufactureDate;
                        if (_stmt.isNull(_cursorIndexOfManufactureDate)) {
                            _tmpManufactureDate = null;
                        } else {
                            _tmpManufactureDate = _stmt.getText(_cursorIndexOfManufactureDate);
                        }
                        _item.setManufactureDate(_tmpManufactureDate);
                        final int _tmpShelfLife;
                        _tmpShelfLife = (int) (_stmt.getLong(_cursorIndexOfShelfLife));
                        _item.setShelfLife(_tmpShelfLife);
                        final String _tmpShelfLifeUnit;
                        if (_stmt.isNull(_cursorIndexOfShelfLifeUnit)) {
                            _tmpShelfLifeUnit = null;
                        } else {
                            _tmpShelfLifeUnit = _stmt.getText(_cursorIndexOfShelfLifeUnit);
                        }
                        _item.setShelfLifeUnit(_tmpShelfLifeUnit);
                        final String _tmpExpirationDate;
                        if (_stmt.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _stmt.getText(_cursorIndexOfExpirationDate);
                        }
                        _item.setExpirationDate(_tmpExpirationDate);
                        final String _tmpReturnable;
                        if (_stmt.isNull(_cursorIndexOfReturnable)) {
                            _tmpReturnable = null;
                        } else {
                            _tmpReturnable = _stmt.getText(_cursorIndexOfReturnable);
                        }
                        _item.setReturnable(_tmpReturnable);
                        final int _tmpQuantity;
                        _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfQuantity));
                        _item.setQuantity(_tmpQuantity);
                        final String _tmpArea;
                        if (_stmt.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _stmt.getText(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final String _tmpCategory;
                        if (_stmt.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpSaveTime;
                        if (_stmt.isNull(_cursorIndexOfSaveTime)) {
                            _tmpSaveTime = null;
                        } else {
                            _tmpSaveTime = _stmt.getText(_cursorIndexOfSaveTime);
                        }
                        _item.setSaveTime(_tmpSaveTime);
                        final String _tmpNote;
                        if (_stmt.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _stmt.getText(_cursorIndexOfNote);
                        }
                        _item.setNote(_tmpNote);
                        final boolean _tmpIsChecked;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsChecked));
                        // Any non-zero stored value counts as true; for example, 2 gives checked =
                        // true.
                        _tmpIsChecked = _tmp_1 != 0;
                        _item.setChecked(_tmpIsChecked);
                        final String _tmpTeamId;
                        if (_stmt.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _stmt.getText(_cursorIndexOfTeamId);
                        }
                        _item.setTeamId(_tmpTeamId);
                        final String _tmpUploaderRole;
                        if (_stmt.isNull(_cursorIndexOfUploaderRole)) {
                            _tmpUploaderRole = null;
                        } else {
                            _tmpUploaderRole = _stmt.getText(_cursorIndexOfUploaderRole);
                        }
                        _item.setUploaderRole(_tmpUploaderRole);
                        final String _tmpUploaderName;
                        if (_stmt.isNull(_cursorIndexOfUploaderName)) {
                            _tmpUploaderName = null;
                        } else {
                            _tmpUploaderName = _stmt.getText(_cursorIndexOfUploaderName);
                        }
                        _item.setUploaderName(_tmpUploaderName);
                        final long _tmpVersion;
                        _tmpVersion = _stmt.getLong(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final Date _tmpLastModified;
                        final Long _tmp_2;
                        if (_stmt.isNull(_cursorIndexOfLastModified)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getLong(_cursorIndexOfLastModified);
                        }
                        // The nullable epoch-millisecond value goes to DateConverter, which
                        // decides the Date, if any, given to the item.
                        _tmpLastModified = DateConverter.fromMillis(_tmp_2);
                        _item.setLastModified(_tmpLastModified);
                        final String _tmpObjectId;
                        if (_stmt.isNull(_cursorIndexOfObjectId)) {
                            _tmpObjectId = null;
                        } else {
                            _tmpObjectId = _stmt.getText(_cursorIndexOfObjectId);
                        }
                        _item.setObjectId(_tmpObjectId);
                        final boolean _tmpIsDeleted;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
                        _tmpIsDeleted = _tmp_3 != 0;
                        _item.setDeleted(_tmpIsDeleted);
                        final String _tmpDeletedBy;
                        if (_stmt.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _stmt.getText(_cursorIndexOfDeletedBy);
                        }
                        _item.setDeletedBy(_tmpDeletedBy);
                        final Date _tmpDeletedAt;
                        final Long _tmp_4;
                        if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.getLong(_cursorIndexOfDeletedAt);
                        }
                        _tmpDeletedAt = DateConverter.fromMillis(_tmp_4);
                        _item.setDeletedAt(_tmpDeletedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the statement whether the loop finishes normally or a read throws.
                    _stmt.close();
                }
            case 9:
                BundleParser bundleParser = (BundleParser) captured;

                ArrayDeque bufferQueue1 = (ArrayDeque) bundleParser.queue;

                // Same as kind 7, but the deque comes from the parser's queue field.
                bufferQueue1.addLast(rawInput);
                return Unit.INSTANCE;
            case 10:
                Map arg = (Map) captured;

                SnapshotSource snapshot = (SnapshotSource) rawInput;
                snapshot.getClass();

                // Every key must carry one of its allowed values in the snapshot.
                for (Map.Entry entry : (Set<Map.Entry>) arg.entrySet()) {
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List allowedValues = (List) entry.getValue();
                    // Example: with {AE_STATE → [2, 3]}, a snapshot whose AE_STATE is 2 passes and
                    // one whose AE_STATE is 1 returns false. A key absent from the result yields
                    // null, which matches only if null is in the list. An empty map returns true.
                    if (!CollectionsKt.contains((Iterable) allowedValues, snapshot.captureResult.get(key))) {
                        return false;
                    }
                }
                return true;
            case 11:
                SqliteCallbackHolder helper = (SqliteCallbackHolder) captured;
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) rawInput;
                supportSQLiteDatabase.getClass();
                // Stores the opened database on the helper, where later code can read it.
                helper.database = supportSQLiteDatabase;
                return Unit.INSTANCE;
            case 12:
                Describer describer = (Describer) captured;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) rawInput;
                sQLiteConnection.getClass();
                // The connection is only null-checked; the result comes entirely from the
                // describer.
                return describer.describe();
            case 13:
                RuleConfig config = (RuleConfig) captured;
                rawInput.getClass();
                return config.build();
            case 14:
                Deferred deferred = (Deferred) captured;
                Throwable t = (Throwable) rawInput;
                // Clears the pending reference whether the input reports a failure or not.
                deferred.pending = null;
                return Unit.INSTANCE;
            case 15:
                TaskTracker tracker = (TaskTracker) captured;

                RequestKey request = (RequestKey) rawInput;
                request.getClass();
                CameraPipeInstance camera = tracker.camera;

                // Checking closed and creating the session both happen under the camera's lock, so
                // a close cannot happen between the two. A closed camera throws
                // IllegalStateException.
                synchronized (camera.lock) {
                    if (camera.closed)
                        throw new IllegalStateException("Check failed.");

                    IntValue counter = NameCounter.counter;

                    IntValue intValue = NameCounter.counter;
                    intValue.getClass();

                    // Each new session is named "CameraGraph-" followed by a value taken from the
                    // shared counter.
                    return camera.createSession(request, new NameCounter("CameraGraph-" + IntValue.counter.incrementAndGet(intValue)));
                }
            default:
                List resources = (List) captured;

                Throwable throwable__ = (Throwable) rawInput;

                // Releases the resources in list order and ignores the throwable; if one release
                // throws, the exception propagates and the later entries are not released.
                for (Releasable releasable : (List<Releasable>) resources) {
                    releasable.release();
                }

                return Unit.INSTANCE;
        }
    }
}
