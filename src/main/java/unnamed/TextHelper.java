/*
 * Builds short strings from a prefix and a number.
 */
package unnamed;

/** Small string joins. */
public abstract class TextHelper {

    /**
     * The prefix comes first: prefixed(5, "id") gives "id5".
     */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
