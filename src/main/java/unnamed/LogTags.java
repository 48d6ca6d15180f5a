/*
 * Builds log tags by prefixing a name with "TransportRuntime.".
 */
package unnamed;

public abstract class LogTags {
    public static String tag(String str) {
        return "TransportRuntime.".concat(str);
    }
}
