package unnamed;

import java.util.HashMap;

/** The ping settings that the network kit's prediction chose for a web socket. */
public final class AIPredictor {
    public boolean enabled;
    public boolean dynamicPing;
    public long pingInterval;
    public HashMap<String, String> pingStatus;
}
