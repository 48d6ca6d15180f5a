package unnamed;

import java.io.Serializable;

/** A mutable reference that a lambda captures and sets. */
public final class ResultHolder implements Serializable {
    public Object value;
}
