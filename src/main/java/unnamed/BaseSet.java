package unnamed;

import java.util.AbstractSet;

/** A set view whose kind byte its subclass reads. */
public abstract class BaseSet extends AbstractSet {
    public final byte kind;

    public BaseSet(byte kind) {
        this.kind = kind;
    }
}
