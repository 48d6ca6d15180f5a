package unnamed;

import java.util.HashMap;

/** The social SDK's shared state: the values it has registered by name. */
public final class SdkState {
    public static final HashMap REGISTRY = new HashMap();
}
