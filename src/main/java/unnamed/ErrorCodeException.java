/*
 * Checked exception that carries a message and a byte-sized code.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final byte code;

    public ErrorCodeException(final int code, final String message) {
        super(message);
        // The narrowing cast wraps values outside -128..127; for example, 300 is stored as 44.
        this.code = (byte)code;
    }
}
