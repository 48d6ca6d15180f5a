package unnamed;

public abstract class AbstractFlowSource implements FlowPublisher {
    public final LiveValueStore source;

    public AbstractFlowSource(LiveValueStore source) {
        this.source = source;
    }

    public boolean isReady(Object item) {
        SourceState state = (SourceState) item;
        // getClass() works as a null check here and throws NullPointerException on null.
        state.getClass();
        // Returns false only for a state that is active, confirmed and not flagged.
        return !state.active || !state.confirmed || state.flagged;
    }

    @Override // unnamed.FlowPublisher
    public final wq0 toFlow(Scheduler scheduler) {
        // This call rejects a null scheduler; the scheduler is not used in any other way.
        scheduler.getClass();
        return FlowFactory.create(new SourceSubscriber(this, null, (byte) 0));
    }

    public int getBufferSize() {
        return 7;
    }
}
