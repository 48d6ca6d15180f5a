package unnamed;

/** A change of state that a relay hands on. */
public final class StateChange {
    public final int state;

    public StateChange(int state) {
        this.state = state;
    }
}
