package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Makes values that are built on first use: create(provider) wraps a provider so that it is asked
 * once; create(mode, initializer) gives a lazy value with the given thread safety.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static BatchCallback create(BaseCallback provider) {
        if (provider instanceof DeferredHolder) {
            return (DeferredHolder) provider;
        }
        DeferredHolder holder = new DeferredHolder();
        holder.provider = provider;
        return holder;
    }

    public static Lazy create(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
