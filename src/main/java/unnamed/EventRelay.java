package unnamed;

/** Hands updates and state changes to its target on the thread it is posted to. */
public final class EventRelay {
    public final Target target;

    public EventRelay(Target target) {
        this.target = target;
    }

    /** Receives what the relay hands on. */
    public interface Target {
        void onUpdate(UpdateEvent event);

        void onStateChange(StateChange change);
    }
}
