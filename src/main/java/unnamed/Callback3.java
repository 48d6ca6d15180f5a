/*
 * Single-method callback that signals completion with no arguments.
 */
package unnamed;

public interface Callback3 {

    void onCompleted();
}
