/*
 * Single-method callback that receives an Exception through onError.
 */
package unnamed;

public interface ErrorCallback3 {
    void onError(Exception e);
}
