/*
 * Holds DEFAULT_MODE, the shared default Option, which is set to Option.DEFAULT.
 */
package unnamed;

public abstract class Defaults {
    public static final Option DEFAULT_MODE = Option.DEFAULT;
}
