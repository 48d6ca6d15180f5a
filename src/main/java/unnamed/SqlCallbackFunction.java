package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

/**
 * One callback type for many call sites. Kind picks the branch, first and second must match that
 * branch's casts, and arg is a Throwable, a SQLiteConnection or another value depending on kind.
 */
public final class SqlCallbackFunction implements kd2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SqlCallbackFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Branches return t85.a, null or a query result depending on kind. Callers must expect the
     * return shape of the kind they built.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                zl1 source = (zl1) this.first;
                ba1 result = (ba1) this.second;
                Throwable error = (Throwable) arg;
                // A null error means success and forwards the source's value. Cancellation is
                // passed on separately from other failures.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        result.q((CancellationException) error);
                    } else {
                        result.h0(error);
                    }
                } else {
                    result.U(source.i());
                }
                return t85.a;
            }
            case 1: {
                ar0 completer = (ar0) this.first;
                av2 source = (ba1) this.second;
                Throwable error = (Throwable) arg;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.c();
                    } else {
                        completer.d(error);
                    }
                } else {
                    completer.b(source.z());
                }
                return t85.a;
            }
            case 2: {
                bn1 dao = (bn1) this.first;
                vm1 entity = (vm1) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                dao.b.d(connection, entity);
                return t85.a;
            }
            case 3: {
                hy1 owner = (hy1) this.first;
                gy1 item = (gy1) this.second;
                owner.b.c(item);
                return t85.a;
            }
            case 4: {
                kj2 dispatcher = (kj2) this.first;
                oe2 block = (oe2) this.second;
                dispatcher.c.removeCallbacks(block);
                return t85.a;
            }
            case 5: {
                TypedDelegate dao = (TypedDelegate) this.first;
                SyncRequest request = (SyncRequest) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) dao.extra).d(connection, request);
                return null;
            }
            case 6: {
                av2 job = (fp4) this.first;
                pw3 owner = (pw3) this.second;
                rd1 value = (rd1) arg;
                // job.a(null) runs before the value is handed to the owner.
                job.a(null);
                owner.g(value);
                return t85.a;
            }
            case 7: {
                wt3 dao = (wt3) this.first;
                vt3 entity = (vt3) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                dao.b.d(connection, entity);
                return t85.a;
            }
            case 8: {
                FragmentStore store = (FragmentStore) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) store.fragmentMap).c(connection, items);
                return null;
            }
            case 9: {
                MemberHost host = (MemberHost) this.first;
                MemberRecord record = (MemberRecord) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                return ((an1) host.helper).e(connection, record);
            }
            case 10: {
                MemberHost host = (MemberHost) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) host.dao).c(connection, items);
                return null;
            }
            case 11: {
                DialogActionHandler handler = (DialogActionHandler) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) handler.target).c(connection, items);
                return null;
            }
            case 12: {
                DialogActionHandler handler = (DialogActionHandler) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) handler.target).c(connection, items);
                return null;
            }
            case 13: {
                DialogActionHandler handler = (DialogActionHandler) this.first;
                ProductInfo product = (ProductInfo) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((nx3) handler.entityAdapter).c(connection, product);
                return null;
            }
            case 14: {
                CompositeHandler handler = (CompositeHandler) this.first;
                CompositeRecord record = (CompositeRecord) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                return ((an1) handler.secondary).e(connection, record);
            }
            case 15: {
                TokenStore store = (TokenStore) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) store.dao).c(connection, items);
                return null;
            }
            case 16: {
                ContactListWriter writer = (ContactListWriter) this.first;
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((an1) writer.dao).c(connection, items);
                return null;
            }
            case 17: {
                List waiters = (List) this.first;
                pp4 owner = (pp4) this.second;
                Throwable error = (Throwable) arg;
                // Every waiter is completed the same way: all with the error, or all with t85.a.
                if (error != null) {
                    for (ba1 waiter : (List<ba1>) waiters) {
                        waiter.h0(error);
                    }
                } else {
                    for (ba1 waiter : (List<ba1>) waiters) {
                        waiter.U(t85.a);
                    }
                }
                // The waiters are removed from owner.f while holding owner.d, the same lock taken
                // around that list here.
                synchronized (owner.d) {
                    owner.f.removeAll((Collection) waiters);
                }
                return t85.a;
            }
            case 18: {
                HashMap values = (HashMap) this.first;
                kw0 key = (kw0) this.second;
                ca5 item = (ca5) arg;
                gb5 result = null;
                Object found = values.get(item);
                // When the item has no entry, t0.y is called with the message and result stays
                // null.
                if (found != null) {
                    fz0 pair = (fz0) found;
                    result = item.o(key, pair.a, pair.b);
                } else {
                    t0.y("Required value was null.");
                }
                return result;
            }
            case 19: {
                vv4 dao = (vv4) this.first;
                uv4 entity = (uv4) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                dao.b.d(connection, entity);
                return t85.a;
            }
            case 20: {
                MyRoomDataBase dao = (MyRoomDataBase) this.first;
                TeamMember[] members = (TeamMember[]) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                an1 adapter = (an1) dao.insertAdapter;
                // A null array writes nothing, and null elements are skipped.
                if (members != null) {
                    // INSERT OR REPLACE overwrites a row that conflicts on a unique key, so
                    // inserting an existing member updates it.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `team_members` (`userId`,`teamId`,`name`,`role`,`lastActive`,`online`) VALUES (?,?,?,?,?,?)");
                    // Insert every non-null member, closing the statement whether or not it fails
                    try {
                        int next;
                        for (int index = 0; index < members.length; index = next) {
                            next = index + 1;
                            TeamMember member;
                            try {
                                member = members[index];
                            } catch (ArrayIndexOutOfBoundsException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                            if (member != null) {
                                adapter.a(statement, member);
                                // Stepping and then resetting lets the one prepared statement be
                                // rebound for every member.
                                statement.step();
                                statement.reset();
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            mw6.a(statement, e);
                        }
                    }
                    mw6.a(statement, null);
                }
                return null;
            }
            case 21: {
                TypedHolder holder = (TypedHolder) this.first;
                TypedRecord record = (TypedRecord) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                return ((an1) holder.secondary).e(connection, record);
            }
            case 22: {
                lb5 owner = (lb5) this.first;
                av2 job = (av2) this.second;
                // The job is removed from owner.w while holding owner.l.
                synchronized (owner.l) {
                    owner.w.remove(job);
                }
                return t85.a;
            }
            case 23: {
                xk5 dao = (xk5) this.first;
                wk5 entity = (wk5) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                dao.b.d(connection, entity);
                return t85.a;
            }
            case 24: {
                tk5 state = (tk5) this.first;
                String id = (String) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                int changedRows;
                try {
                    // Bind indexes start at 1: the first parameter is the state and the second is
                    // the id.
                    statement.bindLong(1, f08.i(state));
                    statement.bindText(2, id);
                    statement.step();
                    // The changed-row count is read before the statement is closed, and that count
                    // is what the branch returns.
                    changedRows = qw7.a(connection);
                } finally {
                    // The statement is closed even when binding or stepping throws.
                    statement.close();
                }
                return changedRows;
            }
            case 25: {
                ci1 output = (ci1) this.first;
                String id = (String) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    ci1 empty = ci1.b;
                    // The output is stored as a blob produced by z87.c.
                    statement.bindBlob(1, z87.c(output));
                    statement.bindText(2, id);
                    statement.step();
                } finally {
                    statement.close();
                }
                return t85.a;
            }
            default: {
                kl5 dao = (kl5) this.first;
                jl5 entity = (jl5) this.second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                dao.b.d(connection, entity);
                return t85.a;
            }
        }
    }
}
