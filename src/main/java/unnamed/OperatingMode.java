/*
 * Formats an int mode as text; for example, 3 becomes OperatingMode(mode=3).
 */
package unnamed;

public abstract class OperatingMode {
    public static String format(final int value) {
        return "OperatingMode(mode=" + value + ")";
    }
}
