package unnamed;

import java.util.ArrayList;

/**
 * The camera quirks of this device. The device here is a stand-in that has none.
 */
public final class QuirkRegistry {
    public static final QuirkSet DEVICE_QUIRKS = new QuirkSet(new ArrayList());

    public static QuirkSet getQuirks() {
        return DEVICE_QUIRKS;
    }
}
