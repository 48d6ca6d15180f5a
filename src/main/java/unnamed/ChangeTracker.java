package unnamed;

/** Marks that the retail screen's receipt was edited by hand since it was last emptied. */
public final class ChangeTracker {
    public boolean changed;

    public void markChanged() {
        changed = true;
    }
}
