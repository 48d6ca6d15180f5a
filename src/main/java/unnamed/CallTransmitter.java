package unnamed;

import okio.AsyncTimeout;

/**
 * Watches one call's time limit: timeout runs until the call no longer needs it, and
 * timeoutExited says whether it has been let go.
 */
public final class CallTransmitter {
    public final AsyncTimeout timeout = new AsyncTimeout();
    public boolean timeoutExited;
}
