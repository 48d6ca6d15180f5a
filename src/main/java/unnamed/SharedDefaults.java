/*
 * Shares one DefaultValueHolder as an interface constant, which is implicitly public static final
 * and the same object for every implementer.
 */
package unnamed;

public interface SharedDefaults {
   DefaultValueHolder DEFAULT = new DefaultValueHolder();
}
