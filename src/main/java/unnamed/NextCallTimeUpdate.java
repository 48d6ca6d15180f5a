/*
 * Writes a target's next allowed call time into transport_contexts, updating its row when one is
 * found and inserting a full row otherwise.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

/**
 * Stores when a target's backend may be called next, adding the target's row if it has none.
 */
public final class NextCallTimeUpdate {
    public final long nextCallTime;
    public final TransportTarget target;

    public NextCallTimeUpdate(long nextCallTime, TransportTarget target) {
        this.nextCallTime = nextCallTime;
        this.target = target;
    }

    public Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", this.nextCallTime);
        Long id = EventDatabase.findContextId(db, this.target);
        // An existing row gets only next_request_ms changed; its backend, priority and extras stay
        // as they were.
        if (id != null) {
            db.update("transport_contexts", values, "_id = ?", new String[]{id.toString()});
        } else {
            values.put("backend_name", this.target.backendName);
            values.put("priority", this.target.priority);
            // Extras are stored as Base64 text, or SQL NULL when the target has none.
            values.put("extras", this.target.extras == null ? null : Base64.encodeToString(this.target.extras, Base64.DEFAULT));
            db.insert("transport_contexts", null, values);
        }
        // The result is always null.
        return null;
    }
}
