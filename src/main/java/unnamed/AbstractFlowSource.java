package unnamed;

import androidx.work.Constraints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class AbstractFlowSource implements FlowPublisher {
    public final LiveValueStore source;

    public AbstractFlowSource(LiveValueStore source) {
        this.source = source;
    }

    public boolean isReady(Object item) {
        NetworkState state = (NetworkState) item;
        // getClass() works as a null check here and throws NullPointerException on null.
        state.getClass();
        // Returns false only for a network that is connected, validated and not blocked.
        return !state.isConnected || !state.isValidated || state.isBlocked;
    }

    @Override // unnamed.FlowPublisher
    public final Flow toFlow(Constraints constraints) {
        // This call rejects null constraints; they are not used in any other way.
        constraints.getClass();
        return FlowKt.callbackFlow(new SourceSubscriber(this, null, (byte) 0));
    }

    public int getBufferSize() {
        return 7;
    }
}
