package unnamed;

/** Thrown when a LifecycleHandler cannot prepare or finish its work. */
public class HandlerException extends Exception {
    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
