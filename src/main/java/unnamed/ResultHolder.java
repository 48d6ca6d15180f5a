package unnamed;

/** A mutable reference that a lambda captures and sets. */
public final class ResultHolder {
    public Object value;
}
