/*
 * Callback that receives a message code and an untyped payload.
 */
package unnamed;

public interface DataListener {
    void onData(int what, Object data);
}
