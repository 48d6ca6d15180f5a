/*
 * Runs one of several small callbacks selected by kind. Some finish a future from a completed
 * coroutine Deferred. One removes a pending Handler runnable. The rest write entities through Room
 * insert and update adapters on the SQLiteConnection passed as the argument. The two WorkManager
 * update kinds prepare a statement, bind values, step it and close it in a finally block. Each
 * kind casts first and second to its own types, and kinds with no case throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class SqlCallbackFunction implements ConnectionFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, second, kind; the types are not checked until invoke runs the
     * matching case.
     */
    public SqlCallbackFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Branches return Unit, null or a query result depending on kind. Callers must expect the
     * return shape of the kind they built.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                Deferred source = (Deferred) this.first;
                CompletableDeferred result = (CompletableDeferred) this.second;
                Throwable error = (Throwable) arg;
                // A null throwable means the source completed normally, so getCompleted can be
                // read without throwing. A CancellationException is passed on as cancellation
                // instead of as a failure, keeping the two outcomes apart for the receiver.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        result.cancel((CancellationException) error);
                    } else {
                        result.completeExceptionally(error);
                    }
                } else {
                    result.complete(source.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.first;
                Deferred source = (Deferred) this.second;
                Throwable error = (Throwable) arg;
                // Same mapping for a CallbackToFutureAdapter completer: null means success, a
                // CancellationException cancels the future, and anything else fails it.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(error);
                    }
                } else {
                    completer.set(source.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Handler handler = (Handler) this.first;
                Runnable block = (Runnable) this.second;
                // Drops the runnable from the handler's queue if it is still pending; a runnable
                // that has already run is unaffected.
                handler.removeCallbacks(block);
                return Unit.INSTANCE;
            }
            case 5: {
                TypedDelegate dao = (TypedDelegate) this.first;
                SyncRequest request = (SyncRequest) this.second;
                // The connection arrives as the invoke argument; this kind and the other
                // insert-only kinds return null, not Unit.
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((EntityDao) dao.extra).insert(connection, request);
                return null;
            }
            case 8: {
                FragmentStore store = (FragmentStore) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((EntityDao) store.fragmentMap).insert(connection, (Iterable) items);
                return null;
            }
            case 9: {
                MemberHost host = (MemberHost) this.first;
                SyncRecord record = (SyncRecord) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                // Returns the new row id from insertAndReturnId, so callers of this kind get a
                // value back.
                return host.helper.insertAndReturnId(connection, record);
            }
            case 10: {
                MemberHost host = (MemberHost) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                host.dao.insert(connection, (Iterable) items);
                return null;
            }
            // Kinds 11 and 12 share this body and both insert the list through the handler's
            // insertAdapter.
            case 11:
            case 12: {
                DialogActionHandler handler = (DialogActionHandler) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                handler.insertAdapter.insert(connection, (Iterable) items);
                return null;
            }
            case 13: {
                DialogActionHandler handler = (DialogActionHandler) this.first;
                ProductInfo product = (ProductInfo) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                // Updates existing rows instead of inserting: the product goes through
                // updateAdapter.handle.
                handler.updateAdapter.handle(connection, product);
                return null;
            }
            case 14: {
                CompositeHandler handler = (CompositeHandler) this.first;
                SQLiteConnection connection = (SQLiteConnection) arg;
                // second is passed without a cast, so its type is whatever this entity DAO
                // accepts; the generated row id is returned.
                return ((EntityDao) handler.entityDao).insertAndReturnId(connection, this.second);
            }
            case 15: {
                TokenStore store = (TokenStore) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                store.dao.insert(connection, (Iterable) items);
                return null;
            }
            case 16: {
                ContactListWriter writer = (ContactListWriter) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                writer.dao.insert(connection, (Iterable) items);
                return null;
            }
            case 20: {
                ProductSyncer dao = (ProductSyncer) this.first;
                TeamMember[] members = (TeamMember[]) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                // A null array writes nothing, and null elements are skipped. INSERT OR REPLACE
                // overwrites a row that conflicts on a unique key, so inserting an existing member
                // updates it.
                if (members != null) {
                    ((EntityDao) dao.state).insert(connection, members);
                }
                return null;
            }
            case 21: {
                TypedHolder holder = (TypedHolder) this.first;
                SQLiteConnection connection = (SQLiteConnection) arg;
                return ((EntityDao) holder.secondary).insertAndReturnId(connection, this.second);
            }
            case 24: {
                WorkInfo.State state = (WorkInfo.State) this.first;
                String id = (String) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                // Sets the state column of the workspec row with that id, storing the enum as its
                // integer code from WorkTypeConverters.stateToInt.
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                int changedRows;
                try {
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                    statement.bindText(2, id);
                    statement.step();
                    // The changed-row count is read on the same connection right after step and
                    // before the statement closes; it is 0 when no row has that id.
                    changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
                // Returned boxed as an Integer, unlike the Unit returned by the output update
                // below.
                return changedRows;
            }
            case 25: {
                Data output = (Data) this.first;
                String id = (String) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    // The Data object is serialized to bytes and stored as a blob; unlike kind 24,
                    // no row count is returned.
                    statement.bindBlob(1, Data.toByteArrayInternal(output));
                    statement.bindText(2, id);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Five kinds share one generic insert in which second is written as a single entity.
            case 2:
            case 7:
            case 19:
            case 23:
            case 26: {
                // WorkManager's own rows: first is the insert adapter of their table.
                EntityInsertAdapter adapter = (EntityInsertAdapter) this.first;
                adapter.insert((SQLiteConnection) arg, this.second);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 3, 6, 17, 18 and 22, negative values and any value above 26 end here.
                throw new UnsupportedOperationException("No callback of kind " + this.kind);
        }
    }
}
