package unnamed;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.ConstraintsState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The body of a constraint's flow (kind 0, the one kind callers build): while the flow is
 * collected it listens to the constraint's value store and sends whether the constraint is met.
 * The first listener starts the store, the last one to leave stops it.
 */
public final class SourceSubscriber implements Function2<Object, Object, Object> {
    public final AbstractFlowSource owner;
    public final Continuation continuation;
    public final byte kind;

    public SourceSubscriber(AbstractFlowSource owner, Continuation continuation, byte kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ProducerScope producer = (ProducerScope) scope;
        AbstractFlowSource flowSource = this.owner;
        LiveValueStore store = flowSource.source;
        ConstraintListener listener = value -> producer.offer(flowSource.isReady(value)
                ? new ConstraintsState.ConstraintsNotMet(flowSource.getBufferSize()) : ConstraintsState.ConstraintsMet.INSTANCE);
        synchronized (store.lock) {
            if (store.listeners.add(listener)) {
                if (store.listeners.size() == 1) {
                    store.value = store.load();
                    store.onActive();
                }
                listener.onConstraintChanged(store.value);
            }
        }
        return ProduceKt.awaitClose(producer, () -> {
            synchronized (store.lock) {
                if (store.listeners.remove(listener) && store.listeners.isEmpty()) {
                    store.onInactive();
                }
            }
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
