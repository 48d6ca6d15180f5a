package unnamed;

/** A state a capture session can be in. */
public abstract class SessionState {
}
