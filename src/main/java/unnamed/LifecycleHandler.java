/*
 * Handler contract: prepare turns input into a result. prepare and finish may throw
 * HandlerException, while release declares no checked exception.
 */
package unnamed;

public interface LifecycleHandler {
    HandleResult prepare(HandleInput input) throws HandlerException;

    void release();

    void finish() throws HandlerException;
}
