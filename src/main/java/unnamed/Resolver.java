package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Implementations receive a FlowCollector and a continuation.
 */
public interface Resolver {
    Object resolve(FlowCollector context, Continuation continuation);
}
