package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ContinuationWrapper implements Resolver {
    public final QuerySpec arguments;
    public final Resolver resolver;

    public final DbExecutor connectionProvider;

    public ContinuationWrapper(Resolver resolver, DbExecutor connectionProvider, QuerySpec queryArguments) {
        this.resolver = resolver;
        this.connectionProvider = connectionProvider;
        arguments = queryArguments;
    }

    @Override
    public Object collect(ResolverContext resolverContext, Continuation cont) {
        Object collectRecursive = resolver.collect(new ScopedResolverContext(resolverContext, connectionProvider, arguments), cont);
        if (collectRecursive == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectRecursive;
        }
        return Unit.INSTANCE;
    }
}
