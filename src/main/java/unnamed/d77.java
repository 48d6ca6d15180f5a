package unnamed;

/** Thrown when a builder is asked to build a message whose required fields are not all set. */
public final class d77 extends RuntimeException {
    public d77() {
        super("Message was missing required fields.");
    }
}
