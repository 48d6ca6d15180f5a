/*
 * Gives a session callback whose kind, set at construction, picks one of two actions. Kind 0 takes
 * Unit and returns whether the session is running, read under scopeLock. Any other kind closes the
 * session: it marks it CLOSED, removes it from its registry, completes its completion signal with
 * Unit and releases its resource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionCallback implements Function1 {
    public final byte kind;
    public final Session session;

    public SessionCallback(Session session, byte kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Session session = this.session;
        switch (b) {
            case 0: {
                ((Unit) obj).getClass();
                boolean z;
                synchronized (session.scopeLock) {
                    z = session.running;
                }
                return Boolean.valueOf(z);
            }
            default: {
                Throwable cause = (Throwable) obj;
                // Reset the session state, unregister it and release what it holds.
                synchronized (session.scopeLock) {
                    session.state = SessionState.CLOSED;
                    session.toString();
                }
                SessionRegistry registry = session.registry;
                session.toString();
                // scopeLock is released before registry.lock is taken, so this path never holds
                // both locks at once.
                synchronized (registry.lock) {
                    registry.sessions.remove(session);
                }
                CompletionSignal completion = session.completion;
                Unit unit = Unit.INSTANCE;
                // The completion signal fires only after the session is marked CLOSED and
                // unregistered.
                completion.complete(unit);
                ResourceUtils.release(session.resource);
                return unit;
            }
        }
    }
}
