package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** The app events and parameters that the fetched settings restrict. */
public final class RestrictiveParamStore {
    public static boolean enabled;
    public static final ArrayList<EventParamFilter> restrictiveParams = new ArrayList<>();
    public static final HashSet<String> restrictiveEvents = new HashSet<>();

    private RestrictiveParamStore() {
    }
}
