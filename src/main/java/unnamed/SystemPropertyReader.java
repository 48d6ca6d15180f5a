package unnamed;

/** Reads tuning values from system properties, falling back to a default. */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /** The property's value, or the default when unset; a value outside min..max is an error. */
    public static long readLong(long defaultValue, long min, long max, String name) {
        String text = System.getProperty(name);
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'");
        }
        return value;
    }
}
