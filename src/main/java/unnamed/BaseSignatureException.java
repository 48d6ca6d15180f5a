/*
 * Abstract checked exception base whose three constructors hand a message, a cause or both
 * unchanged to Exception, so subclasses must be caught or declared.
 */
package unnamed;

public abstract class BaseSignatureException extends Exception {
    public BaseSignatureException(String message) {
        super(message);
    }

    public BaseSignatureException(String message, Throwable e) {
        super(message, e);
    }

    public BaseSignatureException(Throwable e) {
        super(e);
    }
}
