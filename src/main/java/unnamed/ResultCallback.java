/*
 * Callback taking one ResultValue; usable as a lambda target.
 */
package unnamed;

public interface ResultCallback {
    void accept(ResultValue resultValue);

}
