/*
 * Holds two static boolean flags shared process-wide; both start false.
 */
package unnamed;

public abstract class ResolverFlags {
    public static boolean primaryFlag;
    public static boolean secondaryFlag;
}
