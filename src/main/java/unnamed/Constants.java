/*
 * Holds the int ZERO and one shared TaggedHandler, created at class load.
 */
package unnamed;

import java.util.HashMap;

public abstract class Constants
{
    public static final int ZERO;
    public static final TaggedHandler EMPTY_VALUE = new TaggedHandler((byte) 12);
    
    static {
        ZERO = 0;
        new HashMap<>();
    }
}
