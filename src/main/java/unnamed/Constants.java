package unnamed;

import java.util.HashMap;

public abstract class Constants
{
    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int ZERO;
    
    static {
        ZERO = 0;
        new HashMap<>();
    }
}
