package unnamed;

/** Abstract base class whose subclasses must define equality and hash code. */
public abstract class AbstractKey implements ValueKey, Keyed {

    private static final long serialVersionUID = 50505011L;

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
