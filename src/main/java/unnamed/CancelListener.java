/*
 * Single-method callback contract: implementers supply onCancel, which takes no arguments and
 * returns nothing.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
