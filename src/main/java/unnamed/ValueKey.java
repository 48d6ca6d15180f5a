package unnamed;

import java.io.Serializable;

/** A key compared by value, which may be stored and read back. */
public interface ValueKey extends Serializable {
}
