package unnamed;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes on, for each value that reaches it, the result of running its query on the database to
 * the collector it wraps.
 */
public final class ScopedResolverContext implements FlowCollector {
    public final FlowCollector collector;
    public final RoomDatabase database;
    public final QuerySpec query;

    public ScopedResolverContext(FlowCollector collector, RoomDatabase database, QuerySpec query) {
        this.collector = collector;
        this.database = database;
        this.query = query;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(DbTransactions.performBlocking(database, true, false, query), continuation);
    }
}
