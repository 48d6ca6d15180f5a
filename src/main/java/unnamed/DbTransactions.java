package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * Runs a piece of work on a connection of a database, as a reader or inside a write
 * transaction, and returns what the work returns. The names are the ones the callers use.
 */
public final class DbTransactions {

    public static Object run(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, block);
    }

    public static Object execute(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }

    public static Object perform(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }

    public static Object performBlocking(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }

    public static Object query(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }

    public static Object runQuery(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }

    public static Object runInTransaction(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }

    public static Object withTransaction(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return run(db, readOnly, inTransaction, block);
    }
}
