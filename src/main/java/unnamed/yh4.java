/*
 * A callback interface with start and stop notifications that take no arguments.
 */
package unnamed;

public interface yh4 {
    void onStart();

    void onStop();
}
