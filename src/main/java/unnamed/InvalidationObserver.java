/*
 * Sets up Room invalidation tracking for one database. It builds a trigger-based tracker over the
 * named tables, a lock and map for pending observers, and two RuleConfig helpers bound to this
 * object. The tracker gets a function reference back to notifyInvalidatedObservers(Set), so table
 * changes it detects flow back into this object. Its allow-refresh hook is a TransactionRunnable
 * over this instance.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.TriggerBasedInvalidationTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class InvalidationObserver {
    public final RoomDatabase db;
    public final TriggerBasedInvalidationTracker tracker;
    public final LinkedHashMap pendingObservers;
    public final ReentrantLock lock;
    public final RuleConfig onInsert;
    public final RuleConfig onDelete;
    public final Object observerLock;

    public InvalidationObserver(RoomDatabase db,
                                HashMap tableIdLookup,
                                HashMap tableNamesList,
                                String... tables) {
        this.db = db;
        // the tracker reports changes through a reference to notifyInvalidatedObservers(Set)
        this.tracker = new TriggerBasedInvalidationTracker(db, tableIdLookup, tableNamesList, tables,
                db.getUseTempTrackingTable$room_runtime_release(), new FunctionReferenceAdapter(1, this, InvalidationObserver.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 1));
        this.pendingObservers = new LinkedHashMap<>();
        this.lock = new ReentrantLock();
        this.onInsert = new RuleConfig(this, (byte) 7);
        this.onDelete = new RuleConfig(this, (byte) 8);
        Collections.newSetFromMap(new IdentityHashMap<>()).getClass();
        this.observerLock = new Object();
        // This hook is set last, once every field above has been assigned, because the runnable is
        // built over this instance.
        tracker.setOnAllowRefresh$room_runtime_release((Function0) new TransactionRunnable(this, (byte) 10));
    }
}
