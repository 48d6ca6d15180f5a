package unnamed;

import java.util.ArrayList;

/**
 * The camera quirks of this device. The device here is a stand-in that has none.
 */
public final class QuirkRegistry {
    public static final ComponentRegistry DEVICE_QUIRKS = new ComponentRegistry(new ArrayList());

    public static ComponentRegistry getQuirks() {
        return DEVICE_QUIRKS;
    }
}
