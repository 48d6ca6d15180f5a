package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The open capture sessions of the camera pipe, guarded by lock. */
public final class SessionRegistry {
    public final Object lock = new Object();
    public final Set<Session> sessions = new LinkedHashSet<>();
}
