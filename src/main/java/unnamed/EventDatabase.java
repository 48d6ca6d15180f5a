/*
 * Wraps an SQLiteOpenHelper for the event store: it runs work inside one transaction, builds id
 * lists for SQL IN clauses, and finds the row id of a transport context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.Iterator;

/**
 * The store of logged events waiting for upload (events, per transport_contexts row).
 */
public final class EventDatabase {
    public final SQLiteOpenHelper helper;

    public EventDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return this.helper.getWritableDatabase();
    }

    /**
     * Commits only when apply returns normally; if apply throws, endTransaction in the finally
     * block rolls the work back and the exception reaches the caller.
     */
    public Object runInTransaction(NextCallTimeUpdate update) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = update.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The ids of persisted events as an SQL list, such as (1, 2, 3). */
    public static String toIdList(Iterable events) {
        // Ids 4 and 7 give (4,7); an empty iterable gives ().
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            sb.append(((PersistedEvent) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public static Long findContextId(SQLiteDatabase db, TransportTarget target) {
        // Extras are compared in their Base64 form, so the stored column must have been written
        // with the same encoding flags.
        String extras = target.extras == null ? null : Base64.encodeToString(target.extras, Base64.DEFAULT);
        // Null extras need their own "is null" query, because "= ?" never matches a NULL column in
        // SQL.
        Cursor cursor = extras == null
                ? db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras is null",
                        new String[]{target.backendName, String.valueOf(target.priority)}, null, null, null)
                : db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras = ?",
                        new String[]{target.backendName, String.valueOf(target.priority), extras}, null, null, null);
        try {
            // Returns the first matching id, or null when no row matches; the cursor is closed
            // either way.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** One stored event, by its row id. */
    public static final class PersistedEvent {
        public final long id;

        public PersistedEvent(long id) {
            this.id = id;
        }
    }
}
