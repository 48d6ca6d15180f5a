package unnamed;

/** A state a capture session can be in; CLOSED is the one a released session is left in. */
public abstract class SessionState {
    public static final SessionState CLOSED = new SessionState() {
        @Override
        public String toString() {
            return "Closed()";
        }
    };
}
