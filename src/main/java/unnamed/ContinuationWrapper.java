/*
 * Decorates another Resolver. It wraps the incoming FlowCollector in a ScopedResolverContext that
 * also carries the RoomDatabase and the query arguments, then delegates to the inner resolver with
 * the same continuation.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationWrapper implements Resolver {
    public final QuerySpec arguments;
    public final Resolver resolver;

    public final RoomDatabase connectionProvider;

    public ContinuationWrapper(Resolver resolver, RoomDatabase connectionProvider, QuerySpec queryArguments) {
        this.resolver = resolver;
        this.connectionProvider = connectionProvider;
        arguments = queryArguments;
    }

    @Override
    public Object resolve(FlowCollector resolverContext, Continuation cont) {
        Object collectRecursive = resolver.resolve(new ScopedResolverContext(resolverContext, connectionProvider, arguments), cont);
        // Passing the suspension marker straight back lets the caller suspend. Any finished result
        // from the inner resolver is dropped and Unit is returned.
        if (collectRecursive == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectRecursive;
        }
        return Unit.INSTANCE;
    }
}
