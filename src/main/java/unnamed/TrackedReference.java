package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A reference that stays registered until its referent is collected and it is drained. */
public final class TrackedReference extends PhantomReference<Object> {
    public final Set registry;

    public TrackedReference(Object referent, ReferenceQueue<Object> queue, Set registry) {
        super(referent, queue);
        this.registry = registry;
        registry.add(this);
    }
}
