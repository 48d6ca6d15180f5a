package unnamed;

import java.util.HashMap;

/** The restricted parameters of one app event. */
public final class EventParamFilter {
    public String eventName;
    public HashMap<String, String> params;
}
