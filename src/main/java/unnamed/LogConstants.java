/*
 * Holds DEFAULT_LEVEL, set to 0, and requests a logger named after this class once, at class load.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LogConstants {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
