/*
 * Exposes the channel default buffer size, read once from a system property when the class
 * initializes.
 */
package unnamed;

public final class CoroutineConstants {
    public static final CoroutineConstants INSTANCE = new CoroutineConstants();
    public static final int defaultBuffer = (int) SystemPropertyReader.readLong(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
}
