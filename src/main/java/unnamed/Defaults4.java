/*
 * Holds one shared default integer value of zero, made through ValueFactory.
 */
package unnamed;

public abstract class Defaults4 {

    public static final IntValue DEFAULT = ValueFactory.ofInt(0);
}
