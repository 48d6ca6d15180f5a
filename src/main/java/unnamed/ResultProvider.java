/*
 * Single-method source of a ProvidedResult that takes no arguments.
 */
package unnamed;

public interface ResultProvider {
    ProvidedResult getResult();
}
