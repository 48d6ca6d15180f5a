/*
 * An unchecked exception that carries only a message, passed straight to WrappedRuntimeException.
 */
package unnamed;

public final class MessageException2 extends WrappedRuntimeException {
    public MessageException2(String str) {
        super(str);
    }
}
