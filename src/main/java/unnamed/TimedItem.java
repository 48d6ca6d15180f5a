/*
 * Named, optionally sticky item with a mutable owner and deadline; subclasses supply the delay,
 * and toString returns the name.
 */
package unnamed;

public abstract class TimedItem {
    public TaskOwner holder;
    public final String name;
    public final boolean sticky;
    public long deadline;

    public TimedItem(String str, boolean z) {
        if (str == null) {
            throw null;
        }
        this.name = str;
        this.sticky = z;
        // The deadline starts at -1 until something assigns it.
        this.deadline = -1L;
    }

    public abstract long getDelay();

    @Override
    public final String toString() {
        return this.name;
    }
}
