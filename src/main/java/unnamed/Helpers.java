package unnamed;

/**
 * Hash code steps for value classes.
 */
public abstract class Helpers {

    /** Adds the boolean's hash to the running hash, then multiplies by the given factor. */
    public static int addBooleanHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
