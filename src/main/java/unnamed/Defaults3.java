/*
 * Exposes one shared DefaultOptions instance, which is created once when the class loads.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultOptions DEFAULT = new DefaultOptions();
}
